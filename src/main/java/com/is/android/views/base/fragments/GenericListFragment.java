/*
 * Provides a base list screen: onCreateView inflates a shared layout and init looks up the list,
 * empty view, spinner, swipe-refresh and last-updated views, routing item taps to the abstract
 * onListItemClicked. Subclasses then hand an UpdatableAdapter to buildAdapter, toggle the spinner
 * around loads and call setUpdated when data arrives. Event-bus registration is opt-in through
 * register and is undone in onDestroy, with a flag shared by both keeping the pair balanced.
 */
package com.is.android.views.base.fragments;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;
import com.is.android.views.base.adapter.UpdatableAdapter;
import com.ncapdevi.fragnav.NavigationFragment;

import de.greenrobot.event.EventBus;

public abstract class GenericListFragment<T> extends NavigationFragment {

    private ListView listView;
    protected SwipeRefreshLayout swipeRefreshLayout;

    private View emptyView;
    private ProgressBar spinner;
    private TextView lastUpdatedText;

    /**
     * Always the default EventBus instance, taken in the constructor; nothing is registered until
     * register is called.
     */
    private EventBus bus;
    private boolean registeredBus;

    public GenericListFragment() {
        bus = EventBus.getDefault();
        registeredBus = false;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // We give to the android fragment a view to inflate here
        final View template = inflater.inflate(R.layout.generic_list_fragment, container, false);
        init(template);
        return template;
    }

    public void register() {
        // Guarded so repeated calls register this fragment only once, since EventBus rejects a
        // second registration of the same subscriber.
        if (!registeredBus) {
            bus.register(this);
            registeredBus = true;
        }
    }

    @Override
    public void onDestroy() {
        // Only unregisters when register actually ran, and does so before the superclass teardown.
        if (registeredBus) {
            bus.unregister(this);
            registeredBus = false;
        }
        super.onDestroy();
    }

    protected void init(View rootView) {
        this.listView = rootView.findViewById(android.R.id.list);
        this.swipeRefreshLayout = rootView.findViewById(R.id.refreshLayout);
        // Pull-to-refresh starts disabled; subclasses that want it re-enable it through the
        // protected field or getter.
        if(this.swipeRefreshLayout != null)
            this.swipeRefreshLayout.setEnabled(false);
        this.emptyView = rootView.findViewById(R.id.emptyview);
        this.spinner = rootView.findViewById(R.id.progressBar);
        this.lastUpdatedText = rootView.findViewById(R.id.last_updated);
        // The timestamp stays hidden until the first setUpdated call reveals it.
        this.lastUpdatedText.setVisibility(View.GONE);

        if (listView != null) {
            listView.setOnItemClickListener((parent, view, position, id) -> onListItemClicked(view, position));
        }
    }

    public abstract void onListItemClicked(View v, int position);

    /**
     * Needs init to have run first, because getListView dereferences the list found there.
     */
    protected void buildAdapter(UpdatableAdapter<T> adapter) {
        View emptyView = getEmptyView();
        if (emptyView instanceof TextView) {
            ((TextView) emptyView).setText(adapter.getEmptyListMessage());
        }

        // The empty view is read at this point, so any replacement passed to setEmptyView must
        // come before this call to take effect.
        getListView().setEmptyView(emptyView);
        getListView().setAdapter(adapter);
    }

    protected void startSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    protected void stopSpinner() {
        if (spinner != null) {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.listView = getListView();
        if (listView != null) {
            listView.setOnItemClickListener((parent, view, position, id) -> onListItemClicked(view, position));
        }
    }

    public void setEmptyView(final View emptyView) {
        // We hide the old emptyview first
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.GONE);
        }
        this.emptyView = emptyView;
    }

    @Override
    public boolean getNavigationEventsEnabled() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up item is consumed without any action, so it never reaches the superclass
        // handler.
        if (item.getItemId() == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(){
        return swipeRefreshLayout;
    }


    public ListView getListView(){
         return listView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setUpdated(String lastUpdated) {
        if (lastUpdatedText != null) {
            lastUpdatedText.setText(lastUpdated);
            lastUpdatedText.setVisibility(View.VISIBLE);
            // The layout must give this TextView a TransitionDrawable background, otherwise the
            // cast throws; the fade runs over 300 ms.
            TransitionDrawable transitionDrawable = (TransitionDrawable) lastUpdatedText.getBackground();
            transitionDrawable.startTransition(300);
        }
    }
}
