/*
 * Lists the entries of the CricketDp folder on external storage in a grid, with a banner ad above
 * it. Tapping a cell shows an interstitial ad and opens a dialog with the full image and share and
 * delete buttons. Share adds the bitmap to the media store and sends the file through a chooser.
 * Delete removes the file and builds a new adapter from trimmed copies of the path and name
 * arrays. The click listener and its dialog buttons share imagePaths, imageNames, selectedPosition
 * and selectedBitmap.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdHelper;

public class MyImages extends Activity {
	GridView gridView;
	/**
	 * imagePaths and imageNames are parallel arrays. Index i of both refers to the same file, and
	 * grid positions index straight into them.
	 */
	String[] imagePaths;
	private File[] imageFiles;
	private String[] imageNames;
	LinearLayout adView, adContainer;
	AdHelper adHelper = new AdHelper();
	File imageDir;
	private StartAppAd startAppAd = new StartAppAd(this); 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.gridview_main);
		// Without mounted storage, imageDir stays null and the listing below is skipped.
		// imagePaths then stays null, so the adapter reports zero cells.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "Error! No SDCARD Found!", Toast.LENGTH_LONG)
					.show();
		} else {
			File path = Environment.getExternalStorageDirectory();
			imageDir = new File(path.getAbsolutePath() + "/CricketDp/");
			// mkdir creates the folder only if it is absent, and its result is not checked. The
			// isDirectory test below decides whether any listing happens.
			imageDir.mkdir();
		}

		if (imageDir != null && imageDir.isDirectory()) {
			// listFiles returns every entry in the folder, not only images, and in no guaranteed
			// order. Grid order follows this array.
			imageFiles = imageDir.listFiles();
			imagePaths = new String[imageFiles.length];
			imageNames = new String[imageFiles.length];
			for (int i = 0; i < imageFiles.length; i++) {
				imagePaths[i] = imageFiles[i].getAbsolutePath();
				imageNames[i] = imageFiles[i].getName();
			}
		}

		adContainer = (LinearLayout) findViewById(R.id.admobAD);
		adView = adHelper.createAdView(this);
		adContainer.addView(adView);
		adHelper.loadAds(this);
		gridView = (GridView) findViewById(R.id.gridview);
       // The adapter keeps references to these same arrays, which is why a delete must hand it new
       // ones.
       imageAdapter = new ImageAdapter(MyImages.this,imagePaths,imageNames);
		gridView.setAdapter(imageAdapter);
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					final int position, long id) {
				startAppAd.showAd(); 
				startAppAd.loadAd(); 
				// The delete button reads the position from this field, while share uses the final
				// parameter. Both hold the same value for a given dialog.
				selectedPosition=position;
				final Dialog dialog = new Dialog(MyImages.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawableResource(
						android.R.color.transparent);
				dialog.setContentView(R.layout.image_zoomdialog);
				ImageView image = (ImageView) dialog
						.findViewById(R.id.imageView1);
				// The file is decoded at full size. BitmapFactory returns null for a file it
				// cannot decode, and the dialog then shows no image.
				selectedBitmap = BitmapFactory.decodeFile(imagePaths[position]);
				image.setImageBitmap(selectedBitmap);
				Button shareButton = (Button) dialog.findViewById(R.id.button_share);
				Button deleteButton = (Button) dialog.findViewById(R.id.button_delete);
				shareButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each tap on share adds another media-store entry, titled MyTattoo, from
						// selectedBitmap.
						MediaStore.Images.Media.insertImage(
								MyImages.this.getContentResolver(),
								selectedBitmap, "MyTattoo", null);
						// The stream extra carries a file Uri of the image's own file, not the
						// media-store entry inserted above.
						Uri imageUri = Uri.fromFile(new File(imagePaths[position]));

						Intent shareIntent = new Intent(Intent.ACTION_SEND);

						shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);

						// The MIME type is always image/png, whatever format the file actually
						// has.
						shareIntent.setType("image/png");
						shareIntent.putExtra(Intent.EXTRA_TITLE,
								"Support Indian Cricket Team");
						shareIntent.putExtra(Intent.EXTRA_SUBJECT,
								"Support Indian Cricket Team");
						shareIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"Support Indian Cricket Team\nhttps://play.google.com/store/apps/details?id=com.ct.cricketindian.world");

						MyImages.this.startActivity(Intent.createChooser(
								shareIntent, "share"));
					}
				});
				deleteButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						String path = imagePaths[selectedPosition];
						File file = new File(path);
						file.delete();
						// Drops the deleted file from the arrays and sets a new adapter over them, so
						// the grid rebuilds its cells without it.
						List<String> paths = new ArrayList<String>(Arrays.asList(imagePaths));
						List<String> names = new ArrayList<String>(Arrays.asList(imageNames));
						// remove(int) drops the entry at that index and shifts later entries down,
						// so positions match the rebuilt grid. For example, deleting position 1
						// from [a, b, c] leaves [a, c].
						paths.remove(selectedPosition);
						names.remove(selectedPosition);
						imagePaths = paths.toArray(new String[0]);
						imageNames = names.toArray(new String[0]);
						// The old adapter still holds the previous arrays, so reassigning the
						// fields alone would leave the deleted cell showing.
						imageAdapter = new ImageAdapter(MyImages.this, imagePaths, imageNames);
				        gridView.setAdapter(imageAdapter);
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
		

	}
	int selectedPosition;
	ImageAdapter imageAdapter;
	Bitmap selectedBitmap;

	/**
	 * Backs the grid with the given path array. getView reuses convertView when one is passed,
	 * inflates R.layout.img otherwise, and decodes the file at paths[position] each time a cell is
	 * bound. getItem and getItemId both return the position itself.
	 */
	public final class ImageAdapter extends BaseAdapter {
		Context context;
    private String [] paths;
    String[] names;
		public ImageAdapter(Context localContext, String[] imagePaths, String[] imageNames) {
			context = localContext;
			paths = imagePaths;
			names = imageNames;
		}

		public int getCount() {
			// The null check covers the case where storage was not mounted and no array was built.
			return paths == null ? 0 : paths.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView picturesView;
			// getSystemService is called on the enclosing activity, not on the context field.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.img, null);
			} 

			picturesView = (ImageView) convertView.findViewById(R.id.image);
			picturesView.setImageBitmap(BitmapFactory
					.decodeFile(paths[position]));

			return convertView;
		}

	}

	public void onPause() {
		super.onPause();
	}

	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed finishes this activity first. CLEAR_TOP then removes any activities
		// above an existing Activity_Select, and SINGLE_TOP reuses that instance if it is on top.
		Intent intent = new Intent(getApplicationContext(), Activity_Select.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

}
