/*
 * Starting this activity is how the app's screens are closed: it sets no layout and finishes
 * everything at once inside onCreate.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

/**
 * Closes the app: finishes itself and every activity below it in its task.
 */
public class Exit extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCompat.finishAffinity(this);
	}
}
