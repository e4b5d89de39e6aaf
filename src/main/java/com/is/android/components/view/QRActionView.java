/*
 * An image view used as a menu action view: setMenuData copies the icon and title of one menu
 * item, a click runs that item's action through the menu, and a long click shows its title in a
 * toast. setMenuData must be called before any click, because both listeners read the stored menu
 * and item.
 */
package com.is.android.components.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Action view showing a menu item's icon and forwarding clicks to that menu item.
 */
public class QRActionView extends AppCompatImageView {

    /**
     * Default style attribute passed by the shorter constructors so the view is styled like an
     * action bar button.
     */
    public static final int ATTR_STYLE = android.R.attr.actionButtonStyle;

    private Menu mMenu;
    private MenuItem mMenuItem;

    public QRActionView(Context context) {
        this(context, null);
    }

    public QRActionView(Context context, AttributeSet attrs) {
        this(context, attrs, ATTR_STYLE);
    }

    public QRActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnClickListener(view -> mMenu.performIdentifierAction(mMenuItem.getItemId(), 0));
        setOnLongClickListener(view -> {
            Toast.makeText(view.getContext(), mMenuItem.getTitle(), Toast.LENGTH_SHORT).show();
            // Returning false reports the long click as not consumed.
            return false;
        });
        setPadding(0, 0, 0, 0);
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    public void setMenuData(@NonNull Menu menu, @IdRes int menuId) {
        this.mMenu = menu;
        // menuId must belong to menu; findItem returns null otherwise and the next lines use the
        // item.
        this.mMenuItem = menu.findItem(menuId);

        // The view takes the menu item's id, so it can be found by that same id.
        this.setId(menuId);
        this.setImageDrawable(mMenuItem.getIcon());
        this.setContentDescription(mMenuItem.getTitle());
    }
}
