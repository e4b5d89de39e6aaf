/*
 * A favorite control for a next-departures screen. It keeps candidate schedules in an ArrayAdapter
 * and the saved favorites in a separate list, and marks each candidate with the favorite id of a
 * saved entry whose contents match. The star icon and content description follow those marks. A
 * tap anywhere on the layout either selects the single candidate or opens a modal popup of
 * candidates. Either way the chosen schedule goes to the optional callback and an analytics event
 * is sent. setFavoriteSchedulesCandidates and setFavoriteSchedules each rerun the matching against
 * the other list, so they can be called in either order.
 */
package com.is.android.views.schedules.favoritesv2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ListPopupWindow;

import com.calberio.sdktagmanager.SDKTagManager;
import com.calberio.sdktagmanager.events.Events;
import com.calberio.sdktagmanager.events.XitiChapters;
import com.calberio.sdktagmanager.events.XitiEvents;
import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.domain.IFavoriteSchedule;
import com.is.android.sharedextensions.StringsKt;
import com.is.android.tools.Tools;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.koin.java.KoinJavaComponent;

public class FavoriteNextDeparturesLayout extends LinearLayout {

    /**
     * Koin injection is lazy, so the tag manager is only resolved on the first getValue() call,
     * which happens in trackFavorite.
     */
    private final Lazy<SDKTagManager> sdkTagManager = KoinJavaComponent.inject(SDKTagManager.class);
    /**
     * Holds the candidate schedules shown in the popup. A candidate's favoriteId is non-empty when
     * it matches a saved favorite. This initialiser runs after the super constructor and before
     * init, so getContext() is already set.
     */
    private ArrayAdapter<IFavoriteSchedule> adapter = new ArrayAdapter<IFavoriteSchedule>(getContext(), R.layout.next_departures_favorite_selection_item, new ArrayList<>()) {

        @NotNull
        @Override
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            // A recycled row is reused as is. Otherwise a new row is inflated against the parent
            // without being attached to it.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.next_departures_favorite_selection_item, parent, false);
            }

            LineIconViewV2 iconView = convertView.findViewById(R.id.line_icon_view);
            TextView destinationTextView = convertView.findViewById(R.id.destination_text);
            ImageView favoriteImage = convertView.findViewById(R.id.favorite_image);

