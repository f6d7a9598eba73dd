/*
 * Previews and shares the bitmap that the editor left in SelectedImageActivity.savedBitmap, which
 * must be set before this screen starts; the preview and the share both read that same static
 * field.
 */
package com.ct.cricketindian.world;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the picture that SelectedImageActivity saved last and shares it.
 */
public class Share_Image extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_image);
		((ImageView) findViewById(R.id.share_preview))
				.setImageBitmap(SelectedImageActivity.savedBitmap);
		findViewById(R.id.share_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap adds another copy of the picture to the media store under the title
				// CricketDp, then shares the returned content Uri through a chooser.
				String imageUrl = MediaStore.Images.Media.insertImage(getContentResolver(),
						SelectedImageActivity.savedBitmap, "CricketDp", null);
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("image/jpeg");
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl));
				startActivity(Intent.createChooser(shareIntent, "share"));
			}
		});
	}
}
