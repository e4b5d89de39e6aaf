/*
 * Adds a bottom offset after every adapter item except the final one, so items sit a fixed gap
 * apart with no gap trailing the list.
 */
package com.is.android.components.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space, in pixels, below every item but the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Compares the adapter position with the state's item count rather than with a child
        // index, so the rule holds while scrolling; with 5 items, for example, only position 4
        // gets no space.
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            outRect.bottom = verticalSpaceHeight;
        }
    }
}
