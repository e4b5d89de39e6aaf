/*
 * Holds the list and click listener shared by simple list adapters and does the row inflation.
 * update swaps in a list and redraws every row, and getItemCount reads the current list.
 * onCreateViewHolder inflates getLayoutItem(viewType) and hands the view to getHolderView.
 * Subclasses supply layouts and holders, and also the row binding, which this abstract class
 * leaves unimplemented.
 */
package com.is.android.views.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter of a list of T that may be null (a null list counts as empty). Subclasses
 * give the row layout, its holder and the message shown when the list is empty; rows report
 * clicks to the listener with their position.
 */
public abstract class GenericRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Told of a click on the row at the given position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * May be null, so a holder must check it before reporting a click.
     */
    @Nullable
    protected final OnItemClickListener listener;

    @Nullable
    protected List<T> data;

    public GenericRecycleViewAdapter(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    protected abstract RecyclerView.ViewHolder getHolderView(View view);

    protected abstract int getLayoutItem(int viewType);

    @StringRes
    public abstract int getEmptyListMessage();

    /**
     * The list is kept as given, so later changes to it by the caller show up here.
     */
    public void update(@Nullable List<T> listItems) {
        this.data = listItems;
        // Every row is rebound, because nothing records which items changed.
        notifyDataSetChanged();
    }

    /**
     * Requires a non-null list from update and a position below getItemCount; otherwise get
     * throws.
     */
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, as before the first update.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are read from its layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutItem(viewType), parent, false);
        return getHolderView(view);
    }
}
