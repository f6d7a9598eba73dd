/*
 * Drives the editor, SelectedImageActivity, under Robolectric, with each test starting from a
 * fresh 200 by 150 photo on mounted external storage. It covers the frames bar and its opacity
 * bar, a text sticker added from the text screen's result and removed by cancel, and saving to the
 * CricketDp folder, which opens the share screen once per change. It also covers a save that
 * cannot write, the share screen's chooser, and drag, scale and turn gestures on the photo.
 */
package com.ct.cricketindian.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.ct.cricketindian.world.text.TextView_Tabs_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    private SelectedImageActivity editor;

    @Before
    public void openEditorWithAPhoto() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This is set before the activity is built, because the editor reads the static field as
        // it starts; the first test checks that the same bitmap ends up on the photo view.
        Select_Activity.selectedBitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        editor = Robolectric.buildActivity(SelectedImageActivity.class).setup().get();
    }

    @Test
    public void framesBarShowsAndHidesAndPutsFramesOnWithTheirOpacity() {
        View framesBar = editor.findViewById(R.id.h1);
        SeekBar opacity = (SeekBar) editor.findViewById(R.id.seekBar1);
        ImageView frame = (ImageView) editor.findViewById(R.id.imageview_view);
        assertSame(Select_Activity.selectedBitmap,
                ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.imageview_view1)).getDrawable()).getBitmap());

        // The first click shows the frames bar and the opacity bar, and the second hides them as
        // INVISIBLE, so they keep their space in the layout.
        editor.findViewById(R.id.TextView_Tattoo).performClick();
        assertEquals(View.VISIBLE, framesBar.getVisibility());
        assertEquals(View.VISIBLE, opacity.getVisibility());
        editor.findViewById(R.id.TextView_Tattoo).performClick();
        assertEquals(View.INVISIBLE, framesBar.getVisibility());

        // Frame seven loads frame_7 into the frame view; opacity runs from 0 to 255, and progress
        // 90 becomes the frame's alpha 90.
        editor.findViewById(R.id.seven).performClick();
        assertEquals(R.mipmap.frame_7, shadowOf(frame.getDrawable()).getCreatedFromResId());
        assertEquals(255, opacity.getMax());
        opacity.setProgress(90);
        assertEquals(90, frame.getImageAlpha());
    }

    @Test
    public void textResultAddsAStickerAndCancelRemovesIt() {
        editor.findViewById(R.id.TextView_txt).performClick();
        // The text screen's Intent is kept and handed back to receiveResult, so the result reaches
        // the request that started it.
        Intent textScreen = HomeTest.assertStarted(editor, TextView_Tabs_Activity.class);
        // capturedBitmaps is static and shared with the text screen, so it is cleared and given
        // exactly one bitmap before the result arrives.
        TextView_Tabs_Activity.capturedBitmaps.clear();
        TextView_Tabs_Activity.capturedBitmaps.add(Bitmap.createBitmap(60, 20, Bitmap.Config.ARGB_8888));

        // With result code 1 and an empty Intent, the editor takes the bitmap from the static list
        // and adds one sticker view to rreas.
        shadowOf(editor).receiveResult(textScreen, 1, new Intent());
        RelativeLayout stickers = (RelativeLayout) editor.findViewById(R.id.rreas);
        assertEquals(1, stickers.getChildCount());
        View sticker = stickers.getChildAt(0);

        editor.findViewById(R.id.TextView_txtcancel).performClick();
        assertEquals(View.GONE, sticker.getVisibility());
        assertTrue(TextView_Tabs_Activity.capturedBitmaps.isEmpty());
    }

    @Test
    public void saveWritesAJpegAndOpensShareOnlyOncePerFrame() {
        editor.findViewById(R.id.TextView_Save).performClick();
        // The picture lands in CricketDp under external storage, with a name made of picture,
        // eight digits, T, six digits and .jpg, and it holds data.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "CricketDp").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("picture\\d{8}T\\d{6}\\.jpg"));
        assertTrue(saved[0].length() > 0);
        assertNotNull(SelectedImageActivity.savedBitmap);
        HomeTest.assertStarted(editor, Share_Image.class);

        // A second save with nothing changed only shows the already-saved toast and starts no
        // screen.
        editor.findViewById(R.id.TextView_Save).performClick();
        assertEquals("Image is Already Saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Choosing another frame counts as a change, so saving again is allowed and opens the
        // share screen.
        editor.findViewById(R.id.two).performClick();
        editor.findViewById(R.id.TextView_Save).performClick();
        HomeTest.assertStarted(editor, Share_Image.class);
    }

    @Test
    public void saveThatCannotWriteSaysSoAndCanBeTriedAgain() throws Exception {
        // A plain file named CricketDp, sitting where the folder should be, makes the save fail.
        File blocker = new File(Environment.getExternalStorageDirectory(), "CricketDp");
        assertTrue(blocker.createNewFile());
        editor.findViewById(R.id.TextView_Save).performClick();
        assertEquals("Some Thing Went Worng Please Restart The Application", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());

        // Once that file is gone the same button saves normally, so the failure left nothing
        // behind that blocks a retry.
        blocker.delete();
        editor.findViewById(R.id.TextView_Save).performClick();
        HomeTest.assertStarted(editor, Share_Image.class);
    }

    @Test
    public void shareSendsTheSavedPictureThroughAChooser() {
        // Installs the test media store, so the share button's insertImage returns
        // MediaProvider.IMAGE.
        MediaProvider.install();
        // Share_Image reads this static field in onCreate and again on the tap, so it is set
        // before the activity is built.
        SelectedImageActivity.savedBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Share_Image share = Robolectric.buildActivity(Share_Image.class).setup().get();
        share.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MediaProvider.IMAGE, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /**
     * Sends one touch event to view with a pointer per finger: ids are 0, 1 and so on in argument
     * order, and each finger is an x, y pair in the view's coordinates.
     */
    private static void touch(View view, int action, float[]... fingers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
        for (int i = 0; i < fingers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[i][0];
            coords[i].y = fingers[i][1];
        }
        long now = SystemClock.uptimeMillis();
        // Meta and button state, device, edge flags, source and flags are 0 and both precisions
        // are 1; only the action, the pointers and their coordinates vary.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers.length, properties, coords,
                0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void oneFingerDragsThePhotoAndTwoFingersTurnAndScaleIt() {
        View photo = editor.findViewById(R.id.imageview_view1);
        touch(photo, MotionEvent.ACTION_DOWN, new float[]{10, 10});
        touch(photo, MotionEvent.ACTION_MOVE, new float[]{30, 25});
        touch(photo, MotionEvent.ACTION_UP, new float[]{30, 25});
        assertEquals(20, photo.getTranslationX(), 0.01);
        assertEquals(15, photo.getTranslationY(), 0.01);

        photo.setTranslationX(0);
        photo.setTranslationY(0);
        touch(photo, MotionEvent.ACTION_DOWN, new float[]{0, 0});
        // The second finger's index 1 is placed in the action's pointer-index bits, as a real
        // pointer-down carries it.
        touch(photo, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[]{0, 0}, new float[]{100, 0});
        // The span turns from (100, 0) to (0, 200), which is twice as long and a quarter turn,
        // giving scale 2 and rotation 90.
        touch(photo, MotionEvent.ACTION_MOVE, new float[]{0, 0}, new float[]{0, 200});
        assertEquals(90, photo.getRotation(), 0.01);
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(2, photo.getScaleY(), 0.01);
    }
}
