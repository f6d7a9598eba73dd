/*
 * Drives the PreviewClass activity under Robolectric with paired down and up touches, then checks
 * three things: which mipmap backs the img1 view after each swipe, which swipes raise the
 * end-of-images toast, and that pressing back moves on to Exit.
 */
package com.ct.cricketindian.world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * Both events share one timestamp and y of 100, so swipes differ only by horizontal travel.
     * The test uses 200 to 50 to move forward and 50 to 200 to move back.
     */
    private static void swipe(PreviewClass preview, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /**
     * Compares by the resource id Robolectric's shadow records for img1's background drawable, so
     * asserts can name R.mipmap ids directly.
     */
    private static int shownImage(PreviewClass preview) {
        return shadowOf(preview.findViewById(R.id.img1).getBackground()).getCreatedFromResId();
    }

    @Test
    public void swipesThroughThePreviewsAndBackOpensExit() {
        PreviewClass preview = Robolectric.buildActivity(PreviewClass.class).setup().get();
        assertEquals(R.mipmap.preview_1, shownImage(preview));

        // A swipe with no horizontal travel on the first image still raises the toast.
        swipe(preview, 200, 200);
        assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
        // Clearing the toast here is what lets the assertNull below show that the two forward
        // swipes raised none.
        ShadowToast.reset();

        swipe(preview, 200, 50);
        assertEquals(R.mipmap.preview_2, shownImage(preview));
        swipe(preview, 200, 50);
        assertEquals(R.mipmap.preview_3, shownImage(preview));
        assertNull(ShadowToast.getTextOfLatestToast());
        // A third forward swipe past preview_3 raises the toast and leaves preview_3 shown.
        swipe(preview, 200, 50);
        assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.preview_3, shownImage(preview));

        swipe(preview, 50, 200);
        assertEquals(R.mipmap.preview_2, shownImage(preview));

        preview.onBackPressed();
        HomeTest.assertStarted(preview, Exit.class);
    }
}
