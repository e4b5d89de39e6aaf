package com.is.android.views.userjourneys.navigation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.is.android.views.base.NotImplementedFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter to use with the UserNavigationFragment
 */
public class UserNavigationPagerAdapter extends FragmentStatePagerAdapter {

    private final FragmentManager fragmentManager;
    private List<UserNavigation> users;
    private String rideSharingType;

    public UserNavigationPagerAdapter(FragmentManager fm, List<UserNavigation> users, String rideSharingType) {
        super(fm);
        this.fragmentManager = fm;
        this.users = users;
        this.rideSharingType = rideSharingType;
    }


    @Override
    public Fragment getItem(int i) {
        Fragment f;

        if (users != null) {
            UserNavigation u = users.get(i);

            UserNavigationFragment userNavigationFragment = new UserNavigationFragment();
            userNavigationFragment.setPosition(i);
            userNavigationFragment.setRideSharingTypeSrc(rideSharingType);
            userNavigationFragment.setSize(users.size());
            userNavigationFragment.setUser(u);
            f = userNavigationFragment;

        } else {
            f = new NotImplementedFragment();
        }
        return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // A page restored with a recreated activity has lost its user, which only lives in the
        // fragment's fields: it is built again from the list.
        if (item instanceof UserNavigationFragment && ((UserNavigationFragment) item).getUserNavigation() == null) {
            destroyItem(container, position, item);
            item = super.instantiateItem(container, position);
        }
        return item;
    }


    @Override
    public int getItemPosition(Object object) {
        // The cast assumes every page is a UserNavigationFragment, which does not hold for the
        // NotImplementedFragment from getItem.
        UserNavigationFragment userNavigationFragment = (UserNavigationFragment) object;
        // Matches by the object the fragment holds, so a replaced list keeps pages only for
        // instances that are still present.
        int index = users.indexOf(userNavigationFragment.getUserNavigation());
        if (index >= 0) {
            if (userNavigationFragment != null) {
                // A kept page is re-bound so changed request data appears without recreating the
                // fragment.
                userNavigationFragment.redraw();
            }
            return index;
        } else {
            // Makes the pager destroy pages whose user is no longer in the list.
            return POSITION_NONE;
        }
    }

    @Override
    public int getCount() {
        return users != null ? users.size() : 0;
    }

    /**
     * Callers must then call notifyDataSetChanged so getItemPosition re-evaluates existing pages.
     */
    public void setUsers(ArrayList<UserNavigation> otherUsersList) {
        users = otherUsersList;
    }

    /**
     * Return the UserNavigation respecting the given index
     *
     * @param index position in the list of users
     * @return the UserNavigation at this index, or null if there are no users
     */
    public UserNavigation getDataItem(int index) {
        if (users != null) {
            return users.get(index);
        } else {
            return null;
        }
    }

}
