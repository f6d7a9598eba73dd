/*
 * Turns touches into changes of the view's translation, scale and rotation, remembering the last
 * finger position and the last two-finger span between events. Down and pointer-down record a
 * starting point, and move applies the change since that point and records the new one. Pointer-up
 * hands the drag over to the finger that remains.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ct.cricketindian.world.Vector2D;

/**
 * Moves the view it is set on: one finger drags it, two fingers rotate it by the turn of the line
 * between them and scale it by the change of that line's length. Touches are read in the parent's
 * coordinates, so the view's own moves do not feed back into the gesture.
 */
public class StickerTouchListener implements View.OnTouchListener {

    private float lastX, lastY;
    private Vector2D lastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only this copy is transformed; the original still gives the action, pointer count and
        // action index, and the copy is recycled before returning.
        MotionEvent parentEvent = MotionEvent.obtain(event);
        parentEvent.transform(view.getMatrix());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = parentEvent.getX(0);
                lastY = parentEvent.getY(0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(parentEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays carries on the drag.
                int staying = event.getActionIndex() == 0 ? 1 : 0;
                lastX = parentEvent.getX(staying);
                lastY = parentEvent.getY(staying);
                // Without a span, moves with two or more fingers change nothing until a new
                // pointer-down records one.
                lastSpan = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    float x = parentEvent.getX(0);
                    float y = parentEvent.getY(0);
                    // A down at (10, 10) followed by a move to (30, 25) adds 20 and 15 to the
                    // translation.
                    view.setTranslationX(view.getTranslationX() + x - lastX);
                    view.setTranslationY(view.getTranslationY() + y - lastY);
                    lastX = x;
                    lastY = y;
                } else if (lastSpan != null) {
                    Vector2D span = span(parentEvent);
                    // A span growing from (100, 0) to (0, 200) doubles both scales and adds the
                    // turn that Vector2D.angleBetween reports between the two spans to the
                    // rotation.
                    float scale = span.length() / lastSpan.length();
                    view.setScaleX(view.getScaleX() * scale);
                    view.setScaleY(view.getScaleY() * scale);
                    view.setRotation(view.getRotation() + Vector2D.angleBetween(lastSpan, span));
                    lastSpan = span;
                }
                break;
        }
        parentEvent.recycle();
        return true;
    }

    private static Vector2D span(MotionEvent event) {
        Vector2D span = new Vector2D();
        span.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        return span;
    }
}
