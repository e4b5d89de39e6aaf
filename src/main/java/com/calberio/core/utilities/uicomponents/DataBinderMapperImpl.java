/*
 * Turns a layout resource id or a layout tag into the matching settings-item binding for eight
 * layouts, and lists the mapper objects of other packages. getDataBinder looks the resource id up
 * in a static table of local numbers 1 to 8. It then checks the root view's tag against the one
 * string allowed for that layout and constructs the matching BindingImpl. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString maps a small set of local ids
 * to variable names. Static initializers fill every lookup table, and the methods here only read
 * them.
 */
package com.calberio.core.utilities.uicomponents;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDefaultBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemDividerBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemHeaderBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemIconValueBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSeekBarBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemSwitchValueBindingImpl;
import com.calberio.core.utilities.uicomponents.databinding.SettingsItemValueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * mean "not found".
   */
  private static final int LAYOUT_SETTINGSITEMDEFAULT = 1;

  private static final int LAYOUT_SETTINGSITEMDIVIDER = 2;

  private static final int LAYOUT_SETTINGSITEMHEADER = 3;

  private static final int LAYOUT_SETTINGSITEMICONVALUE = 4;

  private static final int LAYOUT_SETTINGSITEMSEEKBAR = 5;

  private static final int LAYOUT_SETTINGSITEMSWITCH = 6;

  private static final int LAYOUT_SETTINGSITEMSWITCHVALUE = 7;

  private static final int LAYOUT_SETTINGSITEMVALUE = 8;

  /**
   * Capacity 8 matches the eight entries put in the static block below. Keys are R.layout ids and
   * values are the LAYOUT_ constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_default, LAYOUT_SETTINGSITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_divider, LAYOUT_SETTINGSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_header, LAYOUT_SETTINGSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_icon_value, LAYOUT_SETTINGSITEMICONVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_seek_bar, LAYOUT_SETTINGSITEMSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_switch, LAYOUT_SETTINGSITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_switch_value, LAYOUT_SETTINGSITEMSWITCHVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item_value, LAYOUT_SETTINGSITEMVALUE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in this table yields 0, which skips the whole block and returns null
    // at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a view with no tag fails with RuntimeException
      // before any layout-specific check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SETTINGSITEMDEFAULT: {
          // Example: R.layout.settings_item_default maps to 1, and only the exact tag
          // layout/settings_item_default_0 builds the binding. Any other tag, such as one ending
          // in _1, throws IllegalArgumentException naming the tag received.
          if("layout/settings_item_default_0".equals(tag)) {
            return new SettingsItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_default is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDIVIDER: {
          if("layout/settings_item_divider_0".equals(tag)) {
            return new SettingsItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMHEADER: {
          if("layout/settings_item_header_0".equals(tag)) {
            return new SettingsItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMICONVALUE: {
          if("layout/settings_item_icon_value_0".equals(tag)) {
            return new SettingsItemIconValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_icon_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSEEKBAR: {
          if("layout/settings_item_seek_bar_0".equals(tag)) {
            return new SettingsItemSeekBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCH: {
          if("layout/settings_item_switch_0".equals(tag)) {
            return new SettingsItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCHVALUE: {
          if("layout/settings_item_switch_value_0".equals(tag)) {
            return new SettingsItemSwitchValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMVALUE: {
          if("layout/settings_item_value_0".equals(tag)) {
            return new SettingsItemValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_value is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every local number 1 to
    // 8 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked. A missing tag throws; otherwise
    // execution falls through to null, since no case here constructs a binding.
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
    // A null tag returns 0, the same value given for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // Example: layout/settings_item_header_0 gives R.layout.settings_item_header. An unknown
    // string gives null from the map, which the next line turns into 0 so no null is unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key: 2 gives title, while 5 gives null because
    // InnerBrLookup holds only keys 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of sixteen mapper instances on each call, and the initial capacity
    // equals that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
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
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table lives in its own nested holder, so it is filled when that holder is first used
   * rather than when the outer class loads.
   */
  private static class InnerBrLookup {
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
     * Keys are the same tag strings that getDataBinder accepts, so a tag accepted there resolves
     * here to the layout id that selects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/settings_item_default_0", R.layout.settings_item_default);
      sKeys.put("layout/settings_item_divider_0", R.layout.settings_item_divider);
      sKeys.put("layout/settings_item_header_0", R.layout.settings_item_header);
      sKeys.put("layout/settings_item_icon_value_0", R.layout.settings_item_icon_value);
      sKeys.put("layout/settings_item_seek_bar_0", R.layout.settings_item_seek_bar);
      sKeys.put("layout/settings_item_switch_0", R.layout.settings_item_switch);
      sKeys.put("layout/settings_item_switch_value_0", R.layout.settings_item_switch_value);
      sKeys.put("layout/settings_item_value_0", R.layout.settings_item_value);
    }
  }
}
