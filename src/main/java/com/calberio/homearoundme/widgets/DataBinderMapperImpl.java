/*
 * Answers data binding lookups for this module and lists the mappers of its dependency modules.
 * Both layout tables are empty, so getDataBinder returns null for every layout id and getLayoutId
 * returns 0 for every tag. Only convertBrIdToString and collectDependencies yield data, and
 * convertBrIdToString reads a four-entry table of property names.
 */
package com.calberio.homearoundme.widgets;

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
   * Holds no entries, so get returns the default 0 for every layoutId and the tag checks below are
   * skipped.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive result would mean the layout is known here; such views must carry a tag, hence
    // the exception when it is null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned before any
    // lookup.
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
    // Null returns 0, the same value as an unknown tag, since the map holds no entries.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside the table, so only 0 to 3 map to names; for
    // example, 2 gives title.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 22 matches the 22 mappers added below, and the order of this list is the order
    // returned to the caller.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.android.showkase.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.design.compose.DataBinderMapperImpl());
    result.add(new com.calberio.design.compose.common.DataBinderMapperImpl());
    result.add(new com.calberio.design.compose.homewidgets.DataBinderMapperImpl());
    result.add(new com.calberio.location.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.feature.homearoundme.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four names put in the static block.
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
    /**
     * Created empty and never filled, which is why getLayoutId finds nothing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
