/*
 * Shows a popup menu for one list item, hiding the move-up or move-down entry when it would go
 * past either end of the list. Taps on the move and remove entries become calls on an
 * OnReorderListener with the item's positions. The constructor stores the count and position
 * before inflating because the visibility pass that follows reads them.
 */
package com.is.android.components.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.is.android.R;

public class ReorderPopupMenu extends PopupMenu {

    private int adapterItemCount;
    private int adapterPosition;

    private OnReorderListener listener;

    public ReorderPopupMenu(Context context, View anchor, int menuResource,
                            int adapterItemCount, int adapterPosition,
                            OnReorderListener reorderListener) {
        super(context, anchor);
        this.adapterItemCount = adapterItemCount;
        this.adapterPosition = adapterPosition;
        this.listener = reorderListener;
        // A value of -1 skips inflation and leaves an empty menu; initAfterInflate still runs and
        // simply finds no items.
        if (menuResource != -1) {
            getMenuInflater().inflate(menuResource, getMenu());
        }
        initAfterInflate();
    }

    private void initAfterInflate() {
        // With 3 items, position 0 hides up and shows down, and position 2 shows up and hides
        // down. With a single item both stay hidden. An id missing from the inflated menu is
        // skipped.
        boolean canReorder = adapterItemCount > 1;
        MenuItem item = getMenu().findItem(R.id.reorder_up);
        if (item != null) {
            item.setVisible(canReorder && adapterPosition > 0);
        }

        item = getMenu().findItem(R.id.reorder_down);
        if (item != null) {
            item.setVisible(canReorder && adapterPosition < adapterItemCount - 1);
        }

        setOnMenuItemClickListener(new OnReorderMenuItemClickLister());
    }

    /**
     * Returns false when the listener is null or the id is none of the three entries, so the click
     * counts as unhandled.
     */
    public boolean onReorderMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.reorder_up) {
            if (listener != null) {
                // Up swaps with the previous position, for example (2, 1); down at 56 uses the
                // next one.
                listener.onSwapItems(adapterPosition, adapterPosition - 1);
                return true;
            }
        } else if (id == R.id.reorder_down) {
            if (listener != null) {
                listener.onSwapItems(adapterPosition, adapterPosition + 1);
                return true;
            }
        } else if (id == R.id.remove) {
            if (listener != null) {
                listener.onRemoveItem(adapterPosition);
                return true;
            }
        }

        return false;
    }

    class OnReorderMenuItemClickLister implements OnMenuItemClickListener {

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return onReorderMenuItemClick(item);
        }

    }

    public interface OnReorderListener {
        void onSwapItems(int firstPosition, int secondPosition);

        void onRemoveItem(int position);
    }

}
