/*
 * Maps layout ids, layout tags and property ids for the androidx data binding framework, and lists
 * the other modules' mappers it depends on. Both lookup tables for layouts are empty, so the
 * binder methods return null after their tag checks and getLayoutId returns 0 for any tag.
 * Property ids resolve through a four-entry table that is filled once, when the nested holder
 * class is first used.
 */
package com.calberio.webservice.ridesharing;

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
   * Empty table; SparseIntArray.get returns 0 for a missing key, so every layoutId here reads as
   * 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The tag check only applies to known layouts, i.e. a lookup value above 0; with the empty
    // table this branch is skipped and null is returned.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null){
       throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array, or an unknown layout, returns null before views[0] is read, so that
    // index access cannot fail on an empty array.
    if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also ends up at 0, the same result as a null tag.
    Integer tmpVar = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVar == null ? 0 : tmpVar;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids outside the table, e.g. 2 gives "title" but 16 gives
    // null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list of eight mapper instances is built on every call; capacity 8 matches the number
    // of adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.ridesharing.DataBinderMapperImpl());
    result.add(new com.calberio.webservice.core.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The ids here come from this table alone: title is 2 and viewModel is 3 in this table.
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
