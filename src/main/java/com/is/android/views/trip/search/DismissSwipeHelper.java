package com.is.android.views.trip.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

/**
 * Swipe-left-to-dismiss callback for a list; dragging to reorder is disabled, and the adapter
 * decides per row whether it can be dismissed.
 */
public class DismissSwipeHelper extends ItemTouchHelper.SimpleCallback {

    private DismissableAdapter dismissableAdapter;
    private Context context;

    public DismissSwipeHelper(Context context, DismissableAdapter dismissableAdapter) {
        // No drag directions, and LEFT is the only swipe direction, so every swipe reaches
        // onSwiped with LEFT.
        super(0, ItemTouchHelper.LEFT);
        this.dismissableAdapter = dismissableAdapter;
        this.context = context;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Reordering is never allowed; returning false means no move is ever applied.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter position is passed through as it is; it can be NO_POSITION if the holder was
        // already detached.
        dismissableAdapter.dismissHistoryItem(context, viewHolder.getAdapterPosition());
    }

    // Swipe to dismiss - Start //

    private Drawable background;
    private Drawable xMark;
    private int xMarkMargin;
    private boolean initiated;

    /**
     * Built lazily on the first draw so the drawables and the margin are loaded once, not
     * allocated each frame.
     */
    private void initDrawableRed() {
        background = new ColorDrawable(Color.RED);
        xMark = ContextCompat.getDrawable(context, R.drawable.ic_delete_black_24dp);
        xMarkMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_close_swiped);
        initiated = true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getBottom() - itemView.getTop();
        int pos = viewHolder.getAdapterPosition();
        // Rows that cannot be dismissed, or holders without a position, return before
        // super.onChildDraw, so they get no red background and are not translated by the swipe.
        if (pos == RecyclerView.NO_POSITION || !dismissableAdapter.canDismissItemAtPos(pos))
            return;

        if (!initiated)
            initDrawableRed();

        // red background
        background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
        background.draw(c);

        int intrinsicWidth = xMark.getIntrinsicWidth();
        // Height is taken from the intrinsic width, so the icon is always drawn square.
        int intrinsicHeight = xMark.getIntrinsicWidth();

        int xMarkLeft = itemView.getRight() - xMarkMargin - intrinsicWidth;
        int xMarkRight = itemView.getRight() - xMarkMargin;
        // Centres the icon vertically; e.g. item height 120 and icon 24 put its top 48 px below
        // the item top.
        int xMarkTop = itemView.getTop() + (itemHeight - intrinsicHeight) / 2;
        int xMarkBottom = xMarkTop + intrinsicHeight;
        xMark.setBounds(xMarkLeft, xMarkTop, xMarkRight, xMarkBottom);
        xMark.draw(c);

        // Called last so the translated row is drawn after, and over, the red background and icon.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    // Swipe to dismiss - End //

    // animation when item is swiped for delete
    public void setUpAnimationDecoratorHelper(RecyclerView historyView) {

        // Paints red behind the gap left by a removed row while the other rows slide in to close
        // it.
        historyView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // we want to cache this and not allocate anything repeatedly in the onDraw method
            Drawable background;
            boolean initiated;

            private void init() {
                background = new ColorDrawable(Color.RED);
                initiated = true;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (!initiated) {
                    init();
                }

                // only if animation is in progress
                if (parent.getItemAnimator().isRunning()) {

                    // some items might be animating down and some items might be animating up to close the gap left by the removed item
                    // this is not exclusive, both movement can be happening at the same time

                    // find first child with translationY > 0
                    // and last one with translationY < 0
                    // we're after a rect that is not covered in recycler-view views at this point in time
                    View lastViewComingDown = null;
                    View firstViewComingUp = null;

                    // this is fixed
                    int left = 0;
                    int right = parent.getWidth();

                    // this we need to find out
                    int top = 0;
                    int bottom = 0;

                    // find relevant translating views
                    int childCount = parent.getLayoutManager().getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View child = parent.getLayoutManager().getChildAt(i);
                        // Negative translationY means the view is drawn above its final spot and
                        // is moving down; the last such child sets the gap top.
                        if (child.getTranslationY() < 0) {
                            // view is coming down
                            lastViewComingDown = child;
                        } else if (child.getTranslationY() > 0) {
                            // view is coming up
                            if (firstViewComingUp == null) {
                                // Only the first upward-moving child is kept, since its drawn top
                                // is the bottom of the gap.
                                firstViewComingUp = child;
                            }
                        }
                    }

                    // If no child is translating, top and bottom stay 0 and an empty rect is
                    // drawn.
                    if (lastViewComingDown != null && firstViewComingUp != null) {
                        // views are coming down AND going up to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    } else if (lastViewComingDown != null) {
                        // views are going down to fill the void
                        top = lastViewComingDown.getBottom() + (int) lastViewComingDown.getTranslationY();
                        bottom = lastViewComingDown.getBottom();
                    } else if (firstViewComingUp != null) {
                        // views are coming up to fill the void
                        top = firstViewComingUp.getTop();
                        bottom = firstViewComingUp.getTop() + (int) firstViewComingUp.getTranslationY();
                    }

                    background.setBounds(left, top, right, bottom);
                    background.draw(c);

                }
                // super is called after the red fill so any base decoration draws on top of it.
                super.onDraw(c, parent, state);
            }

        });
    }

}
