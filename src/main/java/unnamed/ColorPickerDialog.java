/*
 * Keeps one hsv array as the only record of the picked colour. The constructor seeds it from the
 * starting colour, touches on the hue strip write its hue, touches on the square write saturation
 * and value, and OK converts it back into a colour for the listener. The swatch is repainted after
 * every touch, so it always shows the array. The constructor only creates the dialog; whoever
 * holds the public dialog field must show it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.ct.cricketindian.world.R;
import com.ct.cricketindian.world.text.AmbilWarnaSquare;

/**
 * A custom colour picker: a hue strip (360 degrees at the top down to 0 at the bottom) beside a
 * square of saturation (rising to the right) and value (rising upwards). OK hands the chosen colour
 * to the listener; Cancel hands nothing.
 */
public class ColorPickerDialog {

    public interface OnColorPickedListener {
        void onColorPicked(int color);
    }

    public final AlertDialog dialog;
    /**
     * Hue in degrees, then saturation and value from 0 to 1, in the order Color.colorToHSV fills
     * them.
     */
    final float[] hsv = new float[3];
    final AmbilWarnaSquare square;
    final View chosenView;

    public ColorPickerDialog(Context context, int color, final OnColorPickedListener listener) {
        Color.colorToHSV(color, hsv);
        View view = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
        square = (AmbilWarnaSquare) view.findViewById(R.id.color_square);
        chosenView = view.findViewById(R.id.color_chosen);
        View hueView = view.findViewById(R.id.color_hue);
        hueView.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED}));
        square.setHue(hsv[0]);
        chosenView.setBackgroundColor(color);

        hueView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Fraction 0 at the top gives 360 and 1 at the bottom gives 0, matching the
                // strip's gradient from red through magenta, blue, cyan, green and yellow back to
                // red; y 50 on a 200-pixel strip gives 0.25 and hue 270.
                hsv[0] = 360f * (1f - fraction(event.getY(), v.getHeight()));
                square.setHue(hsv[0]);
                chosenView.setBackgroundColor(Color.HSVToColor(hsv));
                return true;
            }
        });
        square.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hsv[1] = fraction(event.getX(), v.getWidth());
                // Value is flipped so it rises upwards: on a 120-pixel square, x 30 gives
                // saturation 0.25 and y 30 gives value 0.75.
                hsv[2] = 1f - fraction(event.getY(), v.getHeight());
                chosenView.setBackgroundColor(Color.HSVToColor(hsv));
                return true;
            }
        });

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onColorPicked(Color.HSVToColor(hsv));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Where position falls along size, from 0 to 1; a touch dragged outside the view stays at the
     * nearer edge.
     */
    static float fraction(float position, int size) {
        return Math.max(0f, Math.min(1f, position / size));
    }
}