            IFavoriteSchedule schedule = getItem(position);
            if (schedule != null) {
                ISLine line = schedule.getLine();
                // parseColor receives black as the default for the line color and white as the
                // default for its text color.
                iconView.build(line.getId(), StringsKt.parseColor(line.getColor(), Color.BLACK), StringsKt.parseColor(line.getTextColor(), Color.WHITE), line.getsName(), line.getImageTimestamp(), line.getImageName());
                destinationTextView.setText(schedule.getDestinationName());
                // A non-empty favoriteId marks the row as saved. Both null and empty count as not
                // saved, and the content description names the matching action.
                if (!TextUtils.isEmpty(schedule.getFavoriteId())) {
                    favoriteImage.setImageResource(R.drawable.ic_add_fav_on);
                    favoriteImage.setContentDescription(getResources().getString(R.string.remove_schedule_to_favorite));
                } else {
                    favoriteImage.setImageResource(R.drawable.ic_add_fav_off);
                    favoriteImage.setContentDescription(getResources().getString(R.string.add_schedule_to_favorite));
                }
            }
            return convertView;
        }
    };

    @Nullable
    private OnFavoriteSelectedCallback callback;
    /**
     * Saved favorites from the last setFavoriteSchedules call, used as the reference when marking
     * candidates. It is created in init, so it is never null afterwards.
     */
    private List<IFavoriteSchedule> favoriteSchedules;
    private ImageView favoriteNextDepartureAdd;
    /**
     * The last schedule chosen by a direct tap or from the popup. trackFavorite reads it.
     */
    private IFavoriteSchedule favoriteSchedule;

    public FavoriteNextDeparturesLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FavoriteNextDeparturesLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FavoriteNextDeparturesLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(@NonNull Context context) {
        inflate(context, R.layout.favorite_next_departure_layout, this);
        favoriteNextDepartureAdd = findViewById(R.id.favorite_next_departure_button);
        // The listener is on the whole layout, not only the star image, so any tap on this view
        // starts a selection.
        setOnClickListener(v -> onFavoriteButtonOnClick());
        favoriteSchedules = new ArrayList<>();
    }

    public void setCallback(@Nullable OnFavoriteSelectedCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        updateMenuIcon();
    }

    /**
     * The star is filled when at least one candidate carries a favorite id. With exactly one
     * candidate, the description names the add or remove action. With zero or several, it reads as
     * managing favorites. For example, two candidates with one saved give a filled star and
     * manage_favorites.
     */
    private void updateMenuIcon() {
        boolean hasOnFavorite = false;
        for (int i = 0; i < adapter.getCount(); i++) {
            IFavoriteSchedule schedule = adapter.getItem(i);
            if (schedule != null && !TextUtils.isEmpty(schedule.getFavoriteId())) {
                hasOnFavorite = true;
                break;
            }
        }
        if (hasOnFavorite) {
            favoriteNextDepartureAdd.setImageResource(R.drawable.ic_add_fav_on);
            if (adapter.getCount() == 1) {
                setContentDescription(getResources().getString(R.string.remove_schedule_to_favorite));
            } else {
                setContentDescription(getResources().getString(R.string.manage_favorites));
            }
        } else {
            favoriteNextDepartureAdd.setImageResource(R.drawable.ic_add_fav_off);
            if (adapter.getCount() == 1) {
                setContentDescription(getResources().getString(R.string.schedule_to_favorite));
            } else {
                setContentDescription(getResources().getString(R.string.manage_favorites));
            }
        }
    }

    private void onFavoriteButtonOnClick() {
        // With one candidate there is nothing to choose, so it is selected directly. Zero or
        // several candidates open the popup instead.
        if (adapter.getCount() == 1) {
            favoriteSchedule = adapter.getItem(0);
            if (callback != null) {
                callback.onFavoriteScheduleSelected(favoriteSchedule);
            }
            invalidate();
            // Tracking reads the line's mode and id, so it is skipped when the selected schedule
            // has no line.
            if (favoriteSchedule.getLine() != null) {
                trackFavorite();
            }
        } else {
            displayFavoritesList();
        }
    }

    private void displayFavoritesList() {
        // Unwrap themed contexts unless the view is attached directly to an activity
        Context popupContext = getContext();
        if (!(popupContext instanceof AppCompatActivity) && popupContext instanceof ContextThemeWrapper) {
            // Only one wrapper layer is removed, and the base context may itself be another
            // wrapper.
            popupContext = ((ContextThemeWrapper) popupContext).getBaseContext();
        }
        ListPopupWindow popupWindow = new ListPopupWindow(popupContext);
        popupWindow.setAdapter(adapter);
        // The callback receives the chosen schedule before the popup closes and before the event
        // is tracked.
        popupWindow.setOnItemClickListener((parent, view, position, id) -> {
            favoriteSchedule = adapter.getItem(position);
            if (callback != null) {
                callback.onFavoriteScheduleSelected(favoriteSchedule);
            }
            popupWindow.dismiss();
            trackFavorite();
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width that takes effect is 300dp converted to pixels, replacing the WRAP_CONTENT set
        // on the line above.
        popupWindow.setWidth((int) Tools.convertDpToPixel(300f, getContext()));
        // While modal, the popup receives all touch and key input instead of the views beneath it.
        popupWindow.setModal(true);

        // The star is looked up again by its own id under this layout and used as the popup's
        // anchor.
        popupWindow.setAnchorView(findViewById(favoriteNextDepartureAdd.getId()));
        popupWindow.show();
    }

    /**
     * Replaces the saved list, then resets every candidate's favoriteId to null and copies in the
     * id of each saved entry with the same contents. If several entries match, the last one wins.
     * Example: with candidates A and B and a saved list matching only B, A ends up unmarked and B
     * carries that saved id. The argument must not be null, because addAll throws on null.
     */
    public void setFavoriteSchedules(List<IFavoriteSchedule> schedules) {
        favoriteSchedules.clear();
        favoriteSchedules.addAll(schedules);
        for (int i = 0; i < adapter.getCount(); i++) {
            IFavoriteSchedule schedule = adapter.getItem(i);
            if (schedule != null) {
                schedule.setFavoriteId(null);
                for (IFavoriteSchedule favoriteSchedule : favoriteSchedules) {
                    if (favoriteSchedule.areContentsTheSame(schedule)) {
                        schedule.setFavoriteId(favoriteSchedule.getFavoriteId());
                    }
                }
            }
        }

        // Rows and the star are refreshed only after all ids have been rewritten.
        adapter.notifyDataSetChanged();
        updateMenuIcon();
    }

    /**
     * Copies favorite ids from the saved list onto the incoming candidates before they replace the
     * adapter contents. Candidates with no match keep whatever id they arrived with.
     */
    public void setFavoriteSchedulesCandidates(List<IFavoriteSchedule> favorites) {
        for (IFavoriteSchedule schedule : favoriteSchedules) {
            for (IFavoriteSchedule favorite : favorites) {
                if (schedule.areContentsTheSame(favorite)) {
                    favorite.setFavoriteId(schedule.getFavoriteId());
                }
            }
        }
        adapter.clear();
        adapter.addAll(favorites);
        adapter.notifyDataSetChanged();
        // The star is hidden when the new candidate list is empty and shown otherwise.
        favoriteNextDepartureAdd.setVisibility(adapter.getCount() > 0 ? VISIBLE : GONE);
        updateMenuIcon();

    }

    /**
     * Sends a favorites-add event with three chapters: the schedules section, the tag manager's
     * label for the line mode, and its main line for the line id. It reads favoriteSchedule, so a
     * schedule that has a line must be selected first.
     */
    public void trackFavorite() {
        sdkTagManager.getValue().track(Events.FAVORITES_ADD.getValue(), trackBuilder -> {
            trackBuilder.xiti(xitiTrackBuilder -> {
                xitiTrackBuilder.setTicketing(false);
                xitiTrackBuilder.setType(XitiEvents.TYPE_EVENT.getValue());
                xitiTrackBuilder.setChapter1(XitiChapters.SCHEDULES.getValue());
                xitiTrackBuilder.setChapter2(sdkTagManager.getValue().getMode(favoriteSchedule.getLine().getMode().name()));
                xitiTrackBuilder.setChapter3(sdkTagManager.getValue().getMainLine(favoriteSchedule.getLine().getId()));
                // Each builder lambda returns null because the Kotlin function type it implements
                // expects a return value when called from Java.
                return null;
            });
            return null;
        });
    }

    /**
     * Receives the schedule chosen by a direct tap or from the popup list.
     */
    public interface OnFavoriteSelectedCallback {
        void onFavoriteScheduleSelected(IFavoriteSchedule favoriteSchedule);
    }

}
