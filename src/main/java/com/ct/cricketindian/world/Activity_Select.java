/*
 * Home screen that routes the user onward: each of its three buttons starts one screen and leaves
 * this one open beneath it, so Back from any of them returns here.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen that the splash opens: one button each for choosing a photo, the saved
 * pictures and the preview.
 */
public class Activity_Select extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		// Each listener only starts its screen and adds no extras, so the screens it opens get
		// nothing from here.
		findViewById(R.id.button_choose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Activity_Select.this, Select_Activity.class));
			}
		});
		findViewById(R.id.button_my_images).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Activity_Select.this, MyImages.class));
			}
		});
		findViewById(R.id.button_preview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Activity_Select.this, PreviewClass.class));
			}
		});
	}
}
