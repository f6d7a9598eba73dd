/*
 * Lists the three built-in font families in all four styles, one grid row of four cells per
 * family, and hands the tapped cell's typeface to the listener.
 */
package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The FONTS page: each built-in family in each style.
 */
public class FontsFragment extends PageFragment {

    private static final String[] FAMILIES = {"sans-serif", "serif", "monospace"};

    /**
     * Four cells a family, in the order of Typeface's NORMAL, BOLD, ITALIC and BOLD_ITALIC.
     */
    static Typeface typefaceAt(int position) {
        // Position 6, for example, gives family index 1 (serif) and style 2 (ITALIC).
        return Typeface.create(FAMILIES[position / 4], position % 4);
    }

    @Override
    protected int getCellCount() {
        return FAMILIES.length * 4;
    }

    @Override
    protected void bindCell(TextView cell, int position) {
        cell.setText("Abc");
        cell.setTypeface(typefaceAt(position));
    }

    @Override
    protected void onCellSelected(TextStyleListener listener, int position) {
        listener.onTypefaceSelected(typefaceAt(position));
    }
}
