/*
 * Contract between the line disruptions presenter and its view. Through these calls the presenter
 * switches the screen between loading, error, empty and content, shows the Twitter tab, and sets
 * and enables the time filter buttons.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

import com.is.android.domain.disruptions.LinesDisruption;
import com.is.android.views.base.BaseView;

import java.util.List;

public interface LineDisruptionsV2MVP {

    interface View extends BaseView {

        void enableTimeFilters(boolean enableCurrent, boolean enableFuture);

        void checkTimeFilter(boolean current);

        void hideRefreshLoading();

        void displayLineDisruptions(List<LinesDisruption> disruptions, boolean isEmptyView);

        void displayTwitter();

        void displayEmpty();

        void displayLoading();

        void displayError(Exception ex);
    }

}
