/*
 * Lets an app bar in a CoordinatorLayout start at a set initial height and be dragged or flung
 * taller, up to the full height the parent offers, and back again. onMeasureChild caps the bar at
 * behavior_initialHeight and stores the parent height in mOriginalHeight; every later resize stays
 * between these two limits. When isImplementationSupported is true, touches that start on the view
 * named by behavior_draggableLayout are tracked through the intercept and touch callbacks and
 * turned into height changes by resize, and a release hands the velocity to FlingRunnable.
 * Otherwise the stock AppBarLayout handling runs. During a drag the first
 * CollapsingToolbarLayout's scroll flags are cleared, and they are put back on release or when a
 * fling ends.
 */
package com.is.android.views.base.behaviour;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;
import androidx.dynamicanimation.animation.FloatValueHolder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;

import gs.maps.nestedscroll.NestedScrollMapView;

/**
 * Drag state (mLastMotionY, mActivePointerId, mIsBeingDragged and mVelocityTracker) is shared by
 * onInterceptTouchEvent and onTouchEvent, so a gesture one of them starts can be continued by the
 * other.
 */
public class ExpandableMapBehavior extends AppBarLayout.Behavior {

    /**
     * Marks that no pointer is being followed, so move events are ignored until a down inside the
     * draggable view sets an id.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Stays -1 until the first touch callback reads the scaled slop from ViewConfiguration.
     */
    private int mTouchSlop = -1;
    private VelocityTracker mVelocityTracker;
    private int mLastMotionY;
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Full height offered by the parent's measure spec; it is the upper bound for a drag or a
     * fling.
     */
    private int mOriginalHeight;
    /**
     * True while the app bar is scrolled away from offset 0; isResizable refuses to resize in that
     * case.
     */
    private boolean mOffsetChanged;
    /**
     * Scroll flags saved from the collapsing toolbar while they are cleared for a drag; 0 means
     * nothing is saved.
     */
    private int scrollFlags;
    private FlingRunnable mFlingRunnable;
    /**
     * Collapsed height in pixels from behavior_initialHeight; a value of 0 or less turns the
     * custom measuring off.
     */
    private int mInitialHeight;

    /**
     * Gate for the custom touch handling; while it is false, both touch callbacks delegate
     * straight to AppBarLayout.Behavior.
     */
    private boolean isImplementationSupported = false;
    /**
     * Id of the view that must contain the down event for a drag to start; it is 0 when the
     * attribute is absent.
     */
    private final int mDraggableViewId;

    private boolean mIsBeingDragged;

