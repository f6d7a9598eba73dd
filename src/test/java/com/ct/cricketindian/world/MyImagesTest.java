/*
 * Covers the saved-pictures screen, MyImages. With pictures in the CricketDp folder, the grid
 * lists them and a tapped picture's dialog shows, shares and deletes it; with storage unmounted,
 * the screen shows a toast and an empty grid.
 */
package com.ct.cricketindian.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MyImagesTest {

    /** Writes a real JPEG of the given size, as the editor's Save leaves one. */
    static File writeJpeg(File file, int width, int height) throws Exception {
        // Missing folders are created first, so CricketDp or DCIM need not exist. ImageIO writes
        // real JPEG data that the code under test can decode, and the file is returned so callers
        // can take its path.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void gridShowsSavedPicturesAndTheDialogSharesAndDeletes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "CricketDp");
        writeJpeg(new File(folder, "picture1.jpg"), 40, 30);
        writeJpeg(new File(folder, "picture2.jpg"), 40, 30);
        MyImages myImages = Robolectric.buildActivity(MyImages.class).setup().get();
        GridView grid = (GridView) myImages.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());

        // Taps position 1, then reads that cell's path from imagePaths instead of assuming which
        // file the grid placed there.
        grid.performItemClick(null, 1, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        File tapped = new File(myImages.imagePaths[1]);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) dialog.findViewById(R.id.imageView1)).getDrawable();
        assertEquals(tapped.getPath(), shadowOf(shown.getBitmap()).getCreatedFromPath());

        dialog.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(myImages).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The picture is shared by its file Uri, not by a media store Uri.
        assertEquals(Uri.fromFile(tapped), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // Delete removes only the tapped file, drops the grid to one cell and closes the dialog.
        dialog.findViewById(R.id.button_delete).performClick();
        assertFalse(tapped.exists());
        assertTrue(new File(myImages.imagePaths[0]).exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutStorageItSaysSoAndShowsNothing() {
        // With storage unmounted, the screen reads no files and says so in a toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        MyImages myImages = Robolectric.buildActivity(MyImages.class).setup().get();
        assertEquals("Error! No SDCARD Found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((GridView) myImages.findViewById(R.id.gridview)).getAdapter().getCount());
    }
}
