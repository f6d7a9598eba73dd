/*
 * Draws a colour-picker square for one hue by multiplying two gradients: white to the hue from
 * left to right, and white to black from top to bottom. Top-left is white, top-right is the full
 * hue, and the bottom edge is black. setHue stores a new hue and redraws.
 */
package com.ct.cricketindian.world.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaSquare extends View {

    Paint paint;
    Shader shader;
    /**
     * Hue, saturation and value as Color.HSVToColor expects them; only the hue at index 0 ever
     * changes, so saturation and value stay at 1.
     */
    final float[] hsvColor = {1f, 1f, 1f};

    public AmbilWarnaSquare(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public AmbilWarnaSquare(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The vertical shader is built once, on the first draw, from the height measured at that
        // moment, and it is kept for later draws.
        if (paint == null) {
            paint = new Paint();

            shader = new LinearGradient(0, 0, 0, getMeasuredHeight(), 0xFFFFFFFF, 0xFF000000, Shader.TileMode.CLAMP);
        }

        int rgb = Color.HSVToColor(hsvColor);
        // The horizontal gradient is rebuilt on every draw because the hue may have changed.
        // MULTIPLY scales it by the vertical shade, e.g. hue 0 (red) at mid-height comes out a
        // darker red.
        Shader shaderTop = new LinearGradient(0, 0, getMeasuredWidth(), 0, 0xFFFFFFFF, rgb, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(shader, shaderTop, PorterDuff.Mode.MULTIPLY));
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    /**
     * The hue is in degrees, 0 to 360, as used by Color.HSVToColor.
     */
    public void setHue(float hue) {
        hsvColor[0] = hue;
        invalidate();
    }
}
