/*
 * Gives no answer to any lookup: getDataBinder returns null whatever the view and layout id, and
 * getLayoutId returns 0 for any tag string, including null.
 */
package com.calberio.design.compose.common;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding mapper of the com.calberio.design.compose.common module, which has no data-binding layouts: it makes no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
