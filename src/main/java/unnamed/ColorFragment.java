/*
 * Fills the COLOR page from TextStyles.colors, one cell per entry, so adding a colour there adds a
 * swatch here.
 */
package unnamed;

import android.graphics.Color;
import android.widget.TextView;

/**
 * The COLOR page: a swatch for each of TextStyles.colors; cell 0 opens the custom picker.
 */
public class ColorFragment extends PageFragment {

    @Override
    protected int getCellCount() {
        return TextStyles.colors.length;
    }

    @Override
    protected void bindCell(TextView cell, int position) {
        cell.setText(position == 0 ? "Pick" : "");
        cell.setTextColor(Color.BLACK);
        cell.setBackgroundColor(TextStyles.colors[position]);
    }

    @Override
    protected void onCellSelected(TextStyleListener listener, int position) {
        // Only the index is passed, and the listener looks the colour up itself.
        listener.onColorSelected(position);
    }
}
