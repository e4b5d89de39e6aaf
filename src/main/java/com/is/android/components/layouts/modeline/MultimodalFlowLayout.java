/*
 * Lays out a journey's items as a wrapping row of icons and line badges. build clears the row and
 * walks the items in order. An icon is added when the mode changes from the previous item, or when
 * the item has a user or an operator id, with a grey dot divider before it once the row has
 * children. Each item's line badge, if it has one, follows the icon. User avatars are added
 * directly, because their drawable is still empty when the view is returned and addIconView skips
 * icons that have no drawable.
 */
package com.is.android.components.layouts.modeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.tools.Tools;

import java.util.List;
import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;

public class MultimodalFlowLayout extends FlowLayout {

    private int modeIconSize;

    public MultimodalFlowLayout(Context context) {
        super(context);
        init();
    }

    public MultimodalFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultimodalFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        modeIconSize = (int) Tools.convertDpToPixel(30, getContext());
    }

    /**
     * Unlike ModesLinesFlowLayout.setItems, this does not accept a null list.
     */
    public void build(List<MultimodalItem> items) {
        clear();
        Context context = getContext();
        Modes lastMode = null;
        for (int i = 0; i < items.size(); i++) {
            MultimodalItem item = items.get(i);
            Modes mode = item.getMode();
            boolean shouldAddNewMode = !Objects.equals(lastMode, mode);
            // Example: two consecutive bus items get one icon, but two consecutive ridesharing
            // items that each have a user get one avatar each.
            if (shouldAddNewMode || forceAddIconView(item)) {
                if (shouldDisplayDivider()) {
                    addImageDivider();
                }
                ImageView imageView = item.getIconView(context, item.getRequest());
                if (item.hasUser()) {
                    addView(imageView);
                } else {
                    addIconView(item.getIconView(context, item.getRequest()));
                }
            }
            LineInfoLayout lineInfoView = item.getLineInfoView(context);
            if (lineInfoView != null) {
                addView(lineInfoView);
            }
            // Updated even when no icon was drawn, so after forced icons, later plain items of the
            // same mode still get no icon.
            lastMode = mode;
        }
    }

    private boolean forceAddIconView(MultimodalItem item) {
        return item.hasUser() || item.hasOperatorId();
    }

    /**
     * Icons without a drawable are not added at all. The width keeps the drawable's aspect ratio,
     * rounded to the nearest pixel.
     */
    private void addIconView(ImageView iconView) {
        if (iconView != null) {
            Drawable drawable = iconView.getDrawable();
            if (drawable != null) {
                boolean isSquareIcon = drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight();
                int width = modeIconSize;
                // The width keeps the drawable's aspect ratio once its height is brought to the
                // icon size.
                if (!isSquareIcon && drawable.getIntrinsicHeight() > 0) {
                    // Example: a 45x30 drawable with modeIconSize 90 gives round(90 * 45 / 30) =
                    // 135 px.
                    width = Math.round((float) modeIconSize * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                }
                addView(iconView, new LinearLayout.LayoutParams(width, modeIconSize));
            }
        }
    }

    private boolean shouldDisplayDivider() {
        return getChildCount() > 0;
    }

    private void addImageDivider() {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_grey_dot);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are uneven: 8 dp to the left of the dot and 12 dp to the right.
        int endMargins = (int) Tools.convertDpToPixel(12, getContext());
        layoutParams.setMargins((int) Tools.convertDpToPixel(8, context), 0, endMargins, 0);

        addView(imageView, layoutParams);
    }

    public void clear() {
        removeAllViews();
    }

}
