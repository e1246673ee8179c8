/*
 * Resolves this module's layout resource ids to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * first translates a layout id into a local constant from 1 to 4. getDataBinder checks that the
 * view's tag names the same layout and then constructs the matching binding. getLayoutId maps a
 * tag string back to its resource id. collectDependencies lists the mappers of the modules this
 * one builds on.
 */
package com.drabenex.panda.parent.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.parent.main.databinding.CmActivityMainBindingImpl;
import com.drabenex.panda.parent.main.databinding.CmActivityPayStatusBindingImpl;
import com.drabenex.panda.parent.main.databinding.CmActivitySplashBindingImpl;
import com.drabenex.panda.parent.main.databinding.CmFragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_CMACTIVITYMAIN = 1;
  private static final int LAYOUT_CMACTIVITYPAYSTATUS = 2;
  private static final int LAYOUT_CMACTIVITYSPLASH = 3;
  private static final int LAYOUT_CMFRAGMENTMAIN = 4;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_main, LAYOUT_CMACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_pay_status, LAYOUT_CMACTIVITYPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_splash, LAYOUT_CMACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_fragment_main, LAYOUT_CMFRAGMENTMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.cm_activity_splash gives 3, while a layout from another module gives 0
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A layout of this module whose view has no tag cannot be bound, so the method throws
      // instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == LAYOUT_CMACTIVITYMAIN) {
        // The tag must exactly match the requested layout's string. "layout/cm_activity_main_0"
        // passes for cm_activity_main, while any other value, including another layout's tag,
        // throws IllegalArgumentException.
        if (!"layout/cm_activity_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cm_activity_main is invalid. Received: " + tag);
        }
        return new CmActivityMainBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_CMACTIVITYPAYSTATUS) {
        if (!"layout/cm_activity_pay_status_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cm_activity_pay_status is invalid. Received: " + tag);
        }
        return new CmActivityPayStatusBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_CMACTIVITYSPLASH) {
        if (!"layout/cm_activity_splash_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cm_activity_splash is invalid. Received: " + tag);
        }
        return new CmActivitySplashBindingImpl(component, view);
      }
      if (localizedLayoutId == LAYOUT_CMFRAGMENTMAIN) {
        if (!"layout/cm_fragment_main_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for cm_fragment_main is invalid. Received: " + tag);
        }
        return new CmFragmentMainBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // After the tag check this method returns null for every layout, because no case here builds a
    // binding from several root views.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/cm_fragment_main_0" gives R.layout.cm_fragment_main, and an unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all", and any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added, which are returned in the order listed.
    ArrayList<DataBinderMapper> result = new ArrayList<>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lib.core.DataBinderMapperImpl());
    result.add(new com.lib.utils.DataBinderMapperImpl());
    result.add(new com.drabenex.panda.component.account.DataBinderMapperImpl());
    result.add(new com.drabenex.panda.component.guard.DataBinderMapperImpl());
    result.add(new com.drabenex.panda.component.home.DataBinderMapperImpl());
    result.add(new com.drabenex.panda.component.manager.DataBinderMapperImpl());
    result.add(new com.drabenex.panda.component.supervise.DataBinderMapperImpl());
    result.add(new com.drabenex.panda.me.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same strings that getDataBinder compares tags against, so both places must
     * change together when a layout is added or renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(4);

    static {
      sKeys.put("layout/cm_activity_main_0", R.layout.cm_activity_main);
      sKeys.put("layout/cm_activity_pay_status_0", R.layout.cm_activity_pay_status);
      sKeys.put("layout/cm_activity_splash_0", R.layout.cm_activity_splash);
      sKeys.put("layout/cm_fragment_main_0", R.layout.cm_fragment_main);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
