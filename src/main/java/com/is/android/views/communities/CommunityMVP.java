/*
 * Contract between the communities screen and its presenter. View lists the display callbacks the
 * presenter drives, Presenter adds loading the list and updating the user after validation, and
 * Action names the two membership changes.
 */
package com.is.android.views.communities;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.model.authentication.data.user.UserInfo;
import com.is.android.views.base.BasePresenter;
import com.is.android.views.base.BaseView;

import java.util.List;

public interface CommunityMVP {

    interface View extends BaseView {
        void showLoading();

        void hideLoading();

        void showCommunities(List<Community> communities);

        void showError();

        void communityAction(CommunityMVP.Action action);

        void errorCommunity(CommunityMVP.Action action , String message);
    }

    interface Presenter<V extends BaseView> extends BasePresenter<View> {
        void fetchCommunities();
        void updateUserAfterValidation(UserInfo.RideSharing rideSharing);
    }

    enum Action {
        JOIN, LEAVE

    }
}
