/*
 * Shows three preview images one at a time and moves through them with horizontal swipes. The x of
 * each touch-down is stored and compared with the x at touch-up to step forward or back.
 * currentIndex is kept within 0 to 2. Each step also moves the ImageSwitcher, sets the new image
 * as the background of img1 and decodes it into currentBitmap. Back opens Exit.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.Toast;

public class PreviewClass extends Activity {

	public int[] previewImages = { R.mipmap.preview_1, R.mipmap.preview_2,
			R.mipmap.preview_3 };

	private int currentIndex = 0;

	float touchStartX;
	Bitmap currentBitmap;
	ImageView  imageView;
    ImageSwitcher imageSwitcher;
    int swipeFlag=1;
    int refreshFlag=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.previewclass);
		imageSwitcher=(ImageSwitcher)findViewById(R.id.imageSwitcher1);
		imageView = (ImageView) findViewById(R.id.img1);
		this.imageView.setBackgroundResource(this.previewImages[this.currentIndex]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchStartX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			float currentX = event.getX();
			// Ending left of the start goes forward: down at 300 and up at 100 shows the next
			// image. Any other release, including a tap with equal x, goes back.
			if (touchStartX > currentX) {
				// With three images, forward steps happen only from index 0 or 1. At index 2 a
				// toast is shown instead.
				if (currentIndex < previewImages.length-1) {
					imageSwitcher.showNext();
					currentIndex++;
					 imageView.setBackgroundResource(previewImages[currentIndex]);
					this.currentBitmap = BitmapFactory.decodeResource(
							getResources(), previewImages[currentIndex]);
					refreshFlag=1;
				} else {
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_LONG)
							.show();

				}
			}
			else {
				if(currentIndex>0){
				imageSwitcher.showPrevious(); 
				currentIndex--;
				 imageView.setBackgroundResource(previewImages[currentIndex]);
				this.currentBitmap = BitmapFactory.decodeResource(
						getResources(), previewImages[currentIndex]);
				refreshFlag=1;
			}
				else{
					Toast.makeText(getApplicationContext(),
							"No More Images To Swipe", Toast.LENGTH_LONG)
							.show();
				}
			}
			break;
		}
		return false;
	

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
		Intent intent = new Intent(getApplicationContext(), Exit.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

}
