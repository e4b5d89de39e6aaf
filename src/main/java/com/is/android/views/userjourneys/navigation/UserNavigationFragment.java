/*
 * Shows one UserNavigation on a page. newInstance or the setters put the user, role string and
 * counts into plain fields before the view is created, and onCreateView binds them through a
 * UserNavigationViewHolder. These fields are not saved in a Bundle, so a fragment the system
 * recreates comes back without its user. update and redraw rebind the existing holder, so
 * onCreateView must have run with a user first.
 */
package com.is.android.views.userjourneys.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.is.android.R;

/**
 * Fragment to display a UserNavigation
 * It used a UserNavigationViewHolder
 *
 */
public class UserNavigationFragment extends Fragment {

    private String rideSharingTypeSrc;
    private UserNavigation user;
    private int size;
    private int position;
    private UserNavigationViewHolder holder;
    private RelativeLayout zoomArea;

    public UserNavigationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.user_navigation_fragment, container, false);

        // Without a user, the item view is made INVISIBLE, which keeps its layout space, and no
        // holder is created.
        if (user != null) {
            holder = new UserNavigationViewHolder(v.findViewById(R.id.user_navigation_view));
            holder.bindView(getActivity(), user, rideSharingTypeSrc);
        } else {
            v.findViewById(R.id.user_navigation_view).setVisibility(View.INVISIBLE);
        }

        this.zoomArea = v.findViewById(R.id.areaForZoom);

        return v;
    }

    /**
     * Takes effect only after onCreateView has found the zoom area; calls made before that are
     * ignored.
     */
    protected void setListenerForZoomArea(View.OnClickListener listener) {
        if (zoomArea != null) {
            zoomArea.setOnClickListener(listener);
        }
    }

    public void setRideSharingTypeSrc(String rideSharingTypeSrc) {
        this.rideSharingTypeSrc = rideSharingTypeSrc;
    }

    public void setPosition(int i) {
        position = i;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUser(UserNavigation userNavigation) {
        this.user = userNavigation;
    }

    public static Fragment newInstance(String rideSharingTypeSrc, UserNavigation userNavigation, int position, int size) {
        UserNavigationFragment userNavigationFragment = new UserNavigationFragment();
        userNavigationFragment.user = userNavigation;
        userNavigationFragment.rideSharingTypeSrc = rideSharingTypeSrc;
        userNavigationFragment.size = size;
        userNavigationFragment.position = position;
        return userNavigationFragment;

    }

    /**
     * Replaces the user and rebinds right away with the stored role string.
     */
    public void update(UserNavigation userNavigation) {
        this.user = userNavigation;
        holder.bindView(getActivity(), user, rideSharingTypeSrc);
    }

    public void redraw() {
        holder.bindView(getActivity(), this.user, rideSharingTypeSrc);

    }

    public Object getUserNavigation() {
        return user;
    }
}
