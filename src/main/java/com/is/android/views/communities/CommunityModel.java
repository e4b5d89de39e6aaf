/*
 * Pairs a community with the user's ride-sharing data so that a list row can tell whether the user
 * belongs to that community or to any community.
 */
package com.is.android.views.communities;

import com.calberio.instantbase.model.communities.Community;
import com.calberio.model.authentication.data.user.UserInfo;

public class CommunityModel {
    private Community community;
    private UserInfo.RideSharing user;

    public CommunityModel(Community community, UserInfo.RideSharing user) {
        this.community = community;
        this.user = user;
    }

    public Community getCommunity() {
        return community;
    }

    public UserInfo.RideSharing getUser() {
        return user;
    }

    /**
     * Returns false when the community, the user or the user's community id is null. Otherwise the
     * two ids are compared ignoring case.
     */
    public boolean userHasThisCommunity() {
        if (community == null) {
            return false;
        }
        if (user == null) {
            return false;
        }
        if (user.getCommunityId() == null) {
            return false;
        }
        return user.getCommunityId().equalsIgnoreCase(community.getId());
    }

    /**
     * Checks membership in any community rather than in this one: it needs a user with a non-null,
     * non-empty community id.
     */
    public static boolean userHasCommunity(UserInfo.RideSharing user) {
        if (user != null && user.getCommunityId() != null && !user.getCommunityId().isEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "CommunityModel{" +
                "community=" + community +
                ", user=" + user +
                '}';
    }
}
