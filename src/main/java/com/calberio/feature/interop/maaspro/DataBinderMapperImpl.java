/*
 * Acts as this module's androidx data binding mapper, but it binds no layouts of its own. Both
 * getDataBinder overloads return null and getLayoutId answers 0 for every tag, so binding work
 * falls to the mappers that collectDependencies returns. convertBrIdToString answers from a
 * four-entry table of variable names. The two lookup tables are static, so they are filled once
 * and shared by every instance.
 */
package com.calberio.feature.interop.maaspro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout ids this mapper can bind, keyed by layout id. SparseIntArray.get returns 0 for a
   * missing key, so while this table is empty the greater-than-zero checks below are skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout listed in the table requires a tagged view and throws otherwise; in every other
    // case the method returns null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    // A null or empty array returns null before view[0] is read, which would otherwise throw.
    if(view == null || view.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a tag that is not in the map gives 0; with the map
    // empty, every tag does.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives the name for ids 0 to 3 and null for any other id, for example 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 19 equals the number of mappers added below, so the list never
    // grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.location.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.maaspro.DataBinderMapperImpl());
    result.add(new com.calberio.model.menu.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.menu.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Built once when the nested class loads; it maps ids 0 to 3 to their names, and SparseArray
     * keeps its keys sorted for binary-search lookup.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "title");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
