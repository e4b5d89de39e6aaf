/*
 * Lays out a wrapping row of transport entries: free-text labels, and groups that each hold a mode
 * or operator icon followed by an optional line badge. setItems clears the row and walks the items
 * in order. Consecutive items with the same mode share one leading icon, and a grey dot divider
 * goes before each new mode once the row has any child. When setLimitItems turns limiting on, a
 * counter of entries since the last divider caps how many line badges are drawn, and a '...' image
 * is added where the cap is passed. Icon height is fixed at 32 dp, and the width follows the
 * drawable's aspect ratio.
 */
package com.is.android.components.layouts.modeline;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.calberio.core.util.LineIconLoader;
import com.calberio.model.core.data.network.AppNetwork;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.components.view.OperatorIconView;
import com.is.android.tools.Tools;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apmem.tools.layouts.FlowLayout;

public class ModesLinesFlowLayout extends FlowLayout {

    /**
     * Icon height in pixels, which is also the width of square icons; set once in init from 32 dp.
     */
    private int modeIconSize;
    /**
     * When true, setItems limits the line badges in each mode run to maxItemsToShow; both fields
     * stay false and 0 until setLimitItems is called.
     */
    private boolean shouldShowMore;
    private int maxItemsToShow;

    public ModesLinesFlowLayout(Context context) {
        super(context);
        init();
    }

