/*
 * Stops an app bar's collapsing toolbar from scrolling while the content's list is empty, on top
 * of the standard scrolling-view layout below an AppBarLayout. On a dependency change it finds the
 * first RecyclerView inside the scrolling child, and if the adapter is empty it clears the
 * toolbar's scroll flags. An adapter observer then clears or restores the flags as the list
 * empties or fills. The saved flags live in scrollFlags, which disableScrollFlags and
 * restoreScrollFlags share, and the observer is unregistered when the child leaves the window.
 */
package com.is.android.views.base.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calberio.log.Timber;

public class NonEmptyScrollingViewBehavior extends AppBarLayout.ScrollingViewBehavior {
    /**
     * Last non-zero flags read from the collapsing toolbar; 0 means nothing is saved, and the
     * observer then skips restoring.
     */
    private int scrollFlags;
    /**
     * Set-up in onDependentViewChanged runs only while this is null, so it is retried on each
     * change until a RecyclerView with an adapter is found.
     */
    private RecyclerView.AdapterDataObserver observer;

    public NonEmptyScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // Cleared so that a later dependency change registers a fresh observer.
        observer = null;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (observer == null) {
            RecyclerView view = findFirstRecyclerView(child);
            if (view != null && view.getAdapter() != null) {
                final RecyclerView.Adapter adapter = view.getAdapter();
                // A RecyclerView without an adapter is skipped until one is set.
                if (adapter.getItemCount() == 0) {
                    if (dependency instanceof AppBarLayout) {
                        disableScrollFlags(dependency);
                    }
                }
                if (observer == null) {
                    // Only onChanged is overridden, so only full data-set change notifications
                    // update the flags.
                    observer = new RecyclerView.AdapterDataObserver() {
                        @Override
                        public void onChanged() {
                            RecyclerView view = findFirstRecyclerView(child);
                            if (view != null) {
                                if (view.getAdapter().getItemCount() == 0) {
                                    if (dependency instanceof AppBarLayout) {
                                        disableScrollFlags(dependency);
                                    }
                                } else {
                                    // Restoring needs a saved set, so flags of 0 are not written
                                    // back here.
                                    if (scrollFlags != 0 && dependency instanceof AppBarLayout) {
                                        restoreScrollFlags(dependency);
                                    }
                                }
                            }
                        }
                    };
                }
                // A final copy is captured so the detach listener unregisters this exact observer
                // even after the field is reset.
                final RecyclerView.AdapterDataObserver registeredObserver = observer;
                adapter.registerAdapterDataObserver(registeredObserver);
                child.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Nothing to do
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // RecyclerView throws IllegalStateException when the observer is not
                        // registered; the exception is logged and ignored.
                        try {
                            adapter.unregisterAdapterDataObserver(registeredObserver);
                        } catch (IllegalStateException e) {
                            Timber.d(e);
                        }
                    }
                });
            }

        }
        // The base behaviour still repositions the child below the app bar on each change.
        return super.onDependentViewChanged(parent, child, dependency);
    }

    private void restoreScrollFlags(View dependency) {
        CollapsingToolbarLayout collapsingToolbarLayout = findFirstCollapsingToolbar(dependency);
        if (collapsingToolbarLayout != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
            params.setScrollFlags(scrollFlags);
            collapsingToolbarLayout.setLayoutParams(params);
            // Marks the toolbar to be laid out again on the next layout pass.
            collapsingToolbarLayout.forceLayout();
        }
    }

    private void disableScrollFlags(View dependency) {
        CollapsingToolbarLayout collapsingToolbarLayout = findFirstCollapsingToolbar(dependency);
        if (collapsingToolbarLayout != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
            // The current flags are saved only when non-zero, so disabling twice keeps them.
            if (params.getScrollFlags() != 0) {
                scrollFlags = params.getScrollFlags();
            }
            params.setScrollFlags(0);
            collapsingToolbarLayout.setLayoutParams(params);
            collapsingToolbarLayout.forceLayout();
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null.
     */
    private RecyclerView findFirstRecyclerView(View child) {
        if (child instanceof RecyclerView) {
            return (RecyclerView) child;
        }
        if (child instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) child).getChildCount(); i++) {
                View nestedChild = ((ViewGroup) child).getChildAt(i);
                nestedChild = findFirstRecyclerView(nestedChild);
                if (nestedChild != null) {
                    return findFirstRecyclerView(nestedChild);
                }
            }
        }
        return null;
    }

    /**
     * Goes down only into the first child that is a ViewGroup and returns that branch's result.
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
