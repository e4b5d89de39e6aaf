/*
 * Flattens a list of user journeys into one RecyclerView list of month rows, day headers, journey
 * rows and a "no ride today" placeholder, and lays them out in SuperSLIM sections. setUserJourneys
 * rebuilds the shared item list in input order and gives every row the list index of the header
 * that opens its section. onBindViewHolder copies that index into the layout params so the layout
 * manager can group the rows. getItemViewType picks one of three layouts per row, and
 * getIndexCurrentJourneyItem scans the same list for today's header. Clicks on non-header rows go
 * to the registered listener.
 */
package com.is.android.views.userjourneys;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.is.android.R;
import com.is.android.tools.date.DateTools;
import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;

import java.util.ArrayList;
import java.util.List;

public class UserJourneysRecycleViewAdapter extends RecyclerView.Adapter<UserJourneyViewHolder> {

    private final Context mContext;
    private ArrayList<UserJourneyItem> mItems;
    private OnItemClickListener listener;

    private int mHeaderDisplay;
    private boolean mMarginsFixed;

    public final static int VIEW_TYPE_CONTENT = 0;
    public final static int VIEW_TYPE_HEADER = 1;
    public final static int VIEW_TYPE_MONTH = 2;
    public final static int VIEW_TYPE_N0_RIDE_TODAY = 3;

    /**
     * Walks the journeys in the order given, so months and days only group correctly if the
     * journeys are already sorted by departure. position counts header rows added and pos_content
     * counts content rows, so their sum is always the index the next row takes in mItems. Each
     * header stores that sum, and the content rows after it reuse it.
     */
    public void setUserJourneys(List<UserJourney> userJourneys) {
        clear();
        String date = "";
        String month = "";
        int position = 0;
        int pos_header = 0;
        int pos_content = 0;
        boolean forceCheckToday = false;
        for (UserJourney userJourney : userJourneys) {
            // Journeys with status 3 produce no rows at all.
            if (userJourney.getStatus() == 3) {
                continue;
            }
            // Once a journey today has been seen or the placeholder inserted, forceCheckToday
            // stops further checks, so at most one placeholder is added. This first check runs
            // while the previous journey's month is still tracked. It therefore places the
            // placeholder at the end of the current month when the first future journey falls in a
            // later month.
            if (!forceCheckToday && !DateTools.beforeToday(userJourney.getDeparture(), userJourney)) {
                if (DateTools.isToday(userJourney.getDeparture(), userJourney)) {
                    forceCheckToday = true;
                } else if (TextUtils.equals(month, DateTools.getMonthAndYear(DateTools.getNowDateAsString(userJourney), userJourney))) {
                    // No ride today: insert a placeholder header and item
                    pos_header = pos_content + position;
                    // Placeholder header with no journey, followed by an empty content row in the
                    // same section. Example: month row at 0, day header at 1 and a past journey at
                    // 2 leave position 2 and pos_content 1, so a following future journey gives
                    // pos_header = 1 + 2 = 3, with placeholder rows at 3 and 4.
                    UserJourneyItem noRideToday = new UserJourneyItem(null, true, -1, pos_header);
                    noRideToday.noRideToday = true;
                    mItems.add(noRideToday);
                    position++;
                    mItems.add(new UserJourneyItem(null, false, -1, pos_header));
                    pos_content++;
                    forceCheckToday = true;
                }
            }

            String testMonth = userJourney.getMonthText();
            if (!TextUtils.equals(month, testMonth)) {
                pos_header = pos_content + position;
                // Month rows are built with isHeader false and isMonth true. notifyHeaderChanges
                // and getIndexCurrentJourneyItem therefore skip them, while getItemViewType still
                // gives them the month layout.
                mItems.add(new UserJourneyItem(userJourney, false, -1, pos_header, true));
                position++;
                month = testMonth;
            }

            // Same check repeated after the month row, for when the first future journey's month
            // equals the current month; the placeholder then follows the month row instead of
            // preceding the next one.
            if (!forceCheckToday && !DateTools.beforeToday(userJourney.getDeparture(), userJourney)) {
                if (DateTools.isToday(userJourney.getDeparture(), userJourney)) {
                    forceCheckToday = true;
                } else if (TextUtils.equals(month, DateTools.getMonthAndYear(DateTools.getNowDateAsString(userJourney), userJourney))) {
                    // No ride today: insert a placeholder header and item
                    pos_header = pos_content + position;
                    UserJourneyItem noRideToday = new UserJourneyItem(null, true, -1, pos_header);
                    forceCheckToday = true;
                    noRideToday.noRideToday = true;
                    mItems.add(noRideToday);
                    position++;
                    mItems.add(new UserJourneyItem(null, false, -1, pos_header));
                    pos_content++;
                }
            }

            String testDate = userJourney.getDepartureHeader();
            if (!TextUtils.equals(date, testDate)) {
                pos_header = pos_content + position;
                // A changed departure header text opens a new section, and the content rows that
                // follow share this header's index until the text changes again.
                UserJourneyItem adapterItem = new UserJourneyItem(userJourney, true, -1, pos_header);
                mItems.add(adapterItem);
                position++;
                date = testDate;
            }

            UserJourneyItem adapterItem = new UserJourneyItem(userJourney, false, -1, pos_header);
            mItems.add(adapterItem);
            pos_content++;
        }
    }

