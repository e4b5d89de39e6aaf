/*
 * Maps the licence layout to its binding: getDataBinder turns the layout id into a local one
 * through the lookup and checks the root's tag before building LicensesItemBindingImpl;
 * getLayoutId goes the other way, from a tag.
 */
package com.calberio.menu;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.menu.databinding.LicensesItemBindingImpl;

/**
 * Binding mapper of the com.calberio.menu module: its one data-binding layout is the licence row.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LICENSESITEM = 1;

  /**
   * A layout id not put here reads as 0, so getDataBinder returns null for layouts outside this
   * module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.licenses_item, LAYOUT_LICENSESITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, instead of returning null as for an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if("layout/licenses_item_0".equals(tag)) {
        return new LicensesItemBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for licenses_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return "layout/licenses_item_0".equals(tag) ? R.layout.licenses_item : 0;
  }
}
