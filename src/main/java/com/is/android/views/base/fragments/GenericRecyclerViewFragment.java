/*
 * Base fragment that inflates a list screen and offers helpers for it, with a RecyclerView, an
 * optional pull-to-refresh layout, an empty view, error and no-traffic-info panels, a loading
 * spinner and a last-updated banner. onCreateView inflates getLayout() and then calls init, which
 * looks up every view once and stores it in the fields. All the other helpers work on those stored
 * views, so they only work after the view has been created. Subclasses then call buildAdapter to
 * attach their adapter and decorations, and use the spinner, error and update helpers as data
 * loads.
 */
package com.is.android.views.base.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calberio.model.core.data.type.StringResource;
import com.is.android.R;
import com.is.android.components.itemdecoration.SpaceItemDecoration;
import com.is.android.tools.Tools;
import com.is.android.views.base.adapter.GenericRecycleViewAdapter;
import com.ncapdevi.fragnav.NavigationFragment;

/**
 * Fragment with a RecyclerView
 *
 * @param <T> Type of the elements of the RecyclerView
 */
public abstract class GenericRecyclerViewFragment<T> extends NavigationFragment {

    protected RecyclerView recyclerView;
    /**
     * Layout resource set through setLayout; when null, getLayout falls back to the default
     * layout.
     */
    protected Integer customLayout;
    protected SwipeRefreshLayout swipeRefreshLayout;
    private View emptyView;
    private LinearLayout llNoTrafficInfo;
    private ImageView errorImageView;
    private TextView errorTextView;
    public Button refreshBtn;
    private ProgressBar spinner;
    private TextView lastUpdatedText;

    public GenericRecyclerViewFragment() {
        setNavigationEventsEnabled(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayout is read only here, so setLayout must be called before the view is created to
        // have any effect.
        View view = inflater.inflate(getLayout(), container, false);
        init(view);
        return view;
    }

    /**
     * Use custom layout
     *
     * @return custom layout, default otherwise
     */
    protected int getLayout() {
        return customLayout != null ? customLayout : R.layout.generic_recyclerview_fragment;
    }

    public void setLayout(int layout) {
        this.customLayout = layout;
    }

    /**
     * Every lookup may return null if the layout lacks that id, but lastUpdatedText is used
     * without a null check, so any layout must contain R.id.last_updated.
     */
    protected void init(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.refreshLayout);
        if (swipeRefreshLayout != null) {
            // Disable by default
            swipeRefreshLayout.setEnabled(false);
        }
        emptyView = view.findViewById(R.id.emptyview);
        llNoTrafficInfo = view.findViewById(R.id.ll_no_traffic_info);
        errorImageView = view.findViewById(R.id.errorImageView);
        errorTextView = view.findViewById(R.id.errorTextView);
        refreshBtn = view.findViewById(R.id.refreshButton);
        spinner = view.findViewById(R.id.progressBar);
        lastUpdatedText = view.findViewById(R.id.last_updated);
        lastUpdatedText.setVisibility(View.GONE);
    }

    /**
     * Shortcut for a list with a vertical divider and no spacing, the same as
     * buildAdapter(adapter, true, 0).
     */
    protected void buildAdapter(@NonNull GenericRecycleViewAdapter<T> adapter) {
        buildAdapter(adapter, true, 0);
    }

    protected void buildAdapter(@NonNull GenericRecycleViewAdapter<T> adapter, boolean hasDivider) {
        buildAdapter(adapter, hasDivider, 0);
    }

    /**
     * Decorations are added rather than replaced, so calling this more than once on the same view
     * stacks a new divider and spacing decoration each time.
     */
    protected void buildAdapter(@NonNull GenericRecycleViewAdapter<T> adapter, boolean hasDivider, int recyclerDpSpacing) {
        recyclerView.setAdapter(adapter);
        if (hasDivider) {
            DividerItemDecoration decorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
            recyclerView.addItemDecoration(decorator);
        }
        if (recyclerDpSpacing != 0) {
            // The spacing is given in dp and converted to pixels, so one value serves as the gap
            // between items and as the padding on all four sides.
            int marginPx = (int) Tools.convertDpToPixel(recyclerDpSpacing, getContext());
            this.recyclerView.addItemDecoration(new SpaceItemDecoration(marginPx));
            this.recyclerView.setPadding(marginPx, marginPx, marginPx, marginPx);
            // Without this, the padding would clip items as they scroll past the edges instead of
            // letting them scroll under it.
            this.recyclerView.setClipToPadding(false);
        }
    }

    /**
     * Start loading and show spinner
     */
    protected void startSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stop loading and hide spinner
     */
    protected void stopSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Change the view displayed when there is no data to display.
     *
     * @param emptyView an empty view layout
     */
    public void setEmptyView(View emptyView) {
        // The old empty view is hidden before it is replaced, so it doesn't stay on screen once it
        // is no longer tracked.
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        this.emptyView = emptyView;
    }

    /**
     * The home/up item is consumed here, returning true without reaching the superclass, so it has
     * no default back behaviour.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * @return pull down refresh layout
     */
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * @return View displayed when there is no data to display.
     */
    public View getEmptyView() {
        return emptyView;
    }

    protected void setNoTrafficInfoVisible(boolean visible) {
        // This has no null check, so the layout must contain R.id.ll_no_traffic_info.
        llNoTrafficInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setErrorViews(int errorImageIcon, StringResource errorMessage) {
        // Both the drawable and the text are resolved with requireContext(), so this can only be
        // called while the fragment is attached.
        errorImageView.setImageDrawable(AppCompatResources.getDrawable(requireContext(), errorImageIcon));
        errorTextView.setText(errorMessage.getString(requireContext()));
    }

    /**
     * @param message last update text, may be null
     */
    @UiThread
    public void setUpdated(@Nullable String message) {
        if (lastUpdatedText != null) {

            lastUpdatedText.setText(message);
            lastUpdatedText.setVisibility(View.VISIBLE);
            // The banner's background must be a TransitionDrawable because of this cast; the 300
            // ms transition runs on each update.
            TransitionDrawable background = (TransitionDrawable) lastUpdatedText.getBackground();
            background.startTransition(300);
        }
    }
}
