/*
 * Draws a white filled circle, then strokes a 45-degree coloured arc of its outline centred on a
 * chosen angle. The arc sits inside bounds inset by twice the stroke width, so it lies within the
 * circle. The constructor subtracts 90 from the angle, so 0 points up instead of to Canvas's
 * east-facing zero.
 */
package com.is.android.components.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public class SemiCircleShapeDrawable extends ShapeDrawable {

    private Paint paint;
    private RectF rectF;
    /**
     * Also used as the stroke width, and its double is the inset applied in draw.
     */
    private int padding = 4;
    private int color;
    private int angle;

    /**
     * Create a new ShapeDrawable with a default OvalShape object.
     */
    public SemiCircleShapeDrawable() {
        // The defaults are a blue arc centred at the top.
        this(Color.BLUE, 0);
    }

    public SemiCircleShapeDrawable(int color, int angle) {
        super();

        this.color = color;
        // Canvas angles run clockwise from 3 o'clock. Angle 0 becomes -90, giving an arc from
        // -112.5 to -67.5 degrees centred at 12 o'clock.
        this.angle = angle - 90;

        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(padding);

        rectF = new RectF();

        this.setShape(new OvalShape());
        // getPaint is the ShapeDrawable's own paint and fills the oval; the separate stroke paint
        // above draws only the arc.
        getPaint().setColor(Color.WHITE);
        getPaint().setStyle(Paint.Style.FILL);
    }

    public int getColor() {
        return color;
    }

    @Override
    public void draw(Canvas canvas) {
        // The white oval is drawn first so the arc is painted over it.
        super.draw(canvas);

        canvas.save();

        // Work on a copy so the drawable's own bounds don't shrink on every draw
        Rect bounds = copyBounds();
        // With padding 4 and 100x100 bounds, the arc's oval is 84x84, starting 8 px in from each
        // edge.
        bounds.left += padding * 2;
        bounds.top += padding * 2;
        bounds.bottom -= padding * 2;
        bounds.right -= padding * 2;

        rectF.set(bounds);

        paint.setAntiAlias(true);

        Path path = new Path();
        // On an empty path, arcTo starts at the arc's first point, so only the 45-degree open arc
        // is stroked, with no line from the origin.
        path.arcTo(rectF, angle - 22.5f, 45f);
        canvas.drawPath(path, paint);
    }

    public enum Direction {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
