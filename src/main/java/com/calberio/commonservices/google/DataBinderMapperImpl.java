/*
 * Implements the androidx data binding mapper contract for a package with no layouts to bind. The
 * layout tables are empty, so getDataBinder returns null and getLayoutId returns 0 whatever is
 * passed. Only convertBrIdToString has data, a four-name table, and collectDependencies returns
 * fifteen other mappers for a caller to consult as well.
 */
package com.calberio.commonservices.google;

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
   * Holds no entries and a missing key reads as 0, so localizedLayoutId is never positive and
   * neither getDataBinder overload reaches getTag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array first, so views[0] is read only when at least one
    // view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // With an empty map, get returns null for every tag and the ternary turns that into 0;
    // unboxing a null Integer directly would throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 map to _all, data, title and viewModel; any other id, negative ones included,
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the fifteen add calls that follow; every call builds a new list with fresh mapper
    // objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.commonservices.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.location.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "title");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Empty map read only by getLayoutId; as a nested class it is initialized on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
