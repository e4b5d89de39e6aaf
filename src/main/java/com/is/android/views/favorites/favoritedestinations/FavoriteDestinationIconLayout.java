/*
 * A vertical icon-and-label view whose role is set by the method called after construction:
 * setIcon for a form choice, buildHomeFavorite for a shortcut, or setAddListener for the add
 * button. The checked flag drives the look through updateLayout, and setChecked always calls
 * updateLayout so the tint follows the flag. The last two methods replace the click listener set
 * in init. As a result, only a form choice checks itself on a tap, asks its parent row to update
 * and reports to its IFavoriteIconSelected listener.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.is.android.R;
import com.is.android.domain.favorites.FavoritesFactory;
import com.is.android.domain.favorites.place.datasource.FavoriteDestination;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import com.is.android.favorites.repository.local.domain.IFavoritePlace;

/**
 * One favourite icon with its name below: a choice in the icon row of the favourite form
 * (checkable, one checked at a time in its FavoriteDestinationIconsLayout), a favourite place
 * shortcut (buildHomeFavorite) or the add button (setAddListener).
 */
public class FavoriteDestinationIconLayout extends LinearLayout {

    private ImageView iconView;
    private TextView labelView;
    /**
     * Null until setIcon or buildHomeFavorite runs; the add button never sets it.
     */
    private FavoritePlace.Icon typeFavorite;
    private boolean checked;
    /**
     * Optional: a tap with no listener set still checks the icon and updates the row.
     */
    private IFavoriteIconSelected listener;

    public FavoriteDestinationIconLayout(Context context) {
        super(context);
        init();
    }

    public FavoriteDestinationIconLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(getContext(), R.layout.favorite_destination_icon_layout, this);
        iconView = findViewById(R.id.favorite_image);
        labelView = findViewById(R.id.favorite_name);
        // A tap checks this icon, unchecks the others of the row and tells the listener.
        setOnClickListener(view -> {
            setChecked(true);
            // The row is updated only when the direct parent is a FavoriteDestinationIconsLayout;
            // in any other parent a tap checks this icon alone.
            if (getParent() instanceof FavoriteDestinationIconsLayout) {
                ((FavoriteDestinationIconsLayout) getParent()).updateLayout(typeFavorite);
            }
            if (listener != null) {
                listener.onFavoriteIconSelected(typeFavorite);
            }
        });
    }

    public void setIcon(FavoritePlace.Icon icon) {
        typeFavorite = icon;
        // The image, the label and the content description all come from the same icon value, so
        // the three always match.
        iconView.setImageResource(FavoritesFactory.getDisplayIcon(icon));
        labelView.setText(FavoriteDestination.getDefaultName(icon));
        setContentDescription(getContext().getString(FavoriteDestination.getFavoriteContentDescription(icon)));
    }

    public void setSmallWithoutText() {
        // Only the label is hidden; the icon and its tint stay as they are.
        labelView.setVisibility(View.GONE);
    }

    /**
     * Shows the checked state: the checked icon takes the favourite colour, the others grey.
     */
    public void updateLayout() {
        setSelected(checked);
        // The tint goes on the icon view's background, so the image resource itself is not
        // recoloured.
        iconView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                checked ? R.color.favorite : R.color.grey_400)));
    }

    public FavoritePlace.Icon getTypeFavorite() {
        return typeFavorite;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        updateLayout();
    }

    public void setListener(IFavoriteIconSelected listener) {
        this.listener = listener;
    }

    /**
     * The icon can no longer be changed, e.g. when the form edits a favourite or opens with a
     * preset icon.
     */
    public void removeClick() {
        // Removing the listener drops the tap handling set in init, so a tap can no longer check
        // the icon or report it.
        setOnClickListener(null);
        setClickable(false);
    }

    /**
     * A favourite place shortcut: its icon and its name (home and work by their fixed label).
     */
    public void buildHomeFavorite(IFavoritePlace favorite, FavoriteDestinationActionListener actionListener, SDKTagManager sdkTagManager) {
        typeFavorite = favorite.getPicto();
        iconView.setImageResource(FavoritesFactory.getHomeDisplayIcon(favorite.getPicto()));
        String name;
        // Home and work take fixed strings, and any other picto shows the place's address name.
        if (favorite.getPicto() == FavoritePlace.Icon.HOME) {
            name = getContext().getString(R.string.home);
        } else if (favorite.getPicto() == FavoritePlace.Icon.WORK) {
            name = getContext().getString(R.string.work);
        } else {
            name = favorite.getAddressName();
        }
        labelView.setText(name);
        setContentDescription(name);
        // Checked so that the shortcut is drawn in the favourite colour.
        setChecked(true);
        // Replaces the handler from init. A tap records a favourites click event with the tag
        // manager, then passes the place to the action listener if there is one, and it never
        // changes the checked state.
        setOnClickListener(view -> {
            sdkTagManager.track(XitiEvents.CLICK_FAVORITES.getValue(), trackBuilder -> {
                trackBuilder.xiti(xitiTrackBuilder -> {
                    xitiTrackBuilder.setTicketing(false);
                    xitiTrackBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
                    xitiTrackBuilder.setChapter1(XitiChapters.MY_FAVOURITES.getValue());
                    xitiTrackBuilder.setChapter2(XitiChapters.PLACE.getValue());
                    return null;
                });
                return null;
            });
            if (actionListener != null) {
                actionListener.onActiveFavoriteButton(favorite);
            }
        });
    }

    /**
     * The add button: a plus icon labelled "Add" that runs the given click.
     */
    public void setAddListener(View.OnClickListener addListener) {
        iconView.setImageResource(R.drawable.ic_add_black_24dp);
        labelView.setText(R.string.add);
        setContentDescription(getContext().getString(R.string.add));
        // checked keeps its current value, which is false unless it was set earlier, so the add
        // button is normally drawn grey.
        updateLayout();
        setOnClickListener(addListener);
    }
}
