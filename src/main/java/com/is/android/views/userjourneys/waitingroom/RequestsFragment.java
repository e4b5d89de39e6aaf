/*
 * Lists the ridesharing requests of a user journey. Each adapter row is inflated straight into a
 * LinearLayout rather than a ListView. The journey id, type and listener given through the setters
 * are passed to the adapter when onActivityCreated builds it, so they must be set before then.
 * setRideSharingType also needs the view, because it changes the title. displayRequests feeds the
 * adapter, and the adapter's observer rebuilds the rows. The two has… methods query the adapter's
 * current data.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberio.instantbase.model.ridesharing.Request;
import com.is.android.R;
import com.is.android.views.userjourneys.RequestAdapter;

import java.util.List;

public class RequestsFragment extends Fragment {
    private View rootView;
    private RequestAdapter adapter;
    private LinearLayout linearLayout;
    private TextView emptyText;
    private TextView title;
    /**
     * Default type when setRideSharingType is never called before the adapter is created.
     */
    private String rideSharingType = "PASSENGER";
    private WaitingRoomActivity.UserJourneyActionListener listener;

    private String userJourneyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.waitingroom_requests_fragment, container, false);
        title = rootView.findViewById(R.id.requests_title);
        linearLayout = rootView.findViewById(R.id.list);
        emptyText = rootView.findViewById(R.id.emptyText);

        return rootView;
    }

    /**
     * Indicates if the user has pending requests that he did not create himself.
     */
    public boolean hasPendingRequests() {
        // A missing adapter or data counts as no pending request; only requests not created by
        // this user count.
        if (adapter != null && adapter.getData() != null) {
            for (Request item : adapter.getData()) {
                if (item.getStatus().equals("PENDING") && !item.isCreatedbyme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when any request, whoever created it, is accepted or already at driver pickup.
     */
    public boolean hasCompletedRequest() {
        if (adapter != null && adapter.getData() != null) {
            for (Request item : adapter.getData()) {
                if (item.getStatus().equals("ACCEPTED") || item.getStatus().equals("DRIVER_PICKED_UP")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter keeps the id, type and listener values current at this moment; setter calls
        // made later do not reach it.
        adapter = new RequestAdapter(getContext(), userJourneyId, rideSharingType, listener);
        adapter.registerDataSetObserver(new DataSetObserver() {

            @Override
            public void onChanged() {
                updateContent();
            }

            @Override
            public void onInvalidated() {
                updateContent();
            }
        });
    }

    /**
     * Each data change removes every row and inflates all rows again without reuse, since
     * convertView is null. For example, five requests mean five getView calls on every update.
     */
    private void updateContent() {
        if (linearLayout != null && adapter != null) {
            linearLayout.removeAllViews();

            View view;
            for (int i = 0; i < adapter.getCount(); i++) {
                view = adapter.getView(i, null, linearLayout);
                linearLayout.addView(view);
            }
        }
    }

    /**
     * Needs both the view and the adapter, so it only works after onActivityCreated.
     */
    public void displayRequests(List<Request> requests) {
        // An empty list also clears the adapter, so no row of an earlier update stays shown under
        // the empty message.
        if (!requests.isEmpty()) {
            adapter.update(requests);
            emptyText.setVisibility(View.GONE);
        } else {
            adapter.update(requests);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(adapter.getEmptyListMessage());
        }
    }

    public void setRideSharingType(String rideSharingType) {
        this.rideSharingType = rideSharingType;

        // The constant comes first in each comparison, so a null type is allowed. Any value other
        // than the two known types leaves the title unchanged.
        if ("PASSENGER".equals(rideSharingType)) {
            title.setText(R.string.your_driver);
        } else if ("DRIVER".equals(rideSharingType)) {
            title.setText(R.string.your_passengers);
        }
    }

    public void setListener(WaitingRoomActivity.UserJourneyActionListener listener) {
        this.listener = listener;
    }

    public void setUserJourneyId(String userJourneyId) {
        this.userJourneyId = userJourneyId;
    }
}
