/*
 * Fills one list row with line badges, one per DisruptionsStatesLineDisruption, inside a
 * FlowLayout, and widens their margins so each wrapped line of badges spans the full row width.
 * Taps on a badge are forwarded to an OnLineClickListener with that badge's line. The delegate
 * gives its listener to each holder at creation. The holder builds one shared View.OnClickListener
 * that reads the tapped badge's entry back from its tag. Widths are known only after layout, so
 * bindView defers the work to a one-shot pre-draw callback, which clears and rebuilds all badges.
 */
package com.is.android.views.disruptions.states.adapterdelegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.instantbase.model.line.Line;
import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.disruptions.states.model.DisruptionsStatesAdapterInterface;
import com.is.android.views.disruptions.states.model.DisruptionsStatesLineDisruption;
import com.is.android.views.disruptions.states.model.DisruptionsStatesLinesFlowAdapterItem;

import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class DisruptionsStatesLinesFlowAdapterDelegate extends AbsListItemAdapterDelegate<DisruptionsStatesLinesFlowAdapterItem, DisruptionsStatesAdapterInterface, DisruptionsStatesLinesFlowAdapterDelegate.DisruptionsStatesLinesFlowHolder> {

    public interface OnLineClickListener {
        void onBoardLineClicked(Line line);
    }

    private LayoutInflater inflater;
    /**
     * Passed into every holder at creation; each holder calls it with the line of the tapped
     * badge.
     */
    private OnLineClickListener listener;

    public DisruptionsStatesLinesFlowAdapterDelegate(LayoutInflater inflater, OnLineClickListener listener) {
        this.inflater = inflater;
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull DisruptionsStatesAdapterInterface item, @NonNull List<DisruptionsStatesAdapterInterface> items, int position) {
        return item instanceof DisruptionsStatesLinesFlowAdapterItem;
    }

    @NonNull
    @Override
    public DisruptionsStatesLinesFlowHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        return new DisruptionsStatesLinesFlowHolder(inflater, parent, listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull DisruptionsStatesLinesFlowAdapterItem item, @NonNull DisruptionsStatesLinesFlowHolder viewHolder, @NonNull List<Object> list) {
        viewHolder.bindView(item);
    }

    public static class DisruptionsStatesLinesFlowHolder extends RecyclerView.ViewHolder {

        FlowLayout flowLayout;
        /**
         * One instance is shared by all badges of this holder; it needs no per-badge state because
         * each badge carries its entry in tag_0.
         */
        private View.OnClickListener onLineClickListener;
        private OnLineClickListener listener;
        /**
         * Overwritten with the entry of each badge tapped; only the click lambda writes it.
         */
        private DisruptionsStatesLineDisruption disruptionsStatesLineDisruption;

        DisruptionsStatesLinesFlowHolder(LayoutInflater inflater, ViewGroup parent, OnLineClickListener onLineClickListener) {
            this(inflater.inflate(R.layout.disruptions_states_lines_flow_item, parent, false));

            // Assigned after the chained constructor has built the click lambda; this works
            // because the lambda reads listener only when a tap happens.
            this.listener = onLineClickListener;
        }

        DisruptionsStatesLinesFlowHolder(final View itemView) {
            super(itemView);
            flowLayout = (FlowLayout) itemView.findViewById(R.id.lines_flow_layout);

            this.onLineClickListener = view -> {
                // Views without a tag_0 entry are ignored.
                if(view != null && view.getTag(R.id.tag_0) != null) {
                    disruptionsStatesLineDisruption = (DisruptionsStatesLineDisruption) view.getTag(R.id.tag_0);
                    listener.onBoardLineClicked(disruptionsStatesLineDisruption.getLine());
                }
            };
        }

        public void bindView(final DisruptionsStatesLinesFlowAdapterItem item) {
            final Context context = itemView.getContext();

            final List<DisruptionsStatesLineDisruption> disruptionsStatesLineDisruptions = item.getDisruptionsStatesLineDisruptions();
            // Badges are a fixed 52x36 dp with 8 dp margins on every side, converted to pixels for
            // the current screen density.
            final int itemMinWidth = (int) Tools.convertDpToPixel(52.0f, context);
            final int itemMinHeight = (int) Tools.convertDpToPixel(36.0f, context);
            final int marginBottomAndTop = (int) Tools.convertDpToPixel(8.0f, context);
            final int marginRightAndLeft = (int) Tools.convertDpToPixel(8.0f, context);

            flowLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removes itself first so the layout is built once per bind; returning true
                    // lets the frame draw.
                    flowLayout.getViewTreeObserver().removeOnPreDrawListener(this);

                    // We get width of parent view to calculate the quantity of line disruption objects we can add
                    int parentFlowLayoutLineDisruptionsAvailableWidth = flowLayout.getWidth() - flowLayout.getPaddingLeft() - flowLayout.getPaddingRight();
                    // With 400 px available at density 1, a slot is 52 + 2*8 = 68 px, so 400 / 68
                    // = 5 badges per line. The remainder is 400 % 68 = 60 px, and the extra margin
                    // is (60 / 5) / 2 = 6 px per side. Each slot then becomes 80 px, and 5 * 80 =
                    // 400.
                    int lineDisruptionsQuantityPerLine = parentFlowLayoutLineDisruptionsAvailableWidth / (itemMinWidth + (marginRightAndLeft * 2));
                    int remainingWidthAfterAdds = parentFlowLayoutLineDisruptionsAvailableWidth % (itemMinWidth + (marginRightAndLeft * 2));
                    // We need to adjust the margin to fill in the remaining empty space
                    int adjustedMargin = (remainingWidthAfterAdds / lineDisruptionsQuantityPerLine) / 2;

                    // Clears badges left from an earlier bind of this recycled holder before
                    // adding the new ones.
                    flowLayout.removeAllViews();

                    // A resource flag decides whether lines without a disruption are enabled and
                    // clickable.
                    boolean showUnaffectedLines = context.getResources().getBoolean(R.bool.show_unaffected_lines_on_disruption_board);

                    for (DisruptionsStatesLineDisruption disruptionsStatesLineDisruption : disruptionsStatesLineDisruptions) {
                        DisruptionsStatesLineInfoView view = new DisruptionsStatesLineInfoView(context);
                        view.build(disruptionsStatesLineDisruption.getLine(), disruptionsStatesLineDisruption.getDisruption());
                        view.setEnableState(disruptionsStatesLineDisruption.getDisruption() != null || showUnaffectedLines);
                        view.setTag(R.id.tag_0, disruptionsStatesLineDisruption);
                        view.setTag(R.id.tag_1, item.isTimeFilterCurrent());

                        if(disruptionsStatesLineDisruption.getDisruption() == null) {
                            // The spoken description is a localized prefix followed by the line's
                            // short name, and the prefix differs for disrupted and undisrupted
                            // lines.
                            view.setContentDescription(context.getResources().getString(R.string.line_no_disruption) + " " + disruptionsStatesLineDisruption.getLine().getSname());
                        } else {
                            view.setContentDescription(context.getResources().getString(R.string.line_disruption) + " " + disruptionsStatesLineDisruption.getLine().getSname());
                        }
                        // Inert badges get a null listener, so a recycled badge cannot keep an old
                        // click handler.
                        view.setOnClickListener((disruptionsStatesLineDisruption.getDisruption() != null || showUnaffectedLines) ? onLineClickListener : null);
                        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(itemMinWidth, itemMinHeight);
                        // The adjusted margin is added on the left and right only; the top and
                        // bottom keep the base 8 dp.
                        params.setMargins(marginRightAndLeft + adjustedMargin, marginBottomAndTop, marginRightAndLeft + adjustedMargin, marginBottomAndTop);
                        flowLayout.addView(view, params);
                    }

                    return true;
                }
            });
        }
    }
}
