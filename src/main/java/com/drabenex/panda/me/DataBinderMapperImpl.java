/*
 * Maps this module's six layouts to their generated binding classes for data binding. A static
 * table turns R.layout ids into local constants 1–6. getDataBinder checks the view's tag against
 * the expected "layout/<name>_0" string before building the matching Impl, and getLayoutId does
 * the reverse lookup from tag to layout id. collectDependencies lists the mappers of the libraries
 * this module builds on.
 */
package com.drabenex.panda.me;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.me.databinding.CeActivityAccountSettingBindingImpl;
import com.drabenex.panda.me.databinding.CeActivityGuardManagerBindingImpl;
import com.drabenex.panda.me.databinding.CeActivityModifyMobileBindingImpl;
import com.drabenex.panda.me.databinding.CeActivityMyOrderBindingImpl;
import com.drabenex.panda.me.databinding.CeActivitySuperviseDevicesBindingImpl;
import com.drabenex.panda.me.databinding.CeFragmentMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CEACTIVITYACCOUNTSETTING = 1;

  private static final int LAYOUT_CEACTIVITYGUARDMANAGER = 2;

  private static final int LAYOUT_CEACTIVITYMODIFYMOBILE = 3;

  private static final int LAYOUT_CEACTIVITYMYORDER = 4;

  private static final int LAYOUT_CEACTIVITYSUPERVISEDEVICES = 5;

  private static final int LAYOUT_CEFRAGMENTME = 6;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local constants start at 1
   * and the lookups test for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce_activity_account_setting, LAYOUT_CEACTIVITYACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce_activity_guard_manager, LAYOUT_CEACTIVITYGUARDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce_activity_modify_mobile, LAYOUT_CEACTIVITYMODIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce_activity_my_order, LAYOUT_CEACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce_activity_supervise_devices, LAYOUT_CEACTIVITYSUPERVISEDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ce_fragment_me, LAYOUT_CEFRAGMENTME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not listed here gives 0, skips the switch and ends in the null return at the
    // bottom.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry a tag: a missing tag throws, and a tag that does not match
      // throws IllegalArgumentException with the received value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CEACTIVITYACCOUNTSETTING: {
          if ("layout/ce_activity_account_setting_0".equals(tag)) {
            return new CeActivityAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ce_activity_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CEACTIVITYGUARDMANAGER: {
          if ("layout/ce_activity_guard_manager_0".equals(tag)) {
            return new CeActivityGuardManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ce_activity_guard_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_CEACTIVITYMODIFYMOBILE: {
          if ("layout/ce_activity_modify_mobile_0".equals(tag)) {
            return new CeActivityModifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ce_activity_modify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_CEACTIVITYMYORDER: {
          if ("layout/ce_activity_my_order_0".equals(tag)) {
            return new CeActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ce_activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CEACTIVITYSUPERVISEDEVICES: {
          if ("layout/ce_activity_supervise_devices_0".equals(tag)) {
            return new CeActivitySuperviseDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ce_activity_supervise_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_CEFRAGMENTME: {
          if ("layout/ce_fragment_me_0".equals(tag)) {
            return new CeFragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ce_fragment_me is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * No layout here is matched from a view array: after the first view's tag is checked, every path
   * returns null; a known layout whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
   * Reverse of the table in getDataBinder: a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is stored, so any other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The four mappers from androidx base adapters, the quick adapter library and the lib core and
   * utils modules are created fresh on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lib.core.DataBinderMapperImpl());
    result.add(new com.lib.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys are the same tag strings checked in getDataBinder, so the two tables must list the same
   * six layouts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/ce_activity_account_setting_0", R.layout.ce_activity_account_setting);
      sKeys.put("layout/ce_activity_guard_manager_0", R.layout.ce_activity_guard_manager);
      sKeys.put("layout/ce_activity_modify_mobile_0", R.layout.ce_activity_modify_mobile);
      sKeys.put("layout/ce_activity_my_order_0", R.layout.ce_activity_my_order);
      sKeys.put("layout/ce_activity_supervise_devices_0", R.layout.ce_activity_supervise_devices);
      sKeys.put("layout/ce_fragment_me_0", R.layout.ce_fragment_me);
    }
  }
}