    public ModesLinesFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ModesLinesFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Forces right-to-left only when the is_rtl resource is true; otherwise the inherited
        // direction is kept.
        if (getResources().getBoolean(R.bool.is_rtl)) {
            ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_RTL);
        }
        modeIconSize = (int) Tools.convertDpToPixel(32, getContext());
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // In the layout editor, sample items fill the view; the 48 height is passed as raw pixels,
        // not converted from dp.
        if (isInEditMode()) {
            setItems(Arrays.asList(new ModeLineItem(Modes.TRAMWAY), new ModeLineItem(Modes.BIKE), new ModeLineItem(Modes.RIDESHARING, "VELIB")));
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 48));
        }
    }

    /**
     * Takes effect at the next setItems call and does not rebuild the current children.
     */
    public void setLimitItems(boolean shouldShowMore, int maxItemsToShow) {
        this.shouldShowMore = shouldShowMore;
        this.maxItemsToShow = maxItemsToShow;
    }

    /**
     * Rebuilds every child from items, and a null list just clears the row. The operators map is
     * handed to OperatorIconView to resolve operator ids.
     */
    public void setItems(List<ModeLineItem> items, Map<String, AppNetwork.Operator> operators) {
        clear();
        Context context = getContext();
        Modes lastMode = null;
        var numAddedElements = 0;
        var size = items == null ? 0 : items.size();
        for (int i = 0; i < size; i++) {
            ModeLineItem item = items.get(i);

            LinearLayout currentLayout = createGroupedView(context);
            // Text items are added straight to the row and skip the mode logic, so they leave
            // lastMode and numAddedElements unchanged.
            if (!TextUtils.isEmpty(item.getText())) {
                var textView = (TextView) LayoutInflater.from(context).inflate(R.layout.modes_lines_flow_layout_text_view, this, false);
                textView.setText(item.getText());
                addView(textView);
            } else {
                Modes mode = item.getMode();

                // An icon is drawn only when the mode differs from the previous non-text item.
                // Objects.equals treats two nulls as equal, so a first item with a null mode
                // starts no icon.
                boolean shouldAddNewMode = !Objects.equals(lastMode, mode);
                ImageView iconView = null;
                String operatorId = item.getOperatorId();
                if (shouldAddNewMode) {
                    // Example with maxItemsToShow 2: a run of three items leaves the counter at 3,
                    // its third badge was skipped, and 3 > 2 adds a '...' here before the next
                    // divider. A run of two reaches only 2 and adds none.
                    if (shouldShowMore && numAddedElements > maxItemsToShow) {
                        addMoreImage();
                    }
                    if (shouldDisplayDivider()) {
                        addImageDivider();
                        // The counter restarts only when a divider is placed, so it counts the
                        // entries of the current mode run.
                        numAddedElements = 0;
                    }

                    // An operator id takes precedence over the mode for the leading icon.
                    if (TextUtils.isEmpty(operatorId)) {
                        iconView = new ModeIconView(context);
                        ((ModeIconView) iconView).build(mode);
                    } else if (!TextUtils.isEmpty(operatorId)) {
                        iconView = new OperatorIconView(context);
                        ((OperatorIconView) iconView).build(operatorId, operators);
                    }

                    if (iconView != null) {
                        Drawable drawable = iconView.getDrawable();
                        boolean isSquareIcon = true;
                        int width = modeIconSize;
                        if (drawable != null) {
                            isSquareIcon = drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight();
                        }
                        // Only reached with a non-null drawable, since a missing drawable keeps
                        // isSquareIcon true. The width is scaled to keep the drawable's aspect
                        // ratio at the icon height.
                        if (!isSquareIcon && drawable.getIntrinsicHeight() > 0) {
                            // Example: a 64x32 drawable with modeIconSize 96 gives 64 * 96 / 32 =
                            // 192 px. Multiplying first keeps integer division from dropping the
                            // fraction early.
                            width = drawable.getIntrinsicWidth() * modeIconSize / drawable.getIntrinsicHeight();
                        }
                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width, modeIconSize);
                        // Leaves a 4 dp right margin between the icon and the rest of the group.
                        linearLayoutParams.setMargins(0, 0, (int) Tools.convertDpToPixel(4, context), 0);

                        currentLayout.addView(iconView, linearLayoutParams);
                    }
                }

                // This draws an operator icon for every operator item that did not already get one
                // when the group started.
                if (!shouldAddNewMode && !TextUtils.isEmpty(operatorId)) {
                    addOperatorIconView(context, currentLayout, operatorId, operators);
                }

                if (item.getLine() != null) {
                    // A badge is drawn while the run's counter is below the cap, or always when
                    // limiting is off; the group is still added when its badge is skipped.
                    if (numAddedElements < maxItemsToShow || !shouldShowMore) {
                        LineInfoLayout lineInfoLayout = new LineInfoLayout(context);
                        lineInfoLayout.build(item.getLine(), item.getDisruption());
                        currentLayout.addView(lineInfoLayout);
                    }
                }
                addView(currentLayout);
                // On the last item, no later mode change will run the check above, so the '...' is
                // added here if this item reached the cap.
                if (i == size - 1 && shouldShowMore && numAddedElements >= maxItemsToShow) {
                    addMoreImage();
                }
                numAddedElements++;
                // Updated after the item is placed, so the next item compares against this mode.
                lastMode = mode;
            }
        }
    }

    public void setItems(List<ModeLineItem> items) {
        // Without an operator map, an empty one is passed down to OperatorIconView.
        setItems(items, new HashMap<>());
    }

    /**
     * Adds a further operator icon into an existing group. It is sized like the leading icon, but
     * without the 4 dp right margin.
     */
    private void addOperatorIconView(Context context, ViewGroup currentLayout, String operatorId, Map<String, AppNetwork.Operator> operators) {
        OperatorIconView operatorIconView = new OperatorIconView(context);
        operatorIconView.build(operatorId, operators);
        Drawable drawable = operatorIconView.getDrawable();
        int width = modeIconSize;
        boolean isSquareIcon = true;
        if (drawable != null) {
            isSquareIcon = drawable.getIntrinsicWidth() == drawable.getIntrinsicHeight();
        }
        // Same aspect-ratio sizing as in setItems.
        if (!isSquareIcon && drawable.getIntrinsicHeight() > 0) {
            width = drawable.getIntrinsicWidth() * modeIconSize / drawable.getIntrinsicHeight();
        }
        currentLayout.addView(operatorIconView, new LinearLayout.LayoutParams(width, modeIconSize));
    }

    private boolean shouldDisplayDivider() {
        // Any existing child, including a text label, makes the next mode group get a divider
        // first.
        return getChildCount() > 0;
    }

    private void addImageDivider() {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.ic_grey_dot);

        // The dot asks for the parent's height and is centred, with 4 dp on each side.
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int margins = (int) Tools.convertDpToPixel(4, context);
        layoutParams.setMargins(margins, 0, margins, 0);
        layoutParams.setGravity(Gravity.CENTER);

        addView(imageView, layoutParams);
    }

    private void addMoreImage() {
        Context context = getContext();
        ImageView imageView = new ImageView(context);
        LineIconLoader lineIconLoader = LineIconLoader.getInstance();
        // Builds a dark grey '...' badge with the same loader used for line icons, shown as a 30
        // dp square.
        Drawable drawable = lineIconLoader.getLineCustomDrawable(context, ContextCompat.getColor(context, R.color.grey_dark), -1, "...");
        imageView.setImageDrawable(drawable);

        int size = (int) Tools.convertDpToPixel(30, context);

        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(size, size);
        layoutParams.setMargins(0, 0, 0, (int) Tools.convertDpToPixel(4, context));
        layoutParams.setGravity(Gravity.CENTER);

        addView(imageView, layoutParams);
    }

    public void clear() {
        removeAllViews();
    }

    /**
     * Horizontal group for one item; it wraps its content and leaves 5 dp below itself.
     */
    private LinearLayout createGroupedView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        layoutParams.setMargins(0, 0, 0, (int) Tools.convertDpToPixel(5, context));
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

}
