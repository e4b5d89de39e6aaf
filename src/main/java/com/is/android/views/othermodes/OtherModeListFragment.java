package com.is.android.views.othermodes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calberio.instantbase.model.Place;
import com.is.android.views.base.fragments.GenericRecyclerViewFragment;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

/**
 * Base for the other-mode tabs; subclasses load data on view creation and on pull to refresh.
 */
public abstract class OtherModeListFragment<T extends Place> extends GenericRecyclerViewFragment<T> {
    protected OtherModeViewModel viewModel;

    /**
     * Use this instead of the constructor: viewModel is set here, or from the parent fragment when recreated, and loadData needs it.
     */
    public static<L extends OtherModeListFragment> L newInstance(Context context,Fragment parent, Class<L> fragmentClass) {
        final L fragment = (L) instantiate(context, fragmentClass.getName());
        // the view model is shared with the parent fragment
        fragment.viewModel = ViewModelStoreOwnerExtKt.getViewModel(parent, null, JvmClassMappingKt.getKotlinClass(OtherModeViewModel.class),  null);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel == null) {
            // recreated by the framework: take the view model shared with the parent fragment
            viewModel = ViewModelStoreOwnerExtKt.getViewModel(getParentFragment(), null, JvmClassMappingKt.getKotlinClass(OtherModeViewModel.class), null);
        }
        // The first load runs each time the view is created.
        loadData();

        getSwipeRefreshLayout().setEnabled(true);
        getSwipeRefreshLayout().setOnRefreshListener(this::onRefresh);
    }

    private void onRefresh() {
        loadData();
        // The spinner is stopped straight away; results arrive later through LiveData.
        getSwipeRefreshLayout().setRefreshing(false);
    }

    abstract void loadData();
}
