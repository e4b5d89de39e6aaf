/*
 * Placeholder shown for the no-favorites case: each constructor passes to init, which inflates one
 * of two layouts into this ConstraintLayout, chosen at that moment by NetworkIds.isStif().
 */
package com.is.android.views.schedules.favoritesv2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.is.android.R;
import com.is.android.domain.network.NetworkIds;

public class FavoriteNextDepartureV2PlaceHolder extends ConstraintLayout {


    public FavoriteNextDepartureV2PlaceHolder(Context context) {
        super(context);
        init(context);
    }

    public FavoriteNextDepartureV2PlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteNextDepartureV2PlaceHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Runs from every constructor after super, so the layout is inflated once per view, with this
     * view as its root.
     */
    protected void init(Context context) {
        inflate(context, getLayoutId(), this);
    }

    private int getLayoutId() {
        if (NetworkIds.isStif()) {
            return R.layout.favorite_next_departures_no_favorites_stif_layout;
        }
        return R.layout.favorite_next_departures_no_favorites_layout;
    }

}
