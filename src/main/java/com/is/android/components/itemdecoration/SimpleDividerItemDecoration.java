/*
 * Paints a 1px divider in list_divider_color across the RecyclerView's padded width, at the bottom
 * edge of each laid-out child, after the items themselves are drawn.
 */
package com.is.android.components.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

/**
 * Draws a one pixel line under every item but the last.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public SimpleDividerItemDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.list_divider_color));
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // The loop stops at getChildCount() - 1, which counts children on screen rather than
        // adapter items, so the last visible child gets no line even when more items follow; with
        // zero or one child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float bottom = child.getBottom();
            canvas.drawRect(left, bottom, right, bottom + 1, paint);
        }
    }
}
