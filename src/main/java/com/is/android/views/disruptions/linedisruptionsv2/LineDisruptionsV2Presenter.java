/*
 * Forwards the disruptions fragment's display requests to its view and chooses between the list,
 * empty and Twitter states. The fragment attaches its view in onViewCreated and onResume, and
 * onPause detaches it. manageDisruptions picks the state from the checked tab and both lists.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.base.BasePresenter;

import java.util.List;

/**
 * Holds at most one view. Every call is a no-op while no view is attached.
 */
public class LineDisruptionsV2Presenter implements BasePresenter<LineDisruptionsV2MVP.View> {

    /**
     * Null means detached. attachView sets it and onPause clears it.
     */
    private LineDisruptionsV2MVP.View view;

    /*package*/ void displayLoading() {
        if (isViewAttached()) {
            view.displayLoading();
        }
    }

    /*package*/ void hideRefreshLoading() {
        if (isViewAttached()) {
            view.hideRefreshLoading();
        }
    }

    /*package*/ void displayLineDisruptions(List<LinesDisruption> lineDisruptions, boolean disruptionCurrent) {
        if (isViewAttached()) {
            view.displayLineDisruptions(lineDisruptions, disruptionCurrent);
        }
    }

    /*package*/ void displayError(Exception ex) {
        if (isViewAttached()) {
            view.displayError(ex);
        }
    }

    /*package*/ void manageDisruptions(ViewType currentView, List<LinesDisruption> currentData, List<LinesDisruption> futureData) {
        if (!isViewAttached()) {
            return;
        }

        // Future always goes to the list with the flag true, even when futureData is empty, so the
        // empty state never applies to it.
        if (currentView == ViewType.Future) {
            view.displayLineDisruptions(futureData, true);
        } else if (currentData.isEmpty() && futureData.isEmpty() && currentView != ViewType.Twitter) {
            // Only both lists empty gives this state; for example, Current with no current items
            // but one future item still reaches the list branch.
            view.displayEmpty();
        } else if (currentView != ViewType.Twitter) {
            // Only Current reaches here, so the current list is shown with the flag false.
            view.displayLineDisruptions(currentView == ViewType.Current ? currentData : futureData, false);
        } else if (currentView == ViewType.Twitter) {
            view.displayTwitter();
        }
    }

    @Override
    public void attachView(LineDisruptionsV2MVP.View baseView) {
        this.view = baseView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /*package*/ boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void onPause() {
        // Drops the view until attachView is called again on resume. Calls made in between are
        // ignored.
        view = null;
    }
}
