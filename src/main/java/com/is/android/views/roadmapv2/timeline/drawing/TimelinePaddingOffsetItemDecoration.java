/*
 * Adds 16 dp of space above the first adapter position and below the last one, and paints a
 * secondary background colour behind footer rows down to the bottom of the list. onDraw walks the
 * attached children and, for each footer, fills a band from firstOffsetPx above the row's top to
 * 96 px below that point. It then fills from the last band to the list's bottom. The adapter must
 * be a RoadMapV2TimelineAdapter for the casts to succeed.
 */
package com.is.android.views.roadmapv2.timeline.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.roadmapv2.timeline.RoadMapV2TimelineAdapter;

public class TimelinePaddingOffsetItemDecoration extends RecyclerView.ItemDecoration {

    private int firstOffsetPx;
    private int lastOffsetPx;

    private Paint backgroundColorPaint;

    public TimelinePaddingOffsetItemDecoration(Context context) {
        super();
        firstOffsetPx = (int) Tools.convertDpToPixel(16, context);
        lastOffsetPx = (int) Tools.convertDpToPixel(16, context);

        backgroundColorPaint = new Paint();
        backgroundColorPaint.setColor(ContextCompat.getColor(context, R.color.roadmap_item_background_secondary));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        RoadMapV2TimelineAdapter adapter = (RoadMapV2TimelineAdapter) parent.getAdapter();
        int pos = parent.getChildAdapterPosition(view);

        // Because of the else-if, a list with a single item gets only the top space at position 0
        // and no bottom space.
        if(pos == 0) {
            outRect.top = firstOffsetPx;
        } else if(pos == adapter.getItemCount() - 1) {
            outRect.bottom = lastOffsetPx;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        final RoadMapV2TimelineAdapter adapter = (RoadMapV2TimelineAdapter) parent.getAdapter();

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        // first marks whether a band has been drawn yet in this pass; lastBottom ends as the
        // bottom of the last footer band in child order.
        boolean first = true;
        boolean hasFooter = false;
        int lastBottom = 0;

        final int childCount = parent.getChildCount();
        for (int i = 0; i <= childCount - 1; i++) {
            final View child = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(child);
            if(!adapter.isViewAtPosIsFooter(pos)) {
                continue;
            }
            hasFooter = true;

            final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // E.g. a child at top 500 with no margin and firstOffsetPx 48 gives top 452 and a
            // first band 452..548; a later footer with top 700 gives 604..748.
            final int top = child.getTop() + layoutParams.topMargin - firstOffsetPx;
            // Footers after the first one also fill the 96px band above them
            final int rectTop = first ? top : top - 96;

            lastBottom = top + 96;
            c.drawRect(left, rectTop, right, lastBottom, backgroundColorPaint);

            first = false;
        }

        // When no footer is attached, nothing is painted in this pass.
        if(hasFooter) {
            c.drawRect(left, lastBottom, right, parent.getBottom(), backgroundColorPaint);
        }

    }
}
