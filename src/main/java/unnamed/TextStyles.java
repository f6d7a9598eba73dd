package unnamed;

import android.graphics.Color;

/**
 * Shared state of the text sticker screen.
 */
public class TextStyles {

    /**
     * The COLOR page's swatches. Cell 0 is the custom-picker cell, so its colour is only shown.
     */
    public static int[] colors = {Color.LTGRAY, Color.WHITE, Color.BLACK, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, 0xFFFF8800, 0xFFFF69B4, 0xFF800080};

    /**
     * Text that the text screen starts with; null starts it empty.
     */
    public static String pendingText;
}