    public ExpandableMapBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);

        // get styleable attributes
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableMapBehavior);
        mInitialHeight = ta.getDimensionPixelSize(R.styleable.ExpandableMapBehavior_behavior_initialHeight, 0);
        mDraggableViewId = ta.getResourceId(R.styleable.ExpandableMapBehavior_behavior_draggableLayout, 0);
        ta.recycle();
    }

    /**
     * Example: the parent offers 1200 px and initialHeight is 300, so the child is measured
     * against AT_MOST 300, and true tells CoordinatorLayout the child is measured. If the parent
     * offers 300 or less, the stock measuring runs, though mOriginalHeight is still updated.
     */
    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, AppBarLayout child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        if (mInitialHeight <= 0) {
            return false;
        }
        mOriginalHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
        if (mOriginalHeight > mInitialHeight) {
            parentHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(mInitialHeight, View.MeasureSpec.AT_MOST);
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
            // Registered on each capped measure pass, so mOffsetChanged follows the bar's collapse
            // offset.
            child.addOnOffsetChangedListener(mOffsetChangeListener);
            return true;
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /**
     * Pre-scrolls from a NestedScrollMapView never reach the base behaviour, so panning the map
     * does not collapse or expand the app bar, and consumed is left untouched.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        if (!(target instanceof NestedScrollMapView)) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    /**
     * Returns true, taking the gesture from the children, only after a vertical move beyond touch
     * slop follows a down inside the draggable view. The base behaviour still sees each event that
     * gets past the early return, so its own state stays current, but its answer is ignored.
     */
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (!isImplementationSupported) {
            return super.onInterceptTouchEvent(parent, child, ev);
        }
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        // A move during an active drag is claimed at once, without updating the tracker or the
        // base behaviour.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && mIsBeingDragged) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new down always clears any leftover drag; tracking only starts if the down
                // lands inside the draggable view.
                mIsBeingDragged = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final View slidingView = parent.findViewById(mDraggableViewId);
                if (slidingView != null) {
                    if (parent.isPointInChildBounds(slidingView, x, y)) {
                        mLastMotionY = y;
                        mActivePointerId = ev.getPointerId(0);
                        ensureVelocityTracker();
                        // Scroll flags are cleared right away so the collapsing toolbar does not
                        // scroll while the bar is being resized.
                        toggleScrollFlags(child, false);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless a down inside the draggable view has set the pointer.
                if (mActivePointerId == INVALID_POINTER) {
                    break;
                }
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                // -1 means the tracked pointer is not part of this event.
                if (pointerIndex == -1) {
                    break;
                }
                final int y1 = (int) ev.getY(pointerIndex);
                final int yDiff = Math.abs(y1 - mLastMotionY);
                // Example: slop is 8 and the down was at y=100. A move to 105 gives 5, so no drag
                // starts. A move to 112 gives 12, so the drag starts and 112 becomes the new
                // reference.
                if (yDiff > mTouchSlop) {
                    mIsBeingDragged = true;
                    mLastMotionY = y1;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                if (mVelocityTracker != null) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                break;
        }
        // The tracker only exists from a qualifying down until the next up or cancel, so only
        // those events feed the velocity.
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
        super.onInterceptTouchEvent(parent, child, ev);
        return mIsBeingDragged;
    }

    /**
     * Handles the gesture after interception, or when no child took the down. A down is handled
     * here only if it falls in the draggable view while the bar is resizable; other events go to
     * the base behaviour.
     */
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (!isImplementationSupported) {
            return super.onTouchEvent(parent, child, ev);
        }
        if (mTouchSlop < 0) {
            mTouchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();
                final View slidingView = parent.findViewById(mDraggableViewId);
                // If any of the three checks fails, the down goes to the base behaviour and the
                // drag fields are left as they were.
                if (slidingView == null || !parent.isPointInChildBounds(slidingView, x, y) || !isResizable(child)) {
                    return super.onTouchEvent(parent, child, ev);
                }
                mLastMotionY = y;
                mActivePointerId = ev.getPointerId(0);
                ensureVelocityTracker();
                break;
            case MotionEvent.ACTION_MOVE:
                // With no tracked pointer, mActivePointerId is -1 and findPointerIndex returns -1,
                // so the base behaviour takes the move.
                final int pointerIndex = ev.findPointerIndex(mActivePointerId);
                if (pointerIndex == -1) {
                    return super.onTouchEvent(parent, child, ev);
                }
                final int y1 = (int) ev.getY(pointerIndex);
                int dy = y1 - mLastMotionY;
                if (!mIsBeingDragged) {
                    // The slop is subtracted from the first step so the bar does not jump by it.
                    // With slop 8, a first dy of 30 resizes by 22, and -30 resizes by -22.
                    if (Math.abs(dy) > mTouchSlop) {
                        mIsBeingDragged = true;
                        if (dy > 0) {
                            dy -= mTouchSlop;
                        } else {
                            dy += mTouchSlop;
                        }
                    }
                }
                // mLastMotionY only advances when a resize happens, so distance moved while the
                // bar is not resizable carries into the next dy.
                if (mIsBeingDragged && isResizable(child)) {
                    mLastMotionY = y1;
                    resize(child, dy, getMaxResizeOffset(child), getMinResizeOffset(child));
                    break;
                }
                return super.onTouchEvent(parent, child, ev);
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second (units of 1000), taken for the tracked pointer
                // and passed to fling.
                if (mVelocityTracker != null && isResizable(child)) {
                    mVelocityTracker.addMovement(ev);
                    mVelocityTracker.computeCurrentVelocity(1000);
                    fling(child, mVelocityTracker.getYVelocity(mActivePointerId));
                } else {
                    return super.onTouchEvent(parent, child, ev);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Reached on cancel, and on up after a fling has started. The drag state resets
                // and the saved scroll flags go back; the tracker is recycled only while
                // isResizable still holds.
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                toggleScrollFlags(child, true);
                if (mVelocityTracker != null && isResizable(child)) {
                    mVelocityTracker.recycle();
                    mVelocityTracker = null;
                }
                return super.onTouchEvent(parent, child, ev);
            default:
                break;
        }
        if (mVelocityTracker != null) {
            mVelocityTracker.addMovement(ev);
        }
        // Claims the event while the bar can still be resized; otherwise the base behaviour
        // decides.
        return isResizable(child) || super.onTouchEvent(parent, child, ev);
    }

    /**
     * True when the bar is not scrolled and either is below full height without an upward velocity
     * or is above the initial height without a downward velocity; a positive yVel means the finger
     * moves down. Example with initial 300, original 1200 and no tracker: height 300 counts as
     * minimized (300 < 1200) and height 1200 as maximized, so each end stays resizable only in the
     * direction that leaves it.
     */
    private boolean isResizable(View child) {
        float yVel = 0;
        if (mVelocityTracker != null) {
            mVelocityTracker.computeCurrentVelocity(1000);
            yVel = mVelocityTracker.getYVelocity(mActivePointerId);
        }
        boolean isMinimized = child.getHeight() < mOriginalHeight && yVel >= 0;
        boolean isMaximized = child.getHeight() > mInitialHeight && yVel <= 0;
        return isMaximized && !mOffsetChanged || isMinimized && !mOffsetChanged;
    }

    /**
     * Any non-zero offset marks the bar as partly collapsed by scrolling.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetChangeListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            mOffsetChanged = verticalOffset != 0;
        }
    };

    private void ensureVelocityTracker() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * The change, zero or negative, that brings the bar down to mInitialHeight; for example,
     * height 500 with initial 300 gives -200.
     */
    private int getMinResizeOffset(View child) {
        return mInitialHeight - child.getHeight();
    }

    /**
     * The change that brings the bar up to mOriginalHeight; for example, height 500 with original
     * 1200 gives 700.
     */
    private int getMaxResizeOffset(View child) {
        return mOriginalHeight - child.getHeight();
    }

    /**
     * Adds dy to the bar's layout height, clamped to the two offsets. With height 500, max 700 and
     * min -200: dy 50 gives 550, dy 900 gives 1200, and dy -250 gives 300. A dy of 0 takes the
     * lower branch and sets the current height again.
     */
    private void resize(AppBarLayout child, int dy, int maxResizeOffset, int minResizeOffset) {
        if (dy > 0) {
            if (dy <= maxResizeOffset) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                params.height = child.getHeight() + dy;
                child.setLayoutParams(params);
            } else {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                params.height = child.getHeight() + maxResizeOffset;
                child.setLayoutParams(params);
            }
        } else {
            if (dy >= minResizeOffset) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                params.height = child.getHeight() + dy;
                child.setLayoutParams(params);
            } else {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                params.height = child.getHeight() + minResizeOffset;
                child.setLayoutParams(params);
            }
        }
    }

    /**
     * Only one pending FlingRunnable is kept: a posted one that has not run yet is removed before
     * the new one is posted for the next animation frame.
     */
    private void fling(AppBarLayout layout, float velocityY) {
        if (mFlingRunnable != null) {
            layout.removeCallbacks(mFlingRunnable);
            mFlingRunnable = null;
        }
        mFlingRunnable = new FlingRunnable(layout, velocityY);
        ViewCompat.postOnAnimation(layout, mFlingRunnable);
    }

    /**
     * Holds the release velocity and runs on the next frame, so the start height is read at that
     * moment.
     */
    private class FlingRunnable implements Runnable {
        private final AppBarLayout mLayout;
        private float mVelocity;

        FlingRunnable(AppBarLayout layout, float velocityY) {
            mLayout = layout;
            mVelocity = velocityY;
        }

        @Override
        public void run() {
            // Adding the min and max offsets to the current height gives exactly mInitialHeight
            // and mOriginalHeight as the animation bounds.
            int yOffset = mLayout.getHeight();
            DynamicAnimation flingAnimation = new FlingAnimation(new FloatValueHolder())
                    .setStartVelocity(mVelocity)
                    .setFriction(.5f)
                    .setMinValue(yOffset + getMinResizeOffset(mLayout))
                    .setMaxValue(yOffset + getMaxResizeOffset(mLayout))
                    .setStartValue(yOffset);
            // Each frame writes the rounded animated value as the layout height.
            flingAnimation.addUpdateListener((dynamicAnimation, value, velocity) -> {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mLayout.getLayoutParams();
                params.height = Math.round(value);
                mLayout.setLayoutParams(params);
            });
            // Scroll flags are restored whether the fling finishes or is cancelled.
            flingAnimation.addEndListener((dynamicAnimation, canceled, value, velocity) -> toggleScrollFlags(mLayout, true));
            flingAnimation.start();
        }
    }

    /**
     * Disabling saves the current flags unless they are already 0, in which case an earlier saved
     * set is kept, and then clears them. Enabling writes the saved flags back, or keeps the
     * current ones if nothing was saved.
     */
    private void toggleScrollFlags(AppBarLayout appBar, boolean enabled) {
        CollapsingToolbarLayout collapsingToolbarLayout = findFirstCollapsingToolbar(appBar);
        if (collapsingToolbarLayout != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
            if (!enabled) {
                scrollFlags = params.getScrollFlags() == 0 ? scrollFlags : params.getScrollFlags();
                params.setScrollFlags(0);
            } else {
                params.setScrollFlags(scrollFlags == 0 ? params.getScrollFlags() : scrollFlags);
            }
            collapsingToolbarLayout.setLayoutParams(params);
        }
    }

    /**
     * Depth-first search that goes down only into the first child that is a ViewGroup and returns
     * whatever that branch returns; it gives null when the start view is neither a
     * CollapsingToolbarLayout nor a ViewGroup with a ViewGroup child.
     */
    private CollapsingToolbarLayout findFirstCollapsingToolbar(View child) {
        if (child instanceof CollapsingToolbarLayout) {
            return (CollapsingToolbarLayout) child;
        }
        if (child instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) child).getChildCount(); i++) {
                View nestedChild = ((ViewGroup) child).getChildAt(i);
                if (nestedChild instanceof ViewGroup) {
                    return findFirstCollapsingToolbar(nestedChild);
                }
            }
        }
        return null;
    }
}
