/*
 * Routes layout ids and view tags in this account module to the binding classes for its five
 * layouts. getDataBinder turns an R.layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before building the matching Impl.
 * getLayoutId goes the other way, from tag string to R.layout id, through InnerLayoutIdLookup. All
 * lookup tables are static and filled once by static initializers, and collectDependencies lists
 * the mappers of the libraries this module builds on, which resolve the layouts and ids this class
 * does not know.
 */
package com.drabenex.panda.component.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.account.databinding.CaActivityBindDevicesBindingImpl;
import com.drabenex.panda.component.account.databinding.CaActivityBindIosTipsBindingImpl;
import com.drabenex.panda.component.account.databinding.CaActivityModifyMobileBindingImpl;
import com.drabenex.panda.component.account.databinding.CaActivitySendSmsBindingImpl;
import com.drabenex.panda.component.account.databinding.CaActivitySmsLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CAACTIVITYBINDDEVICES = 1;

  private static final int LAYOUT_CAACTIVITYBINDIOSTIPS = 2;

  private static final int LAYOUT_CAACTIVITYMODIFYMOBILE = 3;

  private static final int LAYOUT_CAACTIVITYSENDSMS = 4;

  private static final int LAYOUT_CAACTIVITYSMSLOGIN = 5;

  /**
   * Maps each R.layout id to a code from 1 to 5; the capacity of 5 matches the five entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_activity_bind_devices, LAYOUT_CAACTIVITYBINDDEVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_activity_bind_ios_tips, LAYOUT_CAACTIVITYBINDIOSTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_activity_modify_mobile, LAYOUT_CAACTIVITYMODIFYMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_activity_send_sms, LAYOUT_CAACTIVITYSENDSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ca_activity_sms_login, LAYOUT_CAACTIVITYSMSLOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id and the codes start at 1, so a layout from
    // another module skips the switch and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag of the form layout/<name>_0. For example,
      // R.layout.ca_activity_send_sms maps to code 4 and needs the tag
      // layout/ca_activity_send_sms_0; any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAACTIVITYBINDDEVICES: {
          if("layout/ca_activity_bind_devices_0".equals(tag)) {
            return new CaActivityBindDevicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ca_activity_bind_devices is invalid. Received: " + tag);
        }
        case  LAYOUT_CAACTIVITYBINDIOSTIPS: {
          if("layout/ca_activity_bind_ios_tips_0".equals(tag)) {
            return new CaActivityBindIosTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ca_activity_bind_ios_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_CAACTIVITYMODIFYMOBILE: {
          if("layout/ca_activity_modify_mobile_0".equals(tag)) {
            return new CaActivityModifyMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ca_activity_modify_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_CAACTIVITYSENDSMS: {
          if("layout/ca_activity_send_sms_0".equals(tag)) {
            return new CaActivitySendSmsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ca_activity_send_sms is invalid. Received: " + tag);
        }
        case  LAYOUT_CAACTIVITYSMSLOGIN: {
          if("layout/ca_activity_sms_login_0".equals(tag)) {
            return new CaActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ca_activity_sms_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup; otherwise only the first view's tag is
    // checked, and every path then returns null.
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
    // Null and unknown tags both give 0; for example, layout/ca_activity_sms_login_0 gives
    // R.layout.ca_activity_sms_login.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present and gives _all; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, one for each library whose bindings
    // this module can reach.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lib.core.DataBinderMapperImpl());
    result.add(new com.lib.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes these nested holder classes on first use, so their tables are built only
   * when getLayoutId or convertBrIdToString first touches them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ca_activity_bind_devices_0", com.drabenex.panda.component.account.R.layout.ca_activity_bind_devices);
      sKeys.put("layout/ca_activity_bind_ios_tips_0", com.drabenex.panda.component.account.R.layout.ca_activity_bind_ios_tips);
      sKeys.put("layout/ca_activity_modify_mobile_0", com.drabenex.panda.component.account.R.layout.ca_activity_modify_mobile);
      sKeys.put("layout/ca_activity_send_sms_0", com.drabenex.panda.component.account.R.layout.ca_activity_send_sms);
      sKeys.put("layout/ca_activity_sms_login_0", com.drabenex.panda.component.account.R.layout.ca_activity_sms_login);
    }
  }
}
