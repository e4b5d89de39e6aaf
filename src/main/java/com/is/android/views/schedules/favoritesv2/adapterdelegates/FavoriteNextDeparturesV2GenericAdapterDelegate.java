/*
 * Fills one favorites row per FavoriteScheduleWithNextDepartures in a RecyclerView.
 * onCreateViewHolder inflates the generic item layout and wires click callbacks, and
 * onBindViewHolder hands the item's favorite, next-departures response and disruption strings to
 * the static bindFavoriteNextDeparture. That method branches on favorite type: stop-area favorites
 * get a stop icon, city and stop name with no departures, while line favorites get a mode icon,
 * line badge, stop name, optional destination and departure rows built into realTimeLayout. The
 * static displayLastMinutes flag and the static factory are shared by every instance and by the
 * static bind path, so the flag set last wins everywhere.
 */
package com.is.android.views.schedules.favoritesv2.adapterdelegates;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate;
import com.calberio.model.core.data.transport.Modes;
import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;
import com.is.android.domain.NextDeparturesResponse;
import com.is.android.domain.schedules.nextdepartures.NextDepartures;
import com.is.android.favorites.domain.ISDestination;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.StringTools;
import com.is.android.tools.Tools;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDeparturesV2FragmentViewModel;
import com.is.android.views.schedules.nextdepartures.NextDepartureViewHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectHolder;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.adapterdelegates.NextDepartureDirectionTimeHolder;
import com.is.android.views.schedules.nextdeparturesv2.model.NextDepartureDisplayTimeAdapterItem;
import com.is.android.views.schedules.nextdeparturesv2.model.base.NextDepartureAdapterInterface;
import com.is.android.views.schedules.nextdeparturesv2.model.factory.NextDepartureAdapterItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Claims every item in the list and renders it with one layout whose views are shown or hidden per
 * favorite type.
 */
