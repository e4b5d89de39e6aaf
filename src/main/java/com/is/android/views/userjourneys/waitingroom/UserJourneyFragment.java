/*
 * Shows a journey's departure date and its from and to addresses. A progress bar stands in for the
 * content until displayUserJourney fills the text views and swaps the two views' visibility.
 */
package com.is.android.views.userjourneys.waitingroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberio.instantbase.model.ridesharing.userjourney.UserJourney;
import com.is.android.R;
import com.is.android.tools.date.DateTools;

public class UserJourneyFragment extends Fragment {

    private TextView date;
    private TextView from;
    private TextView to;

    private View progressBar;
    private View content;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.waitingroom_journey_fragment, container, false);

        progressBar = rootView.findViewById(R.id.progressBar);
        content = rootView.findViewById(R.id.content);

        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the content's space in the layout, so revealing it does
        // not shift the surrounding views.
        content.setVisibility(View.INVISIBLE);

        date = rootView.findViewById(R.id.date);
        from = rootView.findViewById(R.id.from_text);
        to = rootView.findViewById(R.id.to_text);

        return rootView;
    }

    /**
     * Must be called after onCreateView, because the text views and progress bar are bound there.
     */
    public void displayUserJourney(UserJourney userJourney) {
        date.setText(DateTools.getReadableDateAsString(getContext(), userJourney.getDeparture(), userJourney, true));
        from.setText(userJourney.getFrom().getAddressString());
        to.setText(userJourney.getTo().getAddressString());

        progressBar.setVisibility(View.INVISIBLE);
        content.setVisibility(View.VISIBLE);
    }
}
