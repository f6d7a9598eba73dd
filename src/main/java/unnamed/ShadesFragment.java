/*
 * Offers a fixed list of two-colour gradients as shaders for the text, and each cell previews its
 * pair on sample letters.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * The SHADES page: two-colour gradients, running down the letters and mirrored every 40 pixels.
 */
public class ShadesFragment extends PageFragment {

    private static final int[][] SHADES = {{Color.RED, Color.YELLOW}, {Color.BLUE, Color.CYAN},
            {Color.MAGENTA, Color.BLUE}, {Color.GREEN, Color.YELLOW}, {0xFFFF8800, Color.RED},
            {Color.WHITE, Color.GRAY}};

    static Shader shaderAt(int position) {
        // Runs vertically from the first colour at y 0 to the second at y 40, mirrored so that y
        // 80 is back at the first; each call builds a new shader, so the listener's copy is
        // separate from the cell's paint.
        return new LinearGradient(0, 0, 0, 40, SHADES[position][0], SHADES[position][1],
                Shader.TileMode.MIRROR);
    }

    @Override
    protected int getCellCount() {
        return SHADES.length;
    }

    @Override
    protected void bindCell(TextView cell, int position) {
        cell.setText("Abc");
        cell.getPaint().setShader(shaderAt(position));
    }

    @Override
    protected void onCellSelected(TextStyleListener listener, int position) {
        listener.onShaderSelected(shaderAt(position));
    }
}