    /**
     * Empties the item list, allocating it when it is null or empty, then notifies the
     * RecyclerView.
     */
    private void clear() {
        if (mItems == null || mItems.isEmpty()) {
            mItems = new ArrayList<>();
        } else {
            mItems.clear();
        }

        notifyHeaderChanges();
        notifyDataSetChanged();
    }


    public UserJourneysRecycleViewAdapter(Context context, int headerDisplay) {
        mContext = context;
        mItems = new ArrayList<>();
        mHeaderDisplay = headerDisplay;
    }

    public void setListenerOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public UserJourneyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userjourney_item_header_view, parent, false);
        } else {
            if (viewType == VIEW_TYPE_MONTH) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userjourney_item_monthonly_view, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.userjourney_item, parent, false);
            }
        }
        return new UserJourneyViewHolder(view, viewType);
    }


    public void setHeaderDisplay(int headerDisplay) {
        mHeaderDisplay = headerDisplay;
        notifyHeaderChanges();
    }

    public void setMarginsFixed(boolean marginsFixed) {
        mMarginsFixed = marginsFixed;
        notifyHeaderChanges();
    }

    /**
     * Rebinds every row flagged isHeader (day headers and the placeholder) so that
     * onBindViewHolder recomputes their width after the header display or margin setting changes.
     */
    private void notifyHeaderChanges() {
        for (int i = 0; i < mItems.size(); i++) {
            UserJourneyItem item = mItems.get(i);
            if (item.isHeader) {
                notifyItemChanged(i);
            }
        }
    }


    /**
     * Returns the index of the first day header that is either the placeholder or departs today,
     * or -1 when none match. The placeholder flag is tested first because that row carries no
     * journey whose departure could be read.
     */
    public int getIndexCurrentJourneyItem() {

        for (int i = 0, mItemsSize = mItems.size(); i < mItemsSize; i++) {
            UserJourneyItem amItem = mItems.get(i);
            if (amItem.isHeader && !amItem.isMonth) {
                if (amItem.noRideToday) {
                    return i;
                } else {
                    if (DateTools.isToday(amItem.userJourney.getDeparture(), amItem.userJourney)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }


    @Override
    public void onBindViewHolder(final UserJourneyViewHolder holder, int position) {
        final UserJourneyItem item = mItems.get(position);
        View itemView = holder.itemView;

        holder.bindItem(mContext, item.userJourney);

        // Only content rows get a click listener, and the placeholder's empty row is one of them,
        // so the listener can receive an item whose userJourney is null.
        if (!item.isHeader) {
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });

        }

        GridSLM.LayoutParams layoutParams = GridSLM.LayoutParams.from(itemView.getLayoutParams());
        if (item.isHeader) {

            // Headers fill the width when inline, or when margins are fixed and the header does
            // not overlay content; otherwise they wrap their content.
            if (layoutParams.isHeaderInline() || mMarginsFixed && !layoutParams.isHeaderOverlay()) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }

        layoutParams.setSlm(LinearSLM.ID);
        layoutParams.setColumnWidth(mContext.getResources()
            .getDimensionPixelSize(R.dimen.grid_column_width));
        // Ties the row to its section by the header index computed in setUserJourneys; a wrong
        // index would group it under another header.
        layoutParams.setFirstPosition(item.sectionFirstPosition);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemViewType(int position) {
        // The placeholder header has isHeader set, so it gets VIEW_TYPE_HEADER and the same layout
        // as a day header.
        if (mItems.get(position).isMonth) {
            return VIEW_TYPE_MONTH;
        } else if (mItems.get(position).isHeader) {
            return VIEW_TYPE_HEADER;
        }
        return VIEW_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnItemClickListener{
        void onItemClick(UserJourneyItem userJourneyItem);
    }


    /**
     * One row of the flattened list: a month row, a day or placeholder header, or a content row;
     * userJourney is null for both placeholder rows.
     */
    public class UserJourneyItem {

        public boolean isHeader;
        public UserJourney userJourney;
        public int sectionManager;
        public int sectionFirstPosition;
        public boolean isMonth;
        public boolean noRideToday;
        private int color;

        public UserJourneyItem(UserJourney userJourney, boolean isHeader, int sectionManager, int sectionFirstPosition) {
            this(userJourney, isHeader, sectionManager, sectionFirstPosition, false);
        }

        public UserJourneyItem(UserJourney userJourney, boolean isHeader, int sectionManager, int sectionFirstPosition, boolean isMonth) {
            this.isHeader = isHeader;
            this.userJourney = userJourney;
            this.sectionManager = sectionManager;
            this.sectionFirstPosition = sectionFirstPosition;
            this.isMonth = isMonth;
        }

        public void setColor(int colorOne) {

            color = colorOne;
        }


    }
}
