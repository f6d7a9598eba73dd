/*
 * Home screen that lets the user take a photo with the camera or pick one from the gallery, plus
 * links to store pages and two ad banners. The camera writes to UPF.jpg at the root of external
 * storage. Its Uri is held in pickedUri, which is saved across recreation. The gallery returns a
 * content Uri instead. onActivityResult turns either Uri into a file path, decodes it at half size
 * into the static selectedBitmap, and then opens SelectedImageActivity.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.revmob.RevMob;

import java.io.File;

import unnamed.AdHelper;

public class Select_Activity extends Activity {
	private AlphaAnimation clickAnimation;
	LinearLayout adView, adContainer;
	AdHelper adHelper = new AdHelper();
	Uri pickedUri;
	/**
	 * These are static and public, so other classes can reach the preview view and the decoded
	 * bitmap without going through the Intent.
	 */
	public static ImageView imagePreview;
	public static Bitmap selectedBitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose);
		imagePreview = (ImageView) findViewById(R.id.imgs);
		adContainer = (LinearLayout) findViewById(R.id.Revmob);
		adView = adHelper.createAdView(this);
		adContainer.addView(adView);
		// start RevMob and show its banner
		adHelper.revMob = RevMob.start(this);
		adHelper.revMobBanner = adHelper.revMob.createBanner(this);
		adHelper.revMob.showBanner(this);

		// adContainer and adView are reused. The Revmob container got one ad view above, and the
		// admobAD container gets a second here before loadAds runs.
		adContainer = (LinearLayout) findViewById(R.id.admobAD);
		adView = adHelper.createAdView(this);
		adContainer.addView(adView);
		adHelper.loadAds(this);
		// Fades a tapped button from full opacity to 20 percent. The camera and gallery buttons
		// share this one instance.
		clickAnimation = new AlphaAnimation(1, 0.2f);
		findViewById(R.id.birth).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(clickAnimation);

				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				// start the image capture Intent
				File file = new File(Environment.getExternalStorageDirectory(),
						"UPF.jpg");
				Uri fileUri = Uri.fromFile(file);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
				// The target Uri is stored before the launch because the camera result branch
				// reads pickedUri, not the returned Intent.
				pickedUri = fileUri;
				// Request code 208 marks the camera and 188 the gallery, and onActivityResult
				// branches on them.
				startActivityForResult(intent, 208);

			}
		});
		findViewById(R.id.anivers).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				v.startAnimation(clickAnimation);

				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(intent, 188);

			}

		});

		findViewById(R.id.moreapp).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
				startActivity(intent);

			}
		});
		findViewById(R.id.rateme).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("https://play.google.com/store/apps/details?id=com.ct.cricketindian.world"));
				startActivity(intent);
			}
		});
		

	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
		// pickedUri is restored under the key file_uri, the same key written in
		// onSaveInstanceState, so a camera result after recreation still finds the photo.
		pickedUri = savedInstanceState.getParcelable("file_uri");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("file_uri", pickedUri);
	}

	private String getPathFromUri(Uri contentUri) {
		String path;
		Cursor cur = getContentResolver().query(contentUri, null, null, null,
				null);
		// With no cursor, no row or no DATA column the Uri's own path is used; otherwise the DATA
		// column of the first row.
		if (cur == null) {
			path = contentUri.getPath();
		} else {
			boolean hasRow = cur.moveToFirst();
			int colIndex = cur
					.getColumnIndex(MediaStore.Images.Media.DATA);
			path = hasRow && colIndex >= 0 ? cur.getString(colIndex) : contentUri.getPath();
			// The cursor is closed whether or not it had a row.
			cur.close();
		}
		return path;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent returnedIntent) {

		super.onActivityResult(requestCode, resultCode, returnedIntent);
		// The camera branch does not test returnedIntent, since with EXTRA_OUTPUT set the photo is
		// found through pickedUri.
		if (requestCode == 208 && resultCode == Activity.RESULT_OK) {
			String path=getPathFromUri(pickedUri);
			
			 BitmapFactory.Options options = new BitmapFactory.Options();
			  // inSampleSize 2 halves both dimensions. A 4000×3000 photo decodes to 2000×1500, a
			  // quarter of the pixels.
			  options.inSampleSize = 2;
			  selectedBitmap = BitmapFactory.decodeFile(path, options);
			startActivity(new Intent(Select_Activity.this,
					SelectedImageActivity.class));
		}
		// The request codes differ, so at most one of the two branches runs for a given result.
		if (requestCode == 188 && resultCode == Activity.RESULT_OK
				&& returnedIntent != null) {
			// pickedUri is overwritten with the gallery Uri, so it is this Uri, not the camera
			// file, that a later save stores.
			pickedUri = returnedIntent.getData();
			String path=getPathFromUri(pickedUri);
			
			 BitmapFactory.Options options = new BitmapFactory.Options();
			  options.inSampleSize = 2;
			  selectedBitmap = BitmapFactory.decodeFile(path, options);
			startActivity(new Intent(Select_Activity.this,
					SelectedImageActivity.class));
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity first. Activity_Select is then started with
		// CLEAR_TOP and SINGLE_TOP, which reuse an existing instance instead of stacking a new
		// one.
		Intent intent = new Intent(getApplicationContext(), Activity_Select.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
