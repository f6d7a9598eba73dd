/*
 * Shows a full-screen splash image, then a background thread sleeps two seconds, starts
 * Activity_Select and finishes this activity so Back does not return to the splash.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ImageView splashImage = new ImageView(this);
		splashImage.setImageResource(R.mipmap.splash_screen);
		splashImage.setScaleType(ImageView.ScaleType.FIT_XY);
		setContentView(splashImage);
		Thread splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					// The loop body runs once, because a single 2000 ms sleep takes waited from 0
					// to 2000 and ends the loop.
					while (waited < 2000) {
						sleep(2000);
						waited += 2000;
					}
					Intent splash = new Intent(MainActivity.this,
							Activity_Select.class);
					startActivity(splash);
					finish();
				} catch (Exception e) {

				}
			}
		};
		splashThread.start();
	}

}
