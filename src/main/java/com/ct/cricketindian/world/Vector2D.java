/*
 * A PointF with a helper that returns the signed angle in degrees from one vector to another.
 */
package com.ct.cricketindian.world;

import android.graphics.PointF;

public class Vector2D extends PointF {

    /**
     * Normalises both arguments in place, changing the callers' vectors. Example: A=(1,0), B=(0,1)
     * gives 90; the result can range from -360 to 360.
     */
    public static float angleBetween(Vector2D vA, Vector2D vB) {
        vA.normalize();
        vB.normalize();
        double angleA = Math.atan2(vA.y, vA.x);
        double angleB = Math.atan2(vB.y, vB.x);
        return (float) ((180 / Math.PI) * (angleB - angleA));
    }

    private void normalize() {
        float modulo = (float) Math.sqrt(x * x + y * y);
        x /= modulo;
        y /= modulo;
    }
}
