package com.is.android.components.view.stepper;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.calberio.instantbase.model.ridesharing.RideSharingAd;
import com.calberio.instantbase.model.trip.results.pathinfo.RoadInfos;
import com.is.android.R;

/**
 * One page of the stepper. The activity reads its button text, title and subtitle each time the
 * page is shown.
 */
public abstract class StepperFragment extends Fragment {
    protected RideSharingAd ad;
    private RoadInfos roadInfos;

    /**
     * String resource id for the Next button label. Subclasses override it, for example for a
     * last-step label.
     */
    public int getNextButtonText() {
        return R.string.stepper_next;
    }

    public RoadInfos getRoadInfos() {
        return roadInfos;
    }

    public void setRoadInfos(RoadInfos roadInfos) {
        this.roadInfos = roadInfos;
    }

    /**
     * An empty value tells the activity to keep the current subtitle.
     */
    public  CharSequence getSubTitle(Context context) {
        return "";
    }

    public  CharSequence getTitle(Context context) {
        return "";
    }
    /**
     * Method to override in order to be notified from the next button stepper and trigger any necessary logic.
     * @return true if the current state of the stepper has been validated so can move to the next step and false otherwise.
     */
    public abstract boolean onNextButton();

}
