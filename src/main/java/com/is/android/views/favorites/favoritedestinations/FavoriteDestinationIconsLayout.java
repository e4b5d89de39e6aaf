/*
 * Horizontal row of icon views with one child per active favorite icon, each child getting an
 * equal share of the width. Selection lives in each child's checked flag: select checks a child,
 * updateLayout unchecks the others, and isIconSelected and getTypeFavoriteSelected read the flags
 * back. setListener forwards one listener to every child, and disableIcons removes their click
 * handling so a preset icon cannot be changed.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDestinationIconsLayout extends LinearLayout {

    private List<FavoriteDestinationIconLayout> favoriteDestinationIconLayouts;

    public FavoriteDestinationIconsLayout(Context context) {
        super(context);
        init();
    }

    public FavoriteDestinationIconsLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public FavoriteDestinationIconsLayout(
            Context context,
            AttributeSet attributeSet,
            int defStyle
    ) {
        super(context, attributeSet, defStyle);
        init();
    }

    /**
     * Every constructor ends here, so the icons exist before any caller uses select or
     * setListener.
     */
    private void init() {
        favoriteDestinationIconLayouts = new ArrayList<>();
        setOrientation(LinearLayout.HORIZONTAL);
        addFavoriteIcons();
    }

    /**
     * Turns off clicking on every child but keeps the current checked state.
     */
    public void disableIcons() {
        if (favoriteDestinationIconLayouts == null) {
            return;
        }
        for (FavoriteDestinationIconLayout iconLayout : favoriteDestinationIconLayouts) {
            iconLayout.removeClick();
        }
    }

    private void addFavoriteIcons() {
        FavoriteDestinationIconLayout iconLayout;
        favoriteDestinationIconLayouts = new ArrayList<>();
        // In the layout editor preview, children get no icon but are still sized and added.
        for (FavoritePlace.Icon iconFav : FavoritePlace.Icon.getActiveIcons()) {
            iconLayout = new FavoriteDestinationIconLayout(getContext());
            if (!isInEditMode()) {
                iconLayout.setIcon(iconFav);
            }
            iconLayout.setSmallWithoutText();
            iconLayout.updateLayout();
            addView(iconLayout, getFavLayoutParams());
            favoriteDestinationIconLayouts.add(iconLayout);
        }
    }

    /**
     * Zero width with weight 1 gives each icon an equal share of the row, with 8dp of margin on
     * each side.
     */
    private LayoutParams getFavLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT,
                1.0f
        );
        layoutParams.leftMargin = (int) Tools.convertDpToPixel(8, getContext());
        layoutParams.rightMargin = (int) Tools.convertDpToPixel(8, getContext());
        return layoutParams;
    }

    /**
     * Unchecks every child except the one for the given icon, leaving that one unchanged.
     */
    public void updateLayout(FavoritePlace.Icon iconFav) {
        for (FavoriteDestinationIconLayout iconLayout : favoriteDestinationIconLayouts) {
            if (iconLayout.getTypeFavorite() != iconFav) {
                iconLayout.setChecked(false);
            }
        }
    }

    /**
     * Only checks the matching child; the other children keep their state.
     */
    public void select(FavoritePlace.Icon iconFavId) {
        for (FavoriteDestinationIconLayout iconLayout : favoriteDestinationIconLayouts) {
            if (iconLayout.getTypeFavorite() == iconFavId) {
                iconLayout.setChecked(true);
            }
        }
    }

    public boolean isIconSelected() {
        for (FavoriteDestinationIconLayout iconLayout : favoriteDestinationIconLayouts) {
            if (iconLayout.isChecked()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first checked icon, or STAR when none is checked.
     */
    public FavoritePlace.Icon getTypeFavoriteSelected() {
        for (FavoriteDestinationIconLayout iconLayout : favoriteDestinationIconLayouts) {
            if (iconLayout.isChecked()) {
                return iconLayout.getTypeFavorite();
            }
        }

        return FavoritePlace.Icon.STAR;
    }

    public void setListener(IFavoriteIconSelected iFavIconSelected) {
        for (FavoriteDestinationIconLayout iconLayout : favoriteDestinationIconLayouts) {
            iconLayout.setListener(iFavIconSelected);
        }
    }
}
