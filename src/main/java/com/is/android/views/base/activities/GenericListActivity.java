/*
 * Hosts a single ListView in the generic list layout, with optional pull-to-refresh, an
 * empty-state view, a "last updated" banner and a container for message views. onCreate sets the
 * layout and then init looks up the views, so the view getters return null until onCreate has run.
 * Subclasses supply rows by passing an UpdatableAdapter to buildAdapter and react to taps through
 * onListItemClicked. Refresh, timestamp and message updates go through helpers that toggle the
 * spinner and the extra views.
 */
package com.is.android.views.base.activities;

import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;
import com.is.android.views.base.adapter.UpdatableAdapter;

import java.util.ArrayList;

public abstract class GenericListActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    public SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private View emptyView;
    private TextView lastUpdatedText;
    private LinearLayout messagesContainer;
    private Toolbar mToolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.generic_list_activity);
        // init must follow setContentView, since every findViewById in it searches the layout that
        // was just inflated.
        init();
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    protected void init() {
        listView = findViewById(android.R.id.list);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // The refresh layout is optional; the null checks here and in startRefreshing and
        // stopRefreshing let layouts without it still work.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
            swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.networkPrimaryColor));
        }
        emptyView = findViewById(R.id.emptyview);
        lastUpdatedText = findViewById(R.id.last_updated);
        // The banner stays hidden until setUpdated supplies a time.
        if(lastUpdatedText!=null) lastUpdatedText.setVisibility(View.GONE);
        messagesContainer = findViewById(R.id.messages_container);

        // Only the clicked view and its position reach the subclass; the parent and row id are
        // dropped.
        listView.setOnItemClickListener((parent, view, position, id) -> onListItemClicked(view, position));
        mToolbar = findViewById(R.id.toolbar);
        Tools.configureToolbar(this, R.id.toolbar);
    }


    protected void buildAdapter(UpdatableAdapter<T> simpleAdapter){
        // When the empty view is a TextView, it shows the adapter's own empty message; other view
        // types are shown unchanged.
        if(getEmptyView()!=null && getEmptyView() instanceof TextView) {
            ((TextView)getEmptyView()).setText(simpleAdapter.getEmptyListMessage());
        }
        // The empty view is attached before the adapter, so the ListView can switch to it as soon
        // as the adapter reports zero items.
        getListView().setEmptyView(getEmptyView());
        getListView().setAdapter(simpleAdapter);
    }

    protected void startRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    protected void stopRefreshing() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // The base handler only ends the spinner and reloads nothing, so a pull is dismissed at
        // once unless a subclass overrides this.
        stopRefreshing();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public abstract void onListItemClicked(View view, int position);

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void setListView(ListView listView){
        this.listView = listView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public ListView getListView() {
        return listView;

    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setUpdated(String time) {
        // The banner's background must be a TransitionDrawable, or the cast below fails. The 300
        // ms transition plays each time a time is set.
        if(lastUpdatedText!=null) {
            lastUpdatedText.setText(time);
            lastUpdatedText.setVisibility(View.VISIBLE);
            ((TransitionDrawable)lastUpdatedText.getBackground()).startTransition(300);
        }
    }

    public void setMessageViews(ArrayList<View> views) {
        // A null list hides the container. A non-null list, even an empty one, replaces all
        // current children and shows the container.
        if (views != null){
            messagesContainer.removeAllViews();
            for(View v : views){
                messagesContainer.addView(v);
                // Only views whose background is a TransitionDrawable get the 400 ms transition.
                if (v.getBackground() instanceof TransitionDrawable) {
                    ((TransitionDrawable) v.getBackground()).startTransition(400);
                }
            }
            messagesContainer.setVisibility(View.VISIBLE);
        }else{
            messagesContainer.setVisibility(View.GONE);
        }
    }
}