public class FavoriteNextDeparturesV2GenericAdapterDelegate extends
        AbsListItemAdapterDelegate<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures, FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures, FavoriteNextDeparturesV2GenericAdapterDelegate.FavoriteNextDeparturesV2Holder> {

    /**
     * Positions come from getAdapterPosition at click time, so they can be
     * RecyclerView.NO_POSITION while the adapter has a pending layout update.
     */
    public interface OnFavoriteNextDepartureItemListener {
        void onFavoriteNextDepartureItemOnClick(View view, int position);

        void onFavoriteNextDepartureStopAreaItemOnClick(View view, int position);

        void onFavoriteNextDepartureItemMenuOnClick(View view, int position);
    }

    /**
     * Maximum number of direct departure items kept per row, for example six direct items are cut
     * to the first four, while items of other kinds are never counted against it.
     */
    private static final int THRESHOLD_ND_DIRECT_TO_DISPLAY = 4;

    /**
     * One factory instance shared by all delegates and by every call of the static bind path.
     */
    private static final NextDepartureAdapterItemFactory nextDepartureAdapterItemFactory
            = new NextDepartureAdapterItemFactory();

    private LayoutInflater inflater;
    private OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener;
    /**
     * Static, so writing it through any instance changes it for all delegates and for later static
     * binds, and constructing a new delegate resets it to true for everyone.
     */
    private static boolean displayLastMinutes = true;

    public FavoriteNextDeparturesV2GenericAdapterDelegate(LayoutInflater inflater, OnFavoriteNextDepartureItemListener onFavoriteNextDepartureItemListener) {
        super();
        this.inflater = inflater;
        this.onFavoriteNextDepartureItemListener = onFavoriteNextDepartureItemListener;
        // This assignment goes to the static field, so it overwrites a false set earlier through
        // another delegate.
        this.displayLastMinutes = true;
    }

    public boolean isDisplayLastMinutes() {
        return displayLastMinutes;
    }

    /**
     * Takes effect only on rows bound after the call; rows already on screen keep their departure
     * rows until they are rebound.
     */
    public void setDisplayLastMinutes(boolean displayLastMinutes) {
        this.displayLastMinutes = displayLastMinutes;
    }

    /**
     * Caches the row's views once and remembers the type of the last bound favorite so item clicks
     * can be routed to the stop-area or line callback.
     */
    static class FavoriteNextDeparturesV2Holder extends RecyclerView.ViewHolder {
        ModeIconView modeIconView;
        LineInfoLayout lineInfoLayout;
        TextView stopName;
        View menu;
        TextView toLabel;
        TextView toValue;
        LinearLayout realTimeLayout;
        ImageView favoritesStopArea;
        TextView cityStopArea;
        Group showSchedule;
        /**
         * Null until the first bind, and replaced on every bind because the holder is recycled
         * across items.
         */
        private FavoriteType favoriteType;

        FavoriteNextDeparturesV2Holder(final View itemView, final OnFavoriteNextDepartureItemListener favoriteNextDepartureItemListener) {
            super(itemView);
            initViews(itemView);
            // The position is read when the click happens, not when the holder is created, so it
            // follows the item after moves.
            menu.setOnClickListener(v -> favoriteNextDepartureItemListener.onFavoriteNextDepartureItemMenuOnClick(v, getAdapterPosition()));
            itemView.setOnClickListener(v -> {
                // Clicks are ignored while no favorite has been bound; a STOPAREA type goes to the
                // stop-area callback and every other type to the generic one.
                if (favoriteType != null){
                    if (favoriteType == FavoriteType.STOPAREA){
                        favoriteNextDepartureItemListener.onFavoriteNextDepartureStopAreaItemOnClick(v, getAdapterPosition());
                    }else {
                        favoriteNextDepartureItemListener.onFavoriteNextDepartureItemOnClick(v, getAdapterPosition());
                    }
                }
            });
        }

        /**
         * The ids must exist in the inflated layout; a missing menu view makes findViewById return
         * null and the listener setup in the constructor would then throw.
         */
        private void initViews(View itemView) {
            modeIconView = itemView.findViewById(R.id.mode_icon_view);
            lineInfoLayout = itemView.findViewById(R.id.line_info_layout);
            stopName = itemView.findViewById(R.id.stop_name);
            menu = itemView.findViewById(R.id.menu);
            toLabel = itemView.findViewById(R.id.to_label);
            toValue = itemView.findViewById(R.id.to_value);
            realTimeLayout = itemView.findViewById(R.id.realtime_layout);
            favoritesStopArea = itemView.findViewById(R.id.favoriteStopArea);
            cityStopArea = itemView.findViewById(R.id.cityStopArea);
            showSchedule = itemView.findViewById(R.id.showScheduleGroup);
        }

        public void setFavoriteType(FavoriteType favoriteType) {
            this.favoriteType = favoriteType;
        }
    }

    @NonNull
    @Override
    public FavoriteNextDeparturesV2Holder onCreateViewHolder(@NonNull ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView attaches the returned item view itself.
        return new FavoriteNextDeparturesV2Holder(inflater.inflate(R.layout.favorites_next_departures_v2_generic_item, viewGroup, false),
                onFavoriteNextDepartureItemListener);
    }

    @Override
    protected boolean isForViewType(@NonNull FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item, @NonNull List<FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures> items, int position) {
        // Every item is accepted, whatever its contents or position.
        return true;
    }

    @Override
    protected void onBindViewHolder(FavoriteNextDeparturesV2FragmentViewModel.FavoriteScheduleWithNextDepartures item, @NonNull final FavoriteNextDeparturesV2Holder viewHolder, @NonNull List<Object> payloads) {
        // The type is stored before binding so a click routes to the callback matching the row now
        // displayed.
        IFavoriteSchedule favoriteSchedule = item.getFavoriteSchedule();
        viewHolder.setFavoriteType(favoriteSchedule.getFavoriteType());
        bindFavoriteNextDeparture(
                favoriteSchedule,
                item.getNextDeparture(),
                item.getDisruptionCategory(),
                item.getDisruptionCriticity(),
                viewHolder.modeIconView,
                viewHolder.lineInfoLayout,
                viewHolder.stopName,
                viewHolder.toLabel,
                viewHolder.toValue,
                viewHolder.realTimeLayout,
                viewHolder.favoritesStopArea,
                viewHolder.cityStopArea,
                viewHolder.showSchedule,
                viewHolder.menu,
                inflater
        );
    }

    /**
     * Public and static so callers can fill their own views with the same logic. Stop-area
     * favorites are drawn only when their stop area is present; every other favorite type goes to
     * buildLineFavorite, which receives the response and disruption values.
     */
    public static void bindFavoriteNextDeparture(final IFavoriteSchedule favoriteSchedule,
                                                 final NextDeparturesResponse nextDepartureResponse,
                                                 String disruptionCategory,
                                                 String disruptionCriticity,
                                                 ModeIconView modeIconView,
                                                 LineInfoLayout lineInfoLayout,
                                                 TextView stopName,
                                                 TextView toLabel,
                                                 TextView toValue,
                                                 LinearLayout realTimeLayout,
                                                 ImageView favoritesStopArea,
                                                 TextView cityStopArea,
                                                 Group showSchedule,
                                                 View menu,
                                                 LayoutInflater inflater) {
        if (favoriteSchedule.getFavoriteType() == FavoriteType.STOPAREA){
            if (favoriteSchedule.getStopArea() != null) {
                // Stop-area rows show no destination, so the "to" label and value are hidden
                // before the stop area is drawn.
                toLabel.setVisibility(View.GONE);
                toValue.setVisibility(View.GONE);
                buildStopArea(favoritesStopArea, cityStopArea, favoriteSchedule, realTimeLayout, stopName, lineInfoLayout, modeIconView, showSchedule, menu);
            }
        }else {
            buildLineFavorite(favoriteSchedule, nextDepartureResponse, disruptionCategory, disruptionCriticity, modeIconView, lineInfoLayout, stopName, toLabel, toValue, realTimeLayout, inflater, favoritesStopArea, cityStopArea, showSchedule, menu);
        }

    }

    /**
     * Assumes getLine() and its mode are non-null, since both are dereferenced without checks, and
     * resets every view it uses because the row may have shown a stop-area favorite before.
     */
    private static void buildLineFavorite(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDepartureResponse, String disruptionCategory, String disruptionCriticity, ModeIconView modeIconView, LineInfoLayout lineInfoLayout, TextView stopName, TextView toLabel, TextView toValue, LinearLayout realTimeLayout, LayoutInflater inflater, ImageView favoritesStopArea, TextView cityStopArea, Group showSchedule, View menu) {
        favoritesStopArea.setVisibility(View.GONE);
        cityStopArea.setVisibility(View.GONE);
        modeIconView.setVisibility(View.VISIBLE);
        // The line's mode is matched by enum name; when no Modes value matches, null comes back
        // and the icon keeps its previous build.
        Modes lineMode = Modes.Companion.fromEnumNullable(favoriteSchedule.getLine().getMode().name());
        if (lineMode != null){
            modeIconView.build(lineMode);
        }

        ISLine isLine = favoriteSchedule.getLine();
        // Line colors fall back to black background and white text when parseColor cannot read the
        // stored strings.
        lineInfoLayout.build(
                isLine.getId(),
                StringsKt.parseColor(isLine.getColor(), Color.BLACK),
                StringsKt.parseColor(isLine.getTextColor(), Color.WHITE),
                isLine.getsName(),
                isLine.getImageTimestamp(),
                isLine.getImageName(),
               disruptionCategory,
                disruptionCriticity,
                false);
        lineInfoLayout.setVisibility(View.VISIBLE);

        // Picks the first usable name: the stop area's, else the stop point's for
        // LINE_STOPPOINT_DIRECTION when non-empty, else the from stop area's for
        // LINE_STOPAREA_TO_STOPAREA, else an empty string; a stop-area-to-stop-area favorite with
        // no stop area thus shows its origin.
        String stopNameText = "";
        if (favoriteSchedule.getStopArea() != null) {
            stopNameText = favoriteSchedule.getStopArea().getName();
        } else if (favoriteSchedule.getFavoriteType() == FavoriteType.LINE_STOPPOINT_DIRECTION
                && favoriteSchedule.getStopPoint() != null
                && StringTools.isNotEmpty(favoriteSchedule.getStopPoint().getName())) {
            stopNameText = favoriteSchedule.getStopPoint().getName();
        } else if (favoriteSchedule.getFavoriteType() == FavoriteType.LINE_STOPAREA_TO_STOPAREA
                && favoriteSchedule.getFromStopArea() != null) {
            stopNameText = favoriteSchedule.getFromStopArea().getName();
        }
        stopName.setText(stopNameText);

        // Made visible first because a recycled row may have hidden them; they are hidden again
        // just below when there is no named destination.
        toLabel.setVisibility(View.VISIBLE);
        toValue.setVisibility(View.VISIBLE);
        if (favoriteSchedule.getToStopArea() != null
                && StringTools.isNotEmpty(favoriteSchedule.getToStopArea().getName())) {
            // The label is the localized "to" string followed by a colon.
            toLabel.setText(toLabel.getContext().getString(R.string.to)+":");
            toValue.setText(favoriteSchedule.getToStopArea().getName());
        } else {
            toLabel.setVisibility(View.GONE);
            toValue.setVisibility(View.GONE);
        }

        // Clears rows added by the previous bind, otherwise a recycled row would accumulate
        // departure views.
        realTimeLayout.removeAllViews();
        // Three states: a response with results gets departure rows, a response without results
        // gets the empty placeholder, and a null response hides the area.
        if (nextDepartureResponse != null && nextDepartureResponse.hasResult()) {
            realTimeLayout.setVisibility(View.VISIBLE);
            addNextDeparturesInfo(favoriteSchedule, nextDepartureResponse, realTimeLayout, inflater);
        } else if (nextDepartureResponse != null && !nextDepartureResponse.hasResult()) {
            realTimeLayout.setVisibility(View.VISIBLE);
            addEmptyNextDeparturePlaceHolder(inflater, realTimeLayout);
        } else {
            realTimeLayout.setVisibility(View.GONE);
        }

        // The schedule group is shown only for a null response, so it replaces the departure area
        // exactly when that area is hidden.
        showSchedule.setVisibility(nextDepartureResponse == null ? View.VISIBLE : View.GONE);

        // Accessibility label for the menu built from the line id and the stop name chosen above.
        menu.setContentDescription(menu.getContext().getString(R.string.favorite_line_options, isLine.getId(), stopNameText));
    }

    /**
     * Requires a non-null stop area, which bindFavoriteNextDeparture checks before calling; the
     * city is dereferenced without another check.
     */
    private static void buildStopArea(ImageView favoritesStopArea, TextView cityStopArea, IFavoriteSchedule favoriteSchedule, LinearLayout realTimeLayout, TextView stopName, LineInfoLayout lineInfoLayout, ModeIconView modeIconView, Group showSchedule, View menu) {
        modeIconView.setVisibility(View.GONE);
        favoritesStopArea.setVisibility(View.VISIBLE);
        // The city is shown only when non-empty; otherwise cityStopArea is left as it was.
        if (!StringTools.isEmpty(favoriteSchedule.getStopArea().getCity())){
            cityStopArea.setText(favoriteSchedule.getStopArea().getCity());
            cityStopArea.setVisibility(View.VISIBLE);
        }
        // Hides the departure area and line badge, which only line favorites use.
        realTimeLayout.setVisibility(View.GONE);
        lineInfoLayout.setVisibility(View.GONE);
        String stopNameText = "";
        // Always true on the path from bindFavoriteNextDeparture, which already checked the stop
        // area.
        if (favoriteSchedule.getStopArea() != null) {
            stopNameText = favoriteSchedule.getStopArea().getName();
        }
        stopName.setText(stopNameText);
        showSchedule.setVisibility(View.VISIBLE);

        // Accessibility label for the menu, built from the stop name alone.
        menu.setContentDescription(menu.getContext().getString(R.string.favorite_stop_options, stopNameText));
    }


    /**
     * The placeholder is inflated with the parent for layout params but not attached, then added
     * once; a transparent background lets the row background show through.
     */
    private static void addEmptyNextDeparturePlaceHolder(LayoutInflater inflater, LinearLayout realTimeLayout) {
        View view = inflater.inflate(R.layout.favorite_next_departures_empty_item, realTimeLayout, false);
        if (view != null) {
            view.setBackgroundColor(Color.TRANSPARENT);
            realTimeLayout.addView(view);
        }
    }

    /**
     * Builds adapter items for the first stop area of the response, keeps at most four direct
     * items, then inflates one view per item and appends them to realTimeLayout in order.
     */
    private static void addNextDeparturesInfo(IFavoriteSchedule favoriteSchedule, NextDeparturesResponse nextDepartureResponse, LinearLayout realTimeLayout, LayoutInflater inflater) {
        // A favorite without a direction is treated as OUTWARD when asking the factory for items.
        String direction = favoriteSchedule.getDirection() != null ? favoriteSchedule.getDirection().getType().name() : ISDestination.Direction.OUTWARD.name();
        String lineId = favoriteSchedule.getLine() != null ? favoriteSchedule.getLine().getId() : null;
        // With no stop areas the area stays visible but empty, since the caller already made it
        // visible and cleared it.
        if (nextDepartureResponse.getStopAreas().isEmpty()){
            return;
        }
        // Only the first stop area of the response is used. A null line id is passed through when
        // the favorite has no line.
        List<NextDepartureAdapterInterface> nextDepartureItems = nextDepartureAdapterItemFactory.getAdapterItems(
                nextDepartureResponse.getStopAreas().get(0),lineId, displayLastMinutes, direction);
        // Caps direct items before any view is inflated, so dropped items cost no inflation.
        nextDepartureItems = getFilteredNextDepartureAdapter(nextDepartureItems);
        for (NextDepartureAdapterInterface item : nextDepartureItems) {
            // An item of any other kind leaves view null and is skipped without adding anything.
            View view = null;
            if (item instanceof NextDepartureDirectAdapterItem) {
                NextDepartureDirectAdapterItem delegate = (NextDepartureDirectAdapterItem) item;
                NextDepartureDirectHolder holder = new NextDepartureDirectHolder(inflater, realTimeLayout);
                holder.bindView(delegate);
                view = holder.itemView;
            } else if (item instanceof NextDepartureDirectionTimeAdapterItem) {
                NextDepartureDirectionTimeAdapterItem delegate = (NextDepartureDirectionTimeAdapterItem) item;
                NextDepartureDirectionTimeHolder holder = new NextDepartureDirectionTimeHolder(inflater, realTimeLayout, null);
                holder.bindView(delegate);
                view = holder.itemView;
            } else if (item instanceof NextDepartureDisplayTimeAdapterItem) {
                NextDepartureDisplayTimeAdapterItem delegate = (NextDepartureDisplayTimeAdapterItem) item;
                // Departure rows of this kind show the line, hide the traffic icon and follow the
                // shared displayLastMinutes flag.
                NextDepartureViewHolder holder = new NextDepartureViewHolder.Builder(inflater.inflate(R.layout.nextdepartures_item, realTimeLayout, false))
                        .showLine(true)
                        .displayLastMinutes(displayLastMinutes)
                        .showTrafficIcon(false)
                        .build();
                NextDepartures nextDepartures = delegate.getNextDepartures();
                holder.bindView(inflater.getContext(), nextDepartures);
                // Keeps start, top and end padding and replaces only the bottom with the
                // int-truncated result of Tools.convertDpToPixel for 4; the relative form keeps
                // start and end correct in right-to-left layouts.
                ViewCompat.setPaddingRelative(holder.itemView, ViewCompat.getPaddingStart(holder.itemView),
                        holder.itemView.getPaddingTop(), ViewCompat.getPaddingEnd(holder.itemView),
                        (int) Tools.convertDpToPixel(4, inflater.getContext()));
                view = holder.itemView;
            }
            if (view != null) {
                // Every added row is made transparent so it blends into the favorite row.
                view.setBackgroundColor(Color.TRANSPARENT);
                realTimeLayout.addView(view);
            }
        }
    }

    /**
     * Returns a new list in the original order with every non-direct item and only the first four
     * direct items. Tracing D D X D D D X gives D D X D D X, because the fifth direct item brings
     * the counter to 5; an empty input gives an empty list and the input is not modified.
     */
    @NonNull
    public static List<NextDepartureAdapterInterface> getFilteredNextDepartureAdapter(@NonNull List<NextDepartureAdapterInterface> nextDepartureItems) {
        List<NextDepartureAdapterInterface> results = new ArrayList<>();
        int countDirect = 0;
        for (NextDepartureAdapterInterface item : nextDepartureItems) {
            if (item instanceof NextDepartureDirectAdapterItem) {
                countDirect++;
                if (countDirect <= THRESHOLD_ND_DIRECT_TO_DISPLAY) {
                    results.add(item);
                }
            } else {
                results.add(item);
            }
        }
        return results;
    }

}
