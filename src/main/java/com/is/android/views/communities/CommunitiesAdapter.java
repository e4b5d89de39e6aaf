/*
 * Adapter that shows community rows in a RecyclerView, inflating one community_item per row and
 * binding it through CommunityViewHolder. Every row shares one click listener, so the listener has
 * to work out the item from the clicked view. The list is replaced by reference through setItems,
 * which sends no change notification.
 */
package com.is.android.views.communities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

import java.util.ArrayList;
import java.util.List;

public class CommunitiesAdapter extends RecyclerView.Adapter<CommunityViewHolder> {

    private View.OnClickListener onClickCommunity;
    private List<CommunityModel> items;

    public CommunitiesAdapter(View.OnClickListener onClickCommunity) {
        this.onClickCommunity = onClickCommunity;
        items = new ArrayList<>();
    }

    @NonNull
    @Override
    public CommunityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.community_item, viewGroup,false);
        return new CommunityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityViewHolder communityViewHolder, int i) {
        CommunityModel community = items.get(i);

        // A null entry returns early, so its row is neither bound nor given the click listener.
        if (community == null) {
            return;
        }

        communityViewHolder.bind(community);
        communityViewHolder.itemView.setOnClickListener(onClickCommunity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list is stored as given and not copied, and the adapter is not notified; the caller must
     * call notifyDataSetChanged or a similar method afterwards.
     */
    public void setItems(List<CommunityModel> items) {
        this.items = items;
    }

    public List<CommunityModel> getItems() {
        return items;
    }
}
