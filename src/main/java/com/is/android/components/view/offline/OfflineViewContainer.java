/*
 * Wraps an activity's content view in a FrameLayout that also holds an OfflineBannerView. It
 * slides that banner in and out from the bottom while animating the content's bottom margin, so
 * the content is not covered. Builder rearranges the view tree once, after setContentView, and
 * passes the container, banner and banner height to the constructor. showOfflineBanner drives the
 * animations and uses the animating flag to drop calls that arrive while an earlier sequence is
 * still running.
 */
package com.is.android.components.view.offline;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.is.android.ISApp;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class OfflineViewContainer {

    private static final int ANIM_DURATION = 300;
    /**
     * Pause in ms between the two back-online steps, during which the banner sits half visible.
     */
    private static final int ANIM_BACK_ONLINE_STEP_DELAY = 1000;
    private final OfflineBannerView offlineBannerView;
    private final FrameLayout offlineViewContainer;
    /**
     * Banner height in pixels from a dimension resource. It is used both as the banner's hidden
     * translation and as the content's bottom margin while the banner is shown.
     */
    private final int offlineBannerViewHeight;

    /**
     * Set when a sequence starts and cleared only in the last onAnimationEnd of that sequence.
     */
    boolean animating = false;

    public OfflineViewContainer(Builder builder) {
        offlineViewContainer = builder.offlineViewContainer;
        offlineBannerView = builder.offlineBannerView;
        offlineBannerViewHeight = builder.offlineBannerViewHeight;
    }

    /**
     * Depends on a network check in NetworkIds; within this class it only gates the vibrate path
     * of showOfflineBanner.
     */
    public static boolean isOfflineViewEnabled() {
        return NetworkIds.isStif();
    }

    public OfflineBannerView getOfflineBannerView() {
        return offlineBannerView;
    }

    public boolean isOfflineBannerViewDisplayed() {
        return offlineBannerView != null && offlineBannerView.getVisibility() == View.VISIBLE;
    }

    public void showOfflineBanner(final boolean show, final boolean vibrateIfAlreadyShow) {
        // Hiding a banner that is not visible is a no-op.
        if (!show && !isOfflineBannerViewDisplayed()) {
            return;
        }
        // When the banner is already visible and the feature is enabled, a repeated show either
        // returns or pulses the banner. After the pulse, execution continues to the flag check and
        // setState, which ignores the repeated offline state.
        if (show && isOfflineBannerViewDisplayed() && OfflineViewContainer.isOfflineViewEnabled()) {
            if (!vibrateIfAlreadyShow) {
                return;
            }
            offlineBannerView.animateVibration();
        }
        if (animating) {
            return;
        }
        animating = true;

        // The banner animates its own colour change only when going back online (!show).
        offlineBannerView.setState(show ? OfflineBannerView.STATE_OFFLINE : OfflineBannerView.STATE_BACK_ONLINE, !show);

        // Build placed the content view at index 0, ahead of the banner.
        final View contentView = offlineViewContainer.getChildAt(0);
        FastOutSlowInInterpolator interpolator = new FastOutSlowInInterpolator();
        if (show) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(interpolator);
            animatorSet.setDuration(ANIM_DURATION);
            // With a 48 px banner, the banner starts at translationY 48 and slides to 0. Meanwhile
            // the content's bottom margin grows from its current value to 48.
            int height = offlineBannerViewHeight;
            ObjectAnimator translationYAnimator = getTranslationYAnimator(offlineBannerView, 0);
            animatorSet.playTogether(
                    getBottomMarginValueAnimator(contentView, height),
                    translationYAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Moves the banner out of sight in the same step that makes it visible, so it
                    // never appears at its old position.
                    offlineBannerView.setTranslationY(offlineBannerViewHeight);
                    offlineBannerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    animating = false;
                }
            });
            animatorSet.start();
        } else {
            // Back online: slide half way down, wait, then hide completely
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(interpolator);
            animatorSet.setDuration(ANIM_DURATION);
            // First step with a 48 px banner: the banner slides to 24 and the margin shrinks to
            // 24, leaving half the banner showing its back-online look.
            int translationEnd = offlineBannerViewHeight / 2;
            int height = offlineBannerViewHeight / 2;
            ObjectAnimator translationYAnimator = getTranslationYAnimator(offlineBannerView, translationEnd);
            animatorSet.playTogether(
                    getBottomMarginValueAnimator(contentView, height),
                    translationYAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setInterpolator(interpolator);
                    animatorSet.setDuration(ANIM_DURATION);
                    animatorSet.setStartDelay(ANIM_BACK_ONLINE_STEP_DELAY);
                    // Second step, after the 1000 ms delay: the banner slides on to 48, fully out,
                    // and the margin returns to 0. Then the banner becomes GONE and animating is
                    // cleared.
                    int currentValue = offlineBannerViewHeight;
                    ObjectAnimator translationYAnimator = getTranslationYAnimator(offlineBannerView, currentValue);
                    animatorSet.playTogether(
                            getBottomMarginValueAnimator(contentView, 0),
                            translationYAnimator);
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            offlineBannerView.setVisibility(View.GONE);
                            animating = false;
                        }
                    });
                    animatorSet.start();
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Given only an end value, ObjectAnimator takes the view's current translationY as the start
     * value when the animation starts.
     */
    private static ObjectAnimator getTranslationYAnimator(View view, int endValue) {
        return ObjectAnimator.ofFloat(view,
                "translationY", new float[]{endValue});
    }

    private static ValueAnimator getBottomMarginValueAnimator(final View view, int endBottomMargin) {
        // The cast holds because build added the content view with FrameLayout.LayoutParams. The
        // start margin is captured when this method is called, so the second back-online step,
        // built in the first step's end callback, starts from 24 in the 48 px example.
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(params.bottomMargin,
                endBottomMargin);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Mutates the shared params object in place and requests layout, so each frame's
                // margin takes effect.
                params.bottomMargin = (Integer) valueAnimator.getAnimatedValue();
                view.requestLayout();
            }
        });
        return valueAnimator;
    }

    public static class Builder {

        private Activity activity;
        private FrameLayout offlineViewContainer;
        private OfflineBannerView offlineBannerView;
        private ViewGroup rootView;
        private int offlineBannerViewHeight;

        public Builder(Activity activity) {
            this.rootView = (ViewGroup) activity.findViewById(android.R.id.content);
            this.activity = activity;
        }

        /**
         * Can run only once, because activity is cleared at the end and a second call throws here.
         */
        public OfflineViewContainer build() {
            if (activity == null) {
                throw new RuntimeException("please pass an activity");
            }

            // Fails unless setContentView has already added a child under android.R.id.content.
            if (rootView == null || rootView.getChildCount() == 0) {
                throw new RuntimeException(
                        "You have to set your layout for this activity with setContentView() first.");
            }
            // Passing rootView with attach set to false only supplies layout params; the container
            // is attached later.
            offlineViewContainer = (FrameLayout) activity
                    .getLayoutInflater()
                    .inflate(R.layout.layout_offline_container,
                            rootView, false);
            offlineBannerViewHeight = ISApp.getAppContext().getResources().getDimensionPixelSize(R.dimen.offline_banner_view_height);

            View view = rootView.getChildAt(0);
            // If the content view is itself a FrameLayout with the offline_container id, every
            // child of the root is removed; otherwise only that first child is detached.
            boolean forceOfflineContainer = view instanceof FrameLayout && view.getId() == R.id.offline_container;

            // The inflated layout's first child must be the OfflineBannerView. The content view is
            // then inserted before it at index 0, so the banner is drawn on top.
            offlineBannerView = (OfflineBannerView) offlineViewContainer
                    .getChildAt(0);

            if (!forceOfflineContainer) {
                rootView.removeView(view);
            } else {
                rootView.removeAllViews();
            }

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            offlineViewContainer.addView(view, 0, layoutParams);
            rootView.addView(offlineViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            OfflineViewContainer offlineViewContainer = new OfflineViewContainer(this);
            // Drops the activity reference so the builder no longer holds it once the container is
            // built.
            activity = null;
            return offlineViewContainer;
        }
    }
}
