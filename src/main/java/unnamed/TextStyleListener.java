/*
 * The callback the style pages use to pass the tapped style to the host activity, which must
 * implement it.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.Typeface;

/**
 * What the text style pages hand to their host activity when a cell is tapped.
 */
public interface TextStyleListener {

    void onTypefaceSelected(Typeface tf);

    void onShaderSelected(Shader shader);

    /**
     * colorPosition indexes TextStyles.colors; 0 is the custom-picker cell.
     */
    void onColorSelected(int colorPosition);
}
