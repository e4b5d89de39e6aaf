/*
 * Empty-favorites placeholder view: every constructor inflates one of two layouts chosen by a
 * network check, then looks up an action button and a star image inside it. If a boolean resource
 * enables the icon, the star is shown and its animated drawable is started; otherwise the star is
 * hidden. restartAnimation repeats the show-and-start step later, and setActionButton wires a
 * click listener onto the inflated button.
 */
package com.is.android.views.favorites;

import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class FavoriteDestinationPlaceHolderLayout extends RelativeLayout {

    private Button actionButton;
    private ImageView star;


    public FavoriteDestinationPlaceHolderLayout(Context context) {
        super(context);
        init(context);
    }

    public FavoriteDestinationPlaceHolderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteDestinationPlaceHolderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs after each super constructor, so getContext() used by getLayoutId is already set.
     * Inflating with this as root attaches the layout's views as children, which is what lets
     * findViewById find them; either id may be missing from the chosen layout, hence the null
     * checks.
     */
    protected void init(Context context) {
        inflate(context, getLayoutId(), this);

        actionButton = findViewById(R.id.buttonEmptyView);
        star = findViewById(R.id.img_star);

        if (star != null) {
            if (context.getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon)) {
                star.setVisibility(View.VISIBLE);
                // Only an AnimatedVectorDrawable is started; any other drawable is simply shown
                // static.
                if (star.getDrawable() instanceof AnimatedVectorDrawable) {
                    AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) star.getDrawable();
                    animatedVectorDrawable.start();
                }
            } else {
                star.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Looks the star up again, then shows and restarts it when the flag is on; unlike init, a
     * false flag leaves its visibility unchanged.
     */
    public void restartAnimation() {
        star = findViewById(R.id.img_star);
        if (star != null) {
            if (getContext().getResources().getBoolean(R.bool.has_empty_favorite_list_with_icon)) {
                star.setVisibility(View.VISIBLE);
                if (star.getDrawable() instanceof AnimatedVectorDrawable) {
                    AnimatedVectorDrawable animatedVectorDrawable = (AnimatedVectorDrawable) star.getDrawable();
                    animatedVectorDrawable.start();
                }
            }
        }
    }

    private int getLayoutId() {
        if (NetworkIds.isStif(getContext())) {
            return R.layout.stif_empty_view_partial;
        } else {
            return R.layout.favorite_no_favorite_layout;
        }
    }


    /**
     * Does nothing when the inflated layout has no view with the button id.
     */
    public void setActionButton(View.OnClickListener onClickListener) {
        if (actionButton != null) {
            actionButton.setOnClickListener(onClickListener);
        }
    }
}
