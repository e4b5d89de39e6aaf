/*
 * Answers every data-binding lookup of the module with nothing, since it has no binding layouts.
 */
package com.calberio.flipper;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding mapper of the com.calberio.flipper module, which has no data-binding layouts: it makes no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null for a single root view and any layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null as well for layouts with several root views.
    return null;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Null: no binding variable id has a name here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 for every tag: no tag maps to a layout.
    return 0;
  }
}
