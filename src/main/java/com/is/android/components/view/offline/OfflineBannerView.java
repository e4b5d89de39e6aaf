/*
 * Banner that shows either an offline look (colours, text, icon and a row of buttons) or a
 * back-online look, switched through setState, plus a short bouncing scale pulse through
 * animateVibration. Every constructor inflates the internal layout into this frame, caches its
 * child views, then forces the offline state without animation. setState relies on those cached
 * views being set. viewState starts at 0, which matches neither constant, so that first call is
 * never skipped.
 */
package com.is.android.components.view.offline;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import com.is.android.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class OfflineBannerView extends FrameLayout {

    public static final int STATE_OFFLINE = 1;
    public static final int STATE_BACK_ONLINE = 2;
    /**
     * Created lazily on the first animateVibration call and reused afterwards.
     */
    protected ObjectAnimator vibrateAnim;
    TextView offlineText;
    ImageView offlineIcon;
    View rootLayout;
    View offlinePlansButton;
    View offlineFavoriteJourneysButton;
    View offlineButtonsLayout;

    private int viewState;

    public OfflineBannerView(Context context) {
        super(context);
        init();
    }

    public OfflineBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OfflineBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        View layout = inflate(getContext(), R.layout.layout_internal_offline_banner_view, this);
        initViews(layout);

        setState(STATE_OFFLINE, false);
    }

    private void initViews(View layout) {
        rootLayout = layout.findViewById(R.id.rootLayout);
        offlineIcon = layout.findViewById(R.id.offline_icon);
        offlineText = layout.findViewById(R.id.offline_text);
        offlinePlansButton = layout.findViewById(R.id.offline_plan);
        offlineFavoriteJourneysButton = layout.findViewById(R.id.offline_favorite_journey);
        offlineButtonsLayout = layout.findViewById(R.id.offline_buttons_layout);
        offlinePlansButton.setOnClickListener(v -> onPlansOnClick());
        offlineFavoriteJourneysButton.setOnClickListener(v -> onFavoriteJourneysOnClick());
    }

    public void setState(@ViewState int viewState, boolean displayAnimation) {
        // A repeated call with the same state does nothing, so displayAnimation only matters when
        // the state actually changes.
        if (this.viewState == viewState) {
            return;
        }
        this.viewState = viewState;

        if (viewState == STATE_OFFLINE) {

            rootLayout.setBackgroundColor(getBgColorOffline());
            offlineText.setText(R.string.offline_banner_view_text_offline);
            offlineText.setTextColor(getResources().getColor(R.color.offline_text_offline));
            offlineIcon.setImageResource(R.drawable.ico_no_connect_orange);

            offlineButtonsLayout.setVisibility(View.VISIBLE);
            // Alpha is reset because the animated back-online path fades the buttons to 0 and
            // leaves them at that alpha.
            offlineButtonsLayout.setAlpha(1f);
        } else {

            if (displayAnimation) {
                // Fades the background from the offline colour to the online colour over 300 ms.
                // ArgbEvaluator blends the packed colour ints channel by channel, and each frame's
                // value is applied to rootLayout.
                final ValueAnimator titleAnimation = ValueAnimator
                        .ofObject(new ArgbEvaluator(), getBgColorOffline(),
                                getBgColorOnline());
                titleAnimation.addUpdateListener(animator -> rootLayout.setBackgroundColor((Integer) animator.getAnimatedValue()));
                titleAnimation.setDuration(300).start();

                // The buttons fade out over the same 300 ms and only become INVISIBLE at the end,
                // so they keep their layout space and the fade stays visible.
                offlineButtonsLayout.animate()
                        .alpha(0f)
                        .setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        offlineButtonsLayout
                                .setVisibility(INVISIBLE);
                    }
                });
            } else {
                // Without animation, the final colour and visibility are applied at once.
                rootLayout.setBackgroundColor(getBgColorOnline());
                offlineButtonsLayout.setVisibility(View.INVISIBLE);
            }

            offlineText.setText(R.string.offline_banner_view_text_online);
            offlineText.setTextColor(getResources().getColor(R.color.offline_text_online));
            offlineIcon.setImageResource(R.drawable.ico_connect);
        }
    }

    private int getBgColorOffline() {
        return ContextCompat.getColor(getContext(), R.color.offline_bg_offline);
    }

    private int getBgColorOnline() {
        return ContextCompat.getColor(getContext(), R.color.offline_bg_online);
    }

    void onPlansOnClick() {
    }

    void onFavoriteJourneysOnClick() {
        Bundle extras = new Bundle();
        extras.putInt("extra_start_tab_type", 1);
    }

    /**
     * Restricts the first argument of setState to the two constants at compile time; source
     * retention leaves nothing at runtime.
     */
    @IntDef({STATE_OFFLINE, STATE_BACK_ONLINE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    public void animateVibration() {
        // A pulse already in progress is not restarted, so calls made while it runs are ignored.
        if (vibrateAnim != null && vibrateAnim.isRunning()) {
            return;
        }

        if (vibrateAnim == null) {
            initAnimVibration();
        }
        vibrateAnim.start();
    }

    private ObjectAnimator initAnimVibration() {
        // Scales the whole banner from 103% back to 100% on both axes over 600 ms; the bounce
        // interpolator makes it settle with a few rebounds.
        vibrateAnim = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1.03f, 1.0f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.03f, 1.0f));
        vibrateAnim.setInterpolator(new BounceInterpolator());
        vibrateAnim.setDuration(600);
        return vibrateAnim;
    }
}
