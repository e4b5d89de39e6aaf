/*
 * Resolves this module's layouts into binding objects in two steps. getLayoutId turns a root
 * view's tag string into a layout resource id. getDataBinder maps that resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local id, checks the tag again and constructs the matching
 * binding class. convertBrIdToString turns variable ids into names, and collectDependencies
 * returns a fresh list of other modules' mapper instances. Both lookup tables are static and are
 * filled once, before any method reads them.
 */
package com.calberio.route;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.databinding.AvailableDriverItemLayoutBindingImpl;
import com.calberio.route.databinding.AvailableTaxiFragmentBindingImpl;
import com.calberio.route.databinding.ResultItemBindingImpl;
import com.calberio.route.databinding.ResultItemErrorBindingImpl;
import com.calberio.route.databinding.ResultItemSectionBindingImpl;
import com.calberio.route.databinding.ResultItemTaxiLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBindingImpl;
import com.calberio.route.databinding.RouteFragmentBindingImpl;
import com.calberio.route.databinding.RouteJourneyInfoViewBindingImpl;
import com.calberio.route.databinding.ViaFragmentBindingImpl;
import com.calberio.route.databinding.RouteToolbarBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdBindingImpl;
import com.calberio.route.databinding.ResultItemOperatorLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemLineLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the binding classes for this module's data-binding layouts and lists the mappers of the
 * modules it depends on (those whose packages its code imports).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder 0 can only mean a layout that is not this module's.
   */
  private static final int LAYOUT_AVAILABLEDRIVERITEMLAYOUT = 1;

  private static final int LAYOUT_AVAILABLETAXIFRAGMENT = 2;

  private static final int LAYOUT_RESULTITEM = 3;

  private static final int LAYOUT_RESULTITEMERROR = 4;

  private static final int LAYOUT_RESULTITEMSECTION = 5;

  private static final int LAYOUT_RESULTITEMTAXILAYOUT = 6;

  private static final int LAYOUT_RESULTITEMVTCOPERATORLAYOUT = 7;

  private static final int LAYOUT_ROUTEFRAGMENT = 8;

  private static final int LAYOUT_ROUTEJOURNEYINFOVIEW = 9;

  /**
   * Each of the 15 values must stay distinct and have its own case in getDataBinder's switch.
   */
  private static final int LAYOUT_RESULTITEMLINELAYOUT = 10;

  private static final int LAYOUT_RESULTITEMOPERATORLAYOUT = 11;

  private static final int LAYOUT_RESULTITEMRIDESHARINGAD = 12;

  private static final int LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC = 13;

  private static final int LAYOUT_ROUTETOOLBAR = 14;

  private static final int LAYOUT_VIAFRAGMENT = 15;

  /**
   * Keys are R.layout resource ids and values are the local ids above. A capacity of 15 matches
   * the fifteen put calls, so the array never has to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Filled in a static initializer, so the table is complete before getDataBinder can first run
    // on any instance.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_driver_item_layout, LAYOUT_AVAILABLEDRIVERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.available_taxi_fragment, LAYOUT_AVAILABLETAXIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item, LAYOUT_RESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_error, LAYOUT_RESULTITEMERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_section, LAYOUT_RESULTITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_taxi_layout, LAYOUT_RESULTITEMTAXILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_vtc_operator_layout, LAYOUT_RESULTITEMVTCOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_fragment, LAYOUT_ROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_journey_info_view, LAYOUT_ROUTEJOURNEYINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_line_layout, LAYOUT_RESULTITEMLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_operator_layout, LAYOUT_RESULTITEMOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_ridesharing_ad, LAYOUT_RESULTITEMRIDESHARINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.result_item_ridesharing_ad_dynamic, LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_toolbar, LAYOUT_ROUTETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.via_fragment, LAYOUT_VIAFRAGMENT);
  }

  /**
   * For one of this module's layouts, returns a new binding over view, provided view's tag names
   * the same layout; layouts from other modules give null. For example, R.layout.via_fragment
   * gives local id 15, and only the tag "layout/via_fragment_0" then yields
   * ViaFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId missing from the table reads as 0, which fails the check below and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a foreign view without a
      // tag gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the whole tag with equals. A tag for another layout, or with a suffix
      // other than _0, throws IllegalArgumentException naming the expected layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_AVAILABLEDRIVERITEMLAYOUT: {
          if ("layout/available_driver_item_layout_0".equals(tag)) {
            return new AvailableDriverItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_driver_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVAILABLETAXIFRAGMENT: {
          if ("layout/available_taxi_fragment_0".equals(tag)) {
            return new AvailableTaxiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_taxi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM: {
          if ("layout/result_item_0".equals(tag)) {
            return new ResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMERROR: {
          if ("layout/result_item_error_0".equals(tag)) {
            return new ResultItemErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_error is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMSECTION: {
          if ("layout/result_item_section_0".equals(tag)) {
            return new ResultItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMTAXILAYOUT: {
          if ("layout/result_item_taxi_layout_0".equals(tag)) {
            return new ResultItemTaxiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_taxi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMVTCOPERATORLAYOUT: {
          if ("layout/result_item_vtc_operator_layout_0".equals(tag)) {
            return new ResultItemVtcOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_vtc_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEFRAGMENT: {
          if ("layout/route_fragment_0".equals(tag)) {
            return new RouteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEJOURNEYINFOVIEW: {
          if ("layout/route_journey_info_view_0".equals(tag)) {
            return new RouteJourneyInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_journey_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMLINELAYOUT: {
          if ("layout/result_item_line_layout_0".equals(tag)) {
            return new ResultItemLineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_line_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMOPERATORLAYOUT: {
          if ("layout/result_item_operator_layout_0".equals(tag)) {
            return new ResultItemOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGAD: {
          if ("layout/result_item_ridesharing_ad_0".equals(tag)) {
            return new ResultItemRidesharingAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC: {
          if ("layout/result_item_ridesharing_ad_dynamic_0".equals(tag)) {
            return new ResultItemRidesharingAdDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTETOOLBAR: {
          if ("layout/route_toolbar_0".equals(tag)) {
            return new RouteToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIAFRAGMENT: {
          if ("layout/via_fragment_0".equals(tag)) {
            return new ViaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for via_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutIds that are not in INTERNAL_LAYOUT_ID_LOOKUP, because every case of
    // the switch either returns or throws.
    return null;
  }

  /**
   * Overload taking several root views. It returns null on every path, after first throwing if a
   * known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading it would otherwise
    // throw.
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

  /**
   * Works in the opposite direction to getDataBinder's tag check. For example,
   * "layout/route_toolbar_0" becomes R.layout.route_toolbar, and any unknown tag becomes 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that table is not built for
    // it.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block, so the map is built on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key yields null, which is turned into 0 here before unboxing could throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in InnerBrLookup for localId, or null when the id has no entry, as
   * SparseArray.get does.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list of newly created mapper instances on every call. The capacity of 19 equals
   * the number of add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.uicomponents.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.auth.DataBinderMapperImpl());
    result.add(new com.calberio.feature.interop.route.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.mixpanelcollector.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.route.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.journey.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.calberio.webservice.core.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is created when convertBrIdToString first reads sKeys, not when
   * DataBinderMapperImpl is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Six entries keyed 0 to 5, so a capacity of 6 holds them without growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "error");
      sKeys.put(3, "item");
      sKeys.put(4, "section");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Holder for getLayoutId's tag table, built on first access in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are exactly the tag strings getDataBinder accepts, so a tag that resolves here also
     * passes the matching case there.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Values use the fully qualified R of this same package, so they are the same R.layout ids
      // that key INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/available_driver_item_layout_0", com.calberio.route.R.layout.available_driver_item_layout);
      sKeys.put("layout/available_taxi_fragment_0", com.calberio.route.R.layout.available_taxi_fragment);
      sKeys.put("layout/result_item_0", com.calberio.route.R.layout.result_item);
      sKeys.put("layout/result_item_error_0", com.calberio.route.R.layout.result_item_error);
      sKeys.put("layout/result_item_section_0", com.calberio.route.R.layout.result_item_section);
      sKeys.put("layout/result_item_taxi_layout_0", com.calberio.route.R.layout.result_item_taxi_layout);
      sKeys.put("layout/result_item_vtc_operator_layout_0", com.calberio.route.R.layout.result_item_vtc_operator_layout);
      sKeys.put("layout/route_fragment_0", com.calberio.route.R.layout.route_fragment);
      sKeys.put("layout/route_journey_info_view_0", com.calberio.route.R.layout.route_journey_info_view);
      sKeys.put("layout/result_item_line_layout_0", com.calberio.route.R.layout.result_item_line_layout);
      sKeys.put("layout/result_item_operator_layout_0", com.calberio.route.R.layout.result_item_operator_layout);
      sKeys.put("layout/result_item_ridesharing_ad_0", com.calberio.route.R.layout.result_item_ridesharing_ad);
      sKeys.put("layout/result_item_ridesharing_ad_dynamic_0", com.calberio.route.R.layout.result_item_ridesharing_ad_dynamic);
      sKeys.put("layout/route_toolbar_0", com.calberio.route.R.layout.route_toolbar);
      sKeys.put("layout/via_fragment_0", com.calberio.route.R.layout.via_fragment);
    }
  }
}
