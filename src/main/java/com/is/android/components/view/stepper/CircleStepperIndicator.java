/*
 * Draws count dots, each centred in a slot four radii wide. The dot at currentItem is filled dark
 * grey and the others are outlined in grey. setCount changes the wanted width and asks for a new
 * layout, and onDraw centres the row in whatever width the view was given.
 */
package com.is.android.components.view.stepper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A row of dots, one per step, the current one filled.
 */
public class CircleStepperIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int count;
    private int currentItem;

    public CircleStepperIndicator(Context context) {
        this(context, null);
    }

    public CircleStepperIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4);
        int height = (int) (radius * 4);
        // resolveSize keeps the wanted size unless the parent's measure spec fixes a size or caps
        // it lower.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With radius 8px, count 3 and width 96px, startX = 0 + 16 = 16, so the centres fall at
        // 16, 48 and 80.
        float startX = (getWidth() - count * radius * 4) / 2 + radius * 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A currentItem outside 0..count-1 leaves every dot outlined.
            paint.setStyle(i == currentItem ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == currentItem ? Color.DKGRAY : Color.GRAY);
            canvas.drawCircle(startX + i * radius * 4, y, radius, paint);
        }
    }
}
