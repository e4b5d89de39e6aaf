/*
 * Lists UserNavigation items in a RecyclerView. Each row is inflated from user_navigation_item and
 * bound by a UserNavigationViewHolder, using the role string given to the constructor. The base
 * adapter starts with null data.
 */
package com.is.android.views.userjourneys.navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;

/**
 * Simple Adapter to display UserNavigation elements
 */
public class UserNavigationAdapter extends GenericRecycleViewAdapter<UserNavigation> {

    private String rideSharingType;

    public UserNavigationAdapter(String rideSharingType) {
        super(null);
        this.rideSharingType = rideSharingType;
    }

    @Override
    protected RecyclerView.ViewHolder getHolderView(View inflate) {
        return new UserNavigationViewHolder(inflate);
    }

    @Override
    protected int getLayoutItem(int typeView) {
        return R.layout.user_navigation_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserNavigation user = getItem(position);
        ((UserNavigationViewHolder) holder).bindView(holder.itemView.getContext(), user, rideSharingType);
    }

    @Override
    public int getItemCount() {
        // Returns zero while data is still null, so the list shows no rows until data is set.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getEmptyListMessage() {
        return 0;
    }

}
