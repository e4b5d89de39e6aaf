/*
 * Gives each ordinary timeline row a top gap and side insets, while header and footer rows of
 * RoadMapV2TimelineAdapter get none. The offsets are read once from dimension resources, and a
 * boolean resource tells whether the layout is right-to-left, which decides which physical side
 * receives the start inset.
 */
package com.is.android.views.roadmapv2.timeline.drawing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter;

public class TimelineOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private int topOffsetPx;
    private int startOffsetPx;
    private int endOffsetPx;

    private boolean isRTL;

    public TimelineOffsetItemDecoration(Context context) {
        super();
        topOffsetPx = context.getResources().getDimensionPixelOffset(R.dimen.roadmap_v2_timeline_items_margins_vertical);
        startOffsetPx = context.getResources().getDimensionPixelOffset(R.dimen.roadmap_v2_timeline_margin_left);
        endOffsetPx = context.getResources().getDimensionPixelOffset(R.dimen.roadmap_v2_timeline_margin_right);

        isRTL = context.getResources().getBoolean(R.bool.is_rtl);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With any other adapter type, every row receives the offsets.
        if(parent.getAdapter() instanceof RoadMapV2TimelineAdapter) {
            RoadMapV2TimelineAdapter adapter = (RoadMapV2TimelineAdapter) parent.getAdapter();
            int childPos = parent.getChildAdapterPosition(view);
            if(adapter.isViewAtPosIsFooter(childPos) || adapter.isViewAtPosIsHeader(childPos)) {
                return;
            }
        }

        outRect.top = topOffsetPx;
        // Under right-to-left, start 24 and end 8 give left 8 and right 24; otherwise left 24 and
        // right 8.
        outRect.left = isRTL ? endOffsetPx : startOffsetPx;
        outRect.right = isRTL ? startOffsetPx : endOffsetPx;
    }
}
