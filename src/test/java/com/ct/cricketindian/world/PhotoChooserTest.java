/*
 * Covers the photo chooser, Select_Activity, against the test media store installed before each
 * test. A camera result delivered after the activity is recreated and a gallery pick both decode
 * the photo at half size into Select_Activity.selectedBitmap and open the editor. The more-apps
 * and rate buttons open store pages.
 */
package com.ct.cricketindian.world;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PhotoChooserTest {

    @Before
    public void installMediaStore() {
        MediaProvider.install();
    }

    @Test
    public void cameraResultAfterRecreationOpensTheEditorWithThePhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ActivityController<Select_Activity> controller = Robolectric.buildActivity(Select_Activity.class).setup();
        // The birth button asks the camera for a picture, and the request Intent is kept so the
        // result can be answered to it.
        controller.get().findViewById(R.id.birth).performClick();
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // UPF.jpg at the root of external storage is the file the camera result is read from, so
        // it is written before the result arrives.
        MyImagesTest.writeJpeg(new File(Environment.getExternalStorageDirectory(), "UPF.jpg"), 80, 60);

        // Cleared so the width check below proves that this result set the field.
        Select_Activity.selectedBitmap = null;
        // Recreation yields a new instance, as when the system destroys the chooser while the
        // camera is open, and the result goes to that new instance.
        Select_Activity recreated = controller.recreate().get();
        shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, null);
        // Decoded at half size.
        assertEquals(40, Select_Activity.selectedBitmap.getWidth());
        HomeTest.assertStarted(recreated, SelectedImageActivity.class);
    }

    @Test
    public void galleryResultOpensTheEditorWithThePickedPhoto() throws Exception {
        // The provider answers the pick's query with this 120 by 60 file's path, whatever Uri is
        // asked about.
        MediaProvider.path = MyImagesTest.writeJpeg(
                new File(Environment.getExternalStorageDirectory(), "DCIM/pick.jpg"), 120, 60).getPath();
        Select_Activity chooser = Robolectric.buildActivity(Select_Activity.class).setup().get();
        chooser.findViewById(R.id.anivers).performClick();
        Intent pick = shadowOf(chooser).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // 60 is half of the file's 120-pixel width.
        assertEquals(60, Select_Activity.selectedBitmap.getWidth());
        HomeTest.assertStarted(chooser, SelectedImageActivity.class);

        // A picked picture that the media store has no row for still opens the editor.
        MediaProvider.path = null;
        shadowOf(chooser).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        HomeTest.assertStarted(chooser, SelectedImageActivity.class);
    }

    @Test
    public void moreAppsAndRateOpenTheirStorePages() {
        Select_Activity chooser = Robolectric.buildActivity(Select_Activity.class).setup().get();
        chooser.findViewById(R.id.moreapp).performClick();
        Intent moreApps = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // Each button starts an ACTION_VIEW on a store web page, and the second one names this
        // app's own package.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", moreApps.getDataString());
        chooser.findViewById(R.id.rateme).performClick();
        Intent rate = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ct.cricketindian.world", rate.getDataString());
    }
}
