/*
 * Turns an inflated view for one of seven core layouts into its matching binding object for the
 * androidx data binding framework. INTERNAL_LAYOUT_ID_LOOKUP first converts a resource layout id
 * into a local number from 1 to 7. The view's tag is then checked against the one string that
 * layout expects: a match builds the binding and a wrong tag throws. getLayoutId works the other
 * way, from tag string to resource id, while convertBrIdToString and collectDependencies answer
 * from fixed tables filled during class initialization.
 */
package com.calberio.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.databinding.BottomSheetDetailModularBindingImpl;
import com.calberio.core.databinding.BottomSheetMenuItemBindingImpl;
import com.calberio.core.databinding.CoreFragmentBindingImpl;
import com.calberio.core.databinding.DetailInfoBlockFullwidthBindingImpl;
import com.calberio.core.databinding.DetailInfoBlockLayoutBindingImpl;
import com.calberio.core.databinding.DetailInfoHorizontalBlockLayoutBindingImpl;
import com.calberio.core.databinding.DetailInfoImagesBlockLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean an unknown layout.
   */
  private static final int LAYOUT_BOTTOMSHEETDETAILMODULAR = 1;

  private static final int LAYOUT_BOTTOMSHEETMENUITEM = 2;

  private static final int LAYOUT_COREFRAGMENT = 3;

  private static final int LAYOUT_DETAILINFOBLOCKFULLWIDTH = 4;

  private static final int LAYOUT_DETAILINFOBLOCKLAYOUT = 5;

  private static final int LAYOUT_DETAILINFOHORIZONTALBLOCKLAYOUT = 6;

  private static final int LAYOUT_DETAILINFOIMAGESBLOCKLAYOUT = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // R.layout here resolves to com.calberio.core.R because this class is in that package;
    // InnerLayoutIdLookup names the same class in full, so both tables refer to the same resource
    // ids.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_detail_modular, LAYOUT_BOTTOMSHEETDETAILMODULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_menu_item, LAYOUT_BOTTOMSHEETMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_fragment, LAYOUT_COREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_block_fullwidth, LAYOUT_DETAILINFOBLOCKFULLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_block_layout, LAYOUT_DETAILINFOBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_horizontal_block_layout, LAYOUT_DETAILINFOHORIZONTALBLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_images_block_layout, LAYOUT_DETAILINFOIMAGESBLOCKLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.core_fragment gives 3, while any id not registered
    // above gives 0 and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; for those a null view throws NullPointerException
      // here, and an untagged view throws the RuntimeException below.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each value from 1 to 7 in the table has a case, and every case returns or throws, so the
      // switch never falls through to the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_BOTTOMSHEETDETAILMODULAR: {
          // Calling equals on the literal accepts a tag of any type without a cast; only this
          // exact string passes, and anything else, a different suffix included, reaches the
          // throw.
          if ("layout/bottom_sheet_detail_modular_0".equals(tag)) {
            return new BottomSheetDetailModularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_detail_modular is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETMENUITEM: {
          if ("layout/bottom_sheet_menu_item_0".equals(tag)) {
            return new BottomSheetMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COREFRAGMENT: {
          // Example: with tag layout/core_fragment_0 this returns a new CoreFragmentBindingImpl;
          // with layout/core_fragment_1 or a non-string tag it throws IllegalArgumentException.
          if ("layout/core_fragment_0".equals(tag)) {
            return new CoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for core_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFOBLOCKFULLWIDTH: {
          if ("layout/detail_info_block_fullwidth_0".equals(tag)) {
            return new DetailInfoBlockFullwidthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info_block_fullwidth is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFOBLOCKLAYOUT: {
          if ("layout/detail_info_block_layout_0".equals(tag)) {
            return new DetailInfoBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFOHORIZONTALBLOCKLAYOUT: {
          if ("layout/detail_info_horizontal_block_layout_0".equals(tag)) {
            return new DetailInfoHorizontalBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info_horizontal_block_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILINFOIMAGESBLOCKLAYOUT: {
          if ("layout/detail_info_images_block_layout_0".equals(tag)) {
            return new DetailInfoImagesBlockLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_info_images_block_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the seven registered resource ids; null means this
    // mapper has no binding for that id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. Even for a registered layout with a tag present, no
    // branch builds a binding, so the method returns null in that case too.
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
    // A null tag returns 0, the same result as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Example: layout/detail_info_block_layout_0 gives R.layout.detail_info_block_layout, which
    // INTERNAL_LAYOUT_ID_LOOKUP turns into 5; a tag not in the map gives null and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 21 equals the number of mappers added below; each call makes a new list with new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.commonservices.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.fragment.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.option.DataBinderMapperImpl());
    result.add(new com.calberio.core.utilities.result.DataBinderMapperImpl());
    result.add(new com.calberio.design.DataBinderMapperImpl());
    result.add(new com.calberio.location.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.maps.DataBinderMapperImpl());
    result.add(new com.calberio.messaging.DataBinderMapperImpl());
    result.add(new com.calberio.model.authentication.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.maas.DataBinderMapperImpl());
    result.add(new com.calberio.model.menu.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.bottomsheet.DataBinderMapperImpl());
    result.add(new com.calberio.navigation.fragnavextensions.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.sdktagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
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

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same seven tag strings that getDataBinder compares against, so each tag
     * accepted there resolves here to the resource id whose local number selected it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/bottom_sheet_detail_modular_0", com.calberio.core.R.layout.bottom_sheet_detail_modular);
      sKeys.put("layout/bottom_sheet_menu_item_0", com.calberio.core.R.layout.bottom_sheet_menu_item);
      sKeys.put("layout/core_fragment_0", com.calberio.core.R.layout.core_fragment);
      sKeys.put("layout/detail_info_block_fullwidth_0", com.calberio.core.R.layout.detail_info_block_fullwidth);
      sKeys.put("layout/detail_info_block_layout_0", com.calberio.core.R.layout.detail_info_block_layout);
      sKeys.put("layout/detail_info_horizontal_block_layout_0", com.calberio.core.R.layout.detail_info_horizontal_block_layout);
      sKeys.put("layout/detail_info_images_block_layout_0", com.calberio.core.R.layout.detail_info_images_block_layout);
    }
  }
}
