/*
 * Exercises the TextView_Tabs_Activity text editor under Robolectric through its public fields,
 * the static capturedBitmaps and TextStyles.pendingText. Each test starts from a fresh activity
 * built in openTextScreen and then types or injects text, taps cells on the three tab pages, or
 * drives the colour picker dialog with synthetic touches. The asserts then read the preview's
 * typeface, size, shader and colour, or the canvas background. Main-looper work is drained with
 * idle between steps, so posted UI updates and dialog results have landed before the asserts read
 * them.
 */
package com.ct.cricketindian.world.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.ct.cricketindian.world.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.TextStyles;

@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {

    private TextView_Tabs_Activity textScreen;

    @Before
    public void openTextScreen() {
        textScreen = Robolectric.buildActivity(TextView_Tabs_Activity.class).setup().get();
    }

    @Test
    public void typedTextShowsAndDoneReturnsItAsABitmapButBlankTextDoesNot() {
        // capturedBitmaps is static and survives across tests, so the check counts relative to
        // this starting size rather than expecting 1.
        int before = TextView_Tabs_Activity.capturedBitmaps.size();
        // Whitespace-only text must not finish the activity when Done is tapped.
        textScreen.textInput.setText("   ");
        textScreen.doneButton.performClick();
        assertFalse(textScreen.isFinishing());

        textScreen.textInput.setText("Go India");
        assertEquals("Go India", textScreen.previewText.getText().toString());
        // Runs queued main-thread work before Done, so whatever the text change posted has run
        // first.
        idle();
        textScreen.doneButton.performClick();
        assertTrue(textScreen.isFinishing());
        assertEquals(1, shadowOf(textScreen).getResultCode());
        assertEquals(before + 1, TextView_Tabs_Activity.capturedBitmaps.size());
    }

    @Test
    public void pendingTextShowsInThePreviewAndDoneTakesIt() {
        // Static text set before the activity is built appears on creation. Because the field is
        // static, Done has to clear it, as checked below, or it would leak into later activities.
        TextStyles.pendingText = "Go India";
        TextView_Tabs_Activity restored = Robolectric.buildActivity(TextView_Tabs_Activity.class).setup().get();
        assertEquals("Go India", restored.previewText.getText().toString());
        idle();
        restored.doneButton.performClick();
        assertTrue(restored.isFinishing());
        assertNull(TextStyles.pendingText);
    }

    @Test
    public void longerTextGetsSmallerLetters() {
        // Text size is read back in pixels, so each expected sp size is scaled. For example, 25
        // letters give 30 sp, which is 30 × scaledDensity px.
        float density = textScreen.getResources().getDisplayMetrics().scaledDensity;
        // A char array starts all '\0', so the replace yields a string of 25 'a's; the same trick
        // gives 600 and 1200 below.
        textScreen.textInput.setText(new String(new char[25]).replace('\0', 'a'));
        assertEquals(30 * density, textScreen.previewText.getTextSize(), 0.01);
        textScreen.textInput.setText(new String(new char[600]).replace('\0', 'a'));
        assertEquals(10 * density, textScreen.previewText.getTextSize(), 0.01);
        textScreen.textInput.setText(new String(new char[1200]).replace('\0', 'a'));
        assertEquals(9 * density, textScreen.previewText.getTextSize(), 0.01);
    }

    /**
     * Runs every task currently queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the cell at position on the page of the given tab. */
    private void tapCell(int page, int position) {
        ViewPager pager = (ViewPager) textScreen.findViewById(R.id.viewpager);
        pager.setCurrentItem(page);
        // Idling after setCurrentItem lets the pager attach the page's fragment before its grid
        // view is read.
        idle();
        GridView grid = (GridView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        // Uses position as both the child index and the item id, so it assumes the grid is
        // unscrolled and cell 0 is child 0.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
    }

    @Test
    public void eachTabStylesThePreview() {
        TabLayout tabs = (TabLayout) textScreen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("FONTS", tabs.getTabAt(0).getText());
        assertEquals("SHADES", tabs.getTabAt(1).getText());
        assertEquals("COLOR", tabs.getTabAt(2).getText());

        tapCell(0, 5);
        // Recreating the typeface with NORMAL strips its style, which isolates the family for the
        // serif check; the next line checks that the style is bold.
        assertEquals("serif", Typeface.SERIF, Typeface.create(textScreen.previewText.getTypeface(), Typeface.NORMAL));
        assertEquals(Typeface.BOLD, textScreen.previewText.getTypeface().getStyle());
        // The first SHADES cell puts a shader on the paint. Tapping a COLOR cell afterwards must
        // remove it, not just set a colour under it.
        tapCell(1, 0);
        assertTrue(textScreen.previewText.getPaint().getShader() != null);
        tapCell(2, 3);
        assertNull(textScreen.previewText.getPaint().getShader());
        assertEquals(Color.RED, textScreen.previewText.getCurrentTextColor());
    }

    /**
     * Down and up at the same point, so the view sees a tap at x, y.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Opens the colour button's picker and touches half way down the square's left edge: grey. */
    private AlertDialog pickGreyForBackground() {
        textScreen.colorButton.performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        View square = picker.findViewById(R.id.color_square);
        // On the square, x of 0 means saturation 0 and half the height means value 0.5. With zero
        // saturation the hue has no effect, so the result is a grey.
        touch(square, 0, square.getHeight() / 2f);
        return picker;
    }

    @Test
    public void customColourCellPicksTheTextColourAndColourButtonTheBackground() {
        // Setting a shader first lets the assertNull below show that a custom colour clears it.
        tapCell(1, 0);
        // The first COLOR cell opens the picker dialog instead of applying a fixed colour.
        tapCell(2, 0);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker.isShowing());
        View hue = picker.findViewById(R.id.color_hue);
        View square = picker.findViewById(R.id.color_square);
        // Half way down the hue strip is cyan; the square's top right is its full colour.
        touch(hue, 0, hue.getHeight() / 2f);
        // Top right of the square is saturation 1 and value 1. Combined with hue 180 from the
        // strip, that is fully saturated cyan, 0xFF00FFFF.
        touch(square, square.getWidth(), 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.CYAN, textScreen.previewText.getCurrentTextColor());
        assertNull(textScreen.previewText.getPaint().getShader());

        // Cancelling the colour-button picker leaves textColor at the cyan picked before.
        pickGreyForBackground().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Color.CYAN, textScreen.textColor);
        // Confirming applies the grey to canvasLayout's background as a ColorDrawable, not to the
        // text.
        pickGreyForBackground().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.HSVToColor(new float[]{180, 0, 0.5f}),
                ((ColorDrawable) textScreen.canvasLayout.getBackground()).getColor());
    }
}
