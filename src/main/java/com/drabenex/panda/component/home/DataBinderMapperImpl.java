/*
 * Maps this module's layout resource ids to their data-binding classes for the androidx
 * data-binding runtime. Each layout id is first turned into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the expected layout tag string
 * before the matching binding is built. getLayoutId runs the reverse lookup from tag to layout id,
 * convertBrIdToString names binding ids, and collectDependencies returns four other mappers to
 * consult alongside this one.
 */
package com.drabenex.panda.component.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.home.databinding.ChFragmentHomeBindingImpl;
import com.drabenex.panda.component.home.databinding.ChLayoutGuardListBindingImpl;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeBannerBindingImpl;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeHeadBindingImpl;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeListHeadBindingImpl;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeToolsBindingImpl;
import com.drabenex.panda.component.home.databinding.ChLayoutRecordListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats 0 as an unknown layout.
   */
  private static final int LAYOUT_CHFRAGMENTHOME = 1;

  private static final int LAYOUT_CHLAYOUTGUARDLIST = 2;

  private static final int LAYOUT_CHLAYOUTHOMEBANNER = 3;

  private static final int LAYOUT_CHLAYOUTHOMEHEAD = 4;

  private static final int LAYOUT_CHLAYOUTHOMELISTHEAD = 5;

  private static final int LAYOUT_CHLAYOUTHOMETOOLS = 6;

  private static final int LAYOUT_CHLAYOUTRECORDLIST = 7;

  /**
   * Capacity 7 matches the seven layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_fragment_home, LAYOUT_CHFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_layout_guard_list, LAYOUT_CHLAYOUTGUARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_layout_home_banner, LAYOUT_CHLAYOUTHOMEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_layout_home_head, LAYOUT_CHLAYOUTHOMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_layout_home_list_head, LAYOUT_CHLAYOUTHOMELISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_layout_home_tools, LAYOUT_CHLAYOUTHOMETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ch_layout_record_list, LAYOUT_CHLAYOUTRECORDLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.ch_layout_home_tools yields 6, while a layout id from another module
    // yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHFRAGMENTHOME: {
          // The tag must equal this exact layout string; any other tag throws
          // IllegalArgumentException rather than falling through to null.
          if ("layout/ch_fragment_home_0".equals(tag)) {
            return new ChFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLAYOUTGUARDLIST: {
          if ("layout/ch_layout_guard_list_0".equals(tag)) {
            return new ChLayoutGuardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_layout_guard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLAYOUTHOMEBANNER: {
          if ("layout/ch_layout_home_banner_0".equals(tag)) {
            return new ChLayoutHomeBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_layout_home_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLAYOUTHOMEHEAD: {
          if ("layout/ch_layout_home_head_0".equals(tag)) {
            return new ChLayoutHomeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_layout_home_head is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLAYOUTHOMELISTHEAD: {
          if ("layout/ch_layout_home_list_head_0".equals(tag)) {
            return new ChLayoutHomeListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_layout_home_list_head is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLAYOUTHOMETOOLS: {
          if ("layout/ch_layout_home_tools_0".equals(tag)) {
            return new ChLayoutHomeToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_layout_home_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_CHLAYOUTRECORDLIST: {
          if ("layout/ch_layout_record_list_0".equals(tag)) {
            return new ChLayoutRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ch_layout_record_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and once that check passes the method returns null
      // for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag or a tag not in the map; for example "layout/ch_fragment_home_0"
    // gives R.layout.ch_fragment_home.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id except 0, which maps to "_all" as in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lib.core.DataBinderMapperImpl());
    result.add(new com.lib.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so its map is filled the first time the class is used, which is the first
   * getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/ch_fragment_home_0", R.layout.ch_fragment_home);
      sKeys.put("layout/ch_layout_guard_list_0", R.layout.ch_layout_guard_list);
      sKeys.put("layout/ch_layout_home_banner_0", R.layout.ch_layout_home_banner);
      sKeys.put("layout/ch_layout_home_head_0", R.layout.ch_layout_home_head);
      sKeys.put("layout/ch_layout_home_list_head_0", R.layout.ch_layout_home_list_head);
      sKeys.put("layout/ch_layout_home_tools_0", R.layout.ch_layout_home_tools);
      sKeys.put("layout/ch_layout_record_list_0", R.layout.ch_layout_record_list);
    }
  }

  /**
   * Holds the single binding id, 0, named "_all", and is loaded on the first convertBrIdToString
   * call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
