/*
 * Draws a divider drawable above each footer row of the timeline list and reserves room for it.
 * getItemOffsets adds a top gap to footer rows only; onDraw then paints the divider inside that
 * gap, spanning the list's width between its left and right padding. Both methods ask the adapter,
 * cast to RoadMapV2TimelineAdapter, whether a row's adapter position is a footer, so the list must
 * use that adapter or the cast fails.
 */
package com.is.android.views.roadmapv2.timeline.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter;

public class FooterDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int topOffsetPx;
    private int bottomOffsetPx;

    private Drawable mOffsetDrawable;

    /**
     * Paddings and the themed drawable are resolved once here and reused on every layout and draw
     * pass.
     */
    public FooterDividerItemDecoration(Context context) {
        super();
        topOffsetPx = context.getResources().getDimensionPixelOffset(R.dimen.roadmap_v2_footer_divider_padding_top);
        bottomOffsetPx = context.getResources().getDimensionPixelOffset(R.dimen.roadmap_v2_footer_divider_padding_bottom);
        mOffsetDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.divider, context.getTheme());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RoadMapV2TimelineAdapter adapter = (RoadMapV2TimelineAdapter) parent.getAdapter();
        int pos = parent.getChildAdapterPosition(view);

        if(!adapter.isViewAtPosIsFooter(pos)) {
            return;
        }

        // Non-footer rows return earlier and keep a zero offset; e.g. a 2 px drawable with
        // paddings 8 and 12 gives a 22 px gap above the footer.
        outRect.top = mOffsetDrawable.getIntrinsicHeight() + topOffsetPx + bottomOffsetPx;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final RoadMapV2TimelineAdapter adapter = (RoadMapV2TimelineAdapter) parent.getAdapter();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int height = mOffsetDrawable.getIntrinsicHeight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i <= childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(child);
            if(!adapter.isViewAtPosIsFooter(pos)) {
                continue;
            }

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // With the same numbers, the divider is placed 12 px above the row's top and ends 10
            // px above it, so it stays inside the 22 px gap.
            final int top = child.getTop() + layoutParams.topMargin - bottomOffsetPx;
            final int bottom = top + height;

            mOffsetDrawable.setBounds(left, top, right, bottom);
            mOffsetDrawable.draw(c);
        }
    }
}
