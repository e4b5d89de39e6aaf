/*
 * A toggle view that inflates an icon layout and flips between checked and unchecked looks on each
 * tap. A tap flips checked, calls update to recolor background and icon and reset the
 * accessibility description, then forwards the click to the caller's listener. An icon size given
 * to the four-argument constructor is applied whenever an image is set. setMode must come before
 * the first tap or setChecked, since update reads mode.
 */
package com.is.android.views.trip.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.domain.network.NetworkIds;
import com.is.android.tools.Tools;

public class IconModeLayout extends LinearLayout {

    /**
     * Default listener, so the tap handler can call onClickListener without a null check; the
     * four-argument constructor keeps it when passed null.
     */
    private static final View.OnClickListener NO_OP_CLICK_LISTENER = v -> {
    };
    private ImageView button;
    private View rootView;
    /**
     * Icon tint when unchecked: a fixed color on the isStif network, otherwise
     * networkPrimaryColor; both tints are set in init.
     */
    private int colorImageUnPressed;
    private int colorImagePressed;
    private boolean checked;
    private View.OnClickListener onClickListener = NO_OP_CLICK_LISTENER;
    private Modes mode;
    private int iconWidth;
    private int iconHeight;

    public IconModeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconModeLayout(Context context) {
        super(context);
        init();
    }

    public IconModeLayout(Context context, View.OnClickListener onClickListener, int iconWidth, int iconHeight) {
        super(context);
        setIconDimensions(iconWidth, iconHeight);
        init();
        if (onClickListener != null) {
            this.onClickListener = onClickListener;
        }
    }

    private void setIconDimensions(int iconWidth, int iconHeight) {
        this.iconWidth = iconWidth;
        this.iconHeight = iconHeight;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        update();
    }


    public void setImageDrawable(Drawable drawable) {
        button.setImageDrawable(drawable);
        // Strips any color filter the new drawable carries, then applies the stored icon size if
        // one was given.
        button.getDrawable().clearColorFilter();
        onImageSet();
    }

    public void setImageIcon(@DrawableRes int resId) {
        button.setImageResource(resId);
        onImageSet();
    }

    private void onImageSet() {
        // iconWidth stays 0 unless the four-argument constructor set it, so views built from XML
        // or the one-argument constructor keep the inflated size.
        if (iconWidth != 0) {
            setSize(button);
        }
    }

    private void setSize(View imageView) {
        imageView.setLayoutParams(new LayoutParams(iconWidth, iconHeight));
        imageView.requestLayout();
        // A wider-than-tall icon, such as 40 by 24, gets a rounded background and 4dp padding on
        // every side; square or tall icons keep the inflated background.
        if (iconWidth > iconHeight) {
            rootView.setBackgroundResource(R.drawable.roundbottomtrip_corners);
            int padding = (int) Tools.convertDpToPixel(4, getContext());
            button.setPadding(padding, padding, padding, padding);
        }
    }

    private void update() {
        int colorDrawable = checked ? colorImagePressed : colorImageUnPressed;
        // The background color argument is always networkPrimaryColor; only the icon tint depends
        // on checked.
        changeStatusMode(checked, colorDrawable, getContext().getResources().getColor(R.color.networkPrimaryColor));
        if (checked) {
            // The description is the activate or desactivate string, a space, then mode.getMode().
            setContentDescription(getContext().getResources().getString(R.string.activate) + " " + mode.getMode());
        } else {
            setContentDescription(getContext().getResources().getString(R.string.desactivate) + " " + mode.getMode());
        }
    }

    private void init() {
        inflate(getContext(), R.layout.icon_mode_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        // The state is flipped and redrawn before the outer listener runs, so that listener sees
        // the new isChecked value.
        setOnClickListener(v -> {
            checked = !checked;
            update();
            onClickListener.onClick(v);
        });

        colorImagePressed = Color.WHITE;
        colorImageUnPressed = NetworkIds.isStif() ?
                Color.parseColor("#164b9c") : ContextCompat.getColor(getContext(), R.color.networkPrimaryColor);
        button = findViewById(R.id.button);
        rootView = findViewById(R.id.rootView);
    }

    private void changeStatusMode(boolean active, int colorImage, int colorDrawable) {

        // Requires the root background to be a GradientDrawable. Unchecked gives a transparent
        // fill with a 2dp stroke in colorDrawable; checked fills it with colorDrawable.
        if (!active) {
            ((GradientDrawable) rootView.getBackground()).setColor(Color.TRANSPARENT);
            ((GradientDrawable) rootView.getBackground()).setStroke((int) Tools.convertDpToPixel(2, getContext()), colorDrawable);
        } else {
            ((GradientDrawable) rootView.getBackground()).setColor(colorDrawable);
        }
        // Tints the icon white when checked, colorImageUnPressed otherwise.
        button.setColorFilter(colorImage);
    }

    public Modes getMode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }
}
