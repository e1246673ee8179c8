/*
 * Maps this module's data-binding layouts to their binding classes and back again. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then switches on that number, checks the root view's tag against the one string
 * expected for that layout and builds the matching binding object. getLayoutId goes the other way,
 * from such a tag string to the resource id, through the InnerLayoutIdLookup table. Any layout
 * outside the 24 listed gets null from getDataBinder and 0 from getLayoutId, and
 * collectDependencies returns four mappers from other packages.
 */
package com.drabenex.panda.component.manager;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.manager.databinding.CmActivityAboutUsBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAddAppBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAddStudyModelBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAddUsableAppListBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAppGroupManagerBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAppManagerBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAppTimeGroupSettingBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityAppTimeSettingBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityBlackListBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityBrowseLimitBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityContactServeBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityLimitDetailBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityLimitUsableAppListBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityLockScreenNowBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityLockScreenTimingBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityRelieveLockBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityStudyModeBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityUsableAppListBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmActivityWebsiteFilterBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmFragmentForbidUseBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmFragmentLimitUseBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmFragmentNewAppBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmLayoutStudyModelHeaderBindingImpl;
import com.drabenex.panda.component.manager.databinding.CmLayoutTimeGroupSettingHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must agree: a LAYOUT_ constant with its put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and an entry in
 * InnerLayoutIdLookup. Adding or renaming a layout means updating all three, or a lookup succeeds
 * in one direction and fails in the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 24. 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats 0 as "not one of these layouts".
   */
  private static final int LAYOUT_CMACTIVITYABOUTUS = 1;

  private static final int LAYOUT_CMACTIVITYADDAPP = 2;

  private static final int LAYOUT_CMACTIVITYADDSTUDYMODEL = 3;

  private static final int LAYOUT_CMACTIVITYADDUSABLEAPPLIST = 4;

  private static final int LAYOUT_CMACTIVITYAPPGROUPMANAGER = 5;

  private static final int LAYOUT_CMACTIVITYAPPMANAGER = 6;

  private static final int LAYOUT_CMACTIVITYAPPTIMEGROUPSETTING = 7;

  private static final int LAYOUT_CMACTIVITYAPPTIMESETTING = 8;

  private static final int LAYOUT_CMACTIVITYBLACKLIST = 9;

  private static final int LAYOUT_CMACTIVITYBROWSELIMIT = 10;

  private static final int LAYOUT_CMACTIVITYCONTACTSERVE = 11;

  private static final int LAYOUT_CMACTIVITYLIMITDETAIL = 12;

  private static final int LAYOUT_CMACTIVITYLIMITUSABLEAPPLIST = 13;

  private static final int LAYOUT_CMACTIVITYLOCKSCREENNOW = 14;

  private static final int LAYOUT_CMACTIVITYLOCKSCREENTIMING = 15;

  private static final int LAYOUT_CMACTIVITYRELIEVELOCK = 16;

  private static final int LAYOUT_CMACTIVITYSTUDYMODE = 17;

  private static final int LAYOUT_CMACTIVITYUSABLEAPPLIST = 18;

  private static final int LAYOUT_CMACTIVITYWEBSITEFILTER = 19;

  private static final int LAYOUT_CMFRAGMENTFORBIDUSE = 20;

  private static final int LAYOUT_CMFRAGMENTLIMITUSE = 21;

  private static final int LAYOUT_CMFRAGMENTNEWAPP = 22;

  private static final int LAYOUT_CMLAYOUTSTUDYMODELHEADER = 23;

  /**
   * This is the highest local number, so a new layout would take 25; the capacities of 24 given
   * below are only starting sizes, not limits.
   */
  private static final int LAYOUT_CMLAYOUTTIMEGROUPSETTINGHEADER = 24;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity
   * matches the 24 entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Runs once when the class is initialized, before any method can read the table.
    // SparseIntArray keeps its keys sorted on insert, so the order of these puts does not affect
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_about_us, LAYOUT_CMACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_add_app, LAYOUT_CMACTIVITYADDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_add_study_model, LAYOUT_CMACTIVITYADDSTUDYMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_add_usable_app_list, LAYOUT_CMACTIVITYADDUSABLEAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_app_group_manager, LAYOUT_CMACTIVITYAPPGROUPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_app_manager, LAYOUT_CMACTIVITYAPPMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_app_time_group_setting, LAYOUT_CMACTIVITYAPPTIMEGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_app_time_setting, LAYOUT_CMACTIVITYAPPTIMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_black_list, LAYOUT_CMACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_browse_limit, LAYOUT_CMACTIVITYBROWSELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_contact_serve, LAYOUT_CMACTIVITYCONTACTSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_limit_detail, LAYOUT_CMACTIVITYLIMITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_limit_usable_app_list, LAYOUT_CMACTIVITYLIMITUSABLEAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_lock_screen_now, LAYOUT_CMACTIVITYLOCKSCREENNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_lock_screen_timing, LAYOUT_CMACTIVITYLOCKSCREENTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_relieve_lock, LAYOUT_CMACTIVITYRELIEVELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_study_mode, LAYOUT_CMACTIVITYSTUDYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_usable_app_list, LAYOUT_CMACTIVITYUSABLEAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_activity_website_filter, LAYOUT_CMACTIVITYWEBSITEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_fragment_forbid_use, LAYOUT_CMFRAGMENTFORBIDUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_fragment_limit_use, LAYOUT_CMFRAGMENTLIMITUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_fragment_new_app, LAYOUT_CMFRAGMENTNEWAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_layout_study_model_header, LAYOUT_CMLAYOUTSTUDYMODELHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cm_layout_time_group_setting_header, LAYOUT_CMLAYOUTTIMEGROUPSETTINGHEADER);
  }

  /**
   * Looks up the local number for layoutId; for a listed layout, the view's tag must be exactly
   * "layout/<name>_0" or the call throws. Example: R.layout.cm_activity_add_app gives 2, a tag of
   * "layout/cm_activity_add_app_0" yields a new CmActivityAddAppBindingImpl, and any other tag
   * raises IllegalArgumentException with the received tag in its message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId not present in the table yields 0 here, which skips the whole block and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so views from other layouts
      // never need a tag here. A null tag throws RuntimeException before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares against one literal with the _0 suffix, so a tag with another suffix or
      // a non-String tag fails String.equals and reaches that case's throw. Every case either
      // returns or throws, so none falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_CMACTIVITYABOUTUS: {
          if ("layout/cm_activity_about_us_0".equals(tag)) {
            return new CmActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYADDAPP: {
          if ("layout/cm_activity_add_app_0".equals(tag)) {
            return new CmActivityAddAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_add_app is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYADDSTUDYMODEL: {
          if ("layout/cm_activity_add_study_model_0".equals(tag)) {
            return new CmActivityAddStudyModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_add_study_model is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYADDUSABLEAPPLIST: {
          if ("layout/cm_activity_add_usable_app_list_0".equals(tag)) {
            return new CmActivityAddUsableAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_add_usable_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYAPPGROUPMANAGER: {
          if ("layout/cm_activity_app_group_manager_0".equals(tag)) {
            return new CmActivityAppGroupManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_app_group_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYAPPMANAGER: {
          if ("layout/cm_activity_app_manager_0".equals(tag)) {
            return new CmActivityAppManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_app_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYAPPTIMEGROUPSETTING: {
          if ("layout/cm_activity_app_time_group_setting_0".equals(tag)) {
            return new CmActivityAppTimeGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_app_time_group_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYAPPTIMESETTING: {
          if ("layout/cm_activity_app_time_setting_0".equals(tag)) {
            return new CmActivityAppTimeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_app_time_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYBLACKLIST: {
          if ("layout/cm_activity_black_list_0".equals(tag)) {
            return new CmActivityBlackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_black_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYBROWSELIMIT: {
          if ("layout/cm_activity_browse_limit_0".equals(tag)) {
            return new CmActivityBrowseLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_browse_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYCONTACTSERVE: {
          if ("layout/cm_activity_contact_serve_0".equals(tag)) {
            return new CmActivityContactServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_contact_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYLIMITDETAIL: {
          if ("layout/cm_activity_limit_detail_0".equals(tag)) {
            return new CmActivityLimitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_limit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYLIMITUSABLEAPPLIST: {
          if ("layout/cm_activity_limit_usable_app_list_0".equals(tag)) {
            return new CmActivityLimitUsableAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_limit_usable_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYLOCKSCREENNOW: {
          if ("layout/cm_activity_lock_screen_now_0".equals(tag)) {
            return new CmActivityLockScreenNowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_lock_screen_now is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYLOCKSCREENTIMING: {
          if ("layout/cm_activity_lock_screen_timing_0".equals(tag)) {
            return new CmActivityLockScreenTimingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_lock_screen_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYRELIEVELOCK: {
          if ("layout/cm_activity_relieve_lock_0".equals(tag)) {
            return new CmActivityRelieveLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_relieve_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYSTUDYMODE: {
          if ("layout/cm_activity_study_mode_0".equals(tag)) {
            return new CmActivityStudyModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_study_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYUSABLEAPPLIST: {
          if ("layout/cm_activity_usable_app_list_0".equals(tag)) {
            return new CmActivityUsableAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_usable_app_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CMACTIVITYWEBSITEFILTER: {
          if ("layout/cm_activity_website_filter_0".equals(tag)) {
            return new CmActivityWebsiteFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_activity_website_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_CMFRAGMENTFORBIDUSE: {
          if ("layout/cm_fragment_forbid_use_0".equals(tag)) {
            return new CmFragmentForbidUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_fragment_forbid_use is invalid. Received: " + tag);
        }
        case  LAYOUT_CMFRAGMENTLIMITUSE: {
          if ("layout/cm_fragment_limit_use_0".equals(tag)) {
            return new CmFragmentLimitUseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_fragment_limit_use is invalid. Received: " + tag);
        }
        case  LAYOUT_CMFRAGMENTNEWAPP: {
          if ("layout/cm_fragment_new_app_0".equals(tag)) {
            return new CmFragmentNewAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_fragment_new_app is invalid. Received: " + tag);
        }
        case  LAYOUT_CMLAYOUTSTUDYMODELHEADER: {
          if ("layout/cm_layout_study_model_header_0".equals(tag)) {
            return new CmLayoutStudyModelHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_layout_study_model_header is invalid. Received: " + tag);
        }
        // This is the last case. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a matching
        // case here would pass the > 0 check, match no case, and end at return null.
        case  LAYOUT_CMLAYOUTTIMEGROUPSETTINGHEADER: {
          if ("layout/cm_layout_time_group_setting_header_0".equals(tag)) {
            return new CmLayoutTimeGroupSettingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cm_layout_time_group_setting_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layoutId values missing from INTERNAL_LAYOUT_ID_LOOKUP, since every listed
    // local number has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null at once. For a listed layout, the first
   * view must carry a tag or a RuntimeException is thrown, but no binding object is built, so
   * every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same local-number lookup as the single-view version; 0 means the layout is not
    // listed and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the table behind getDataBinder: turns a tag string such as
   * "layout/cm_activity_black_list_0" into R.layout.cm_activity_black_list.
   * INTERNAL_LAYOUT_ID_LOOKUP maps that resource id to local number 9. A null tag, or one not in
   * InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also end in 0 here. Returning early additionally avoids initializing
    // InnerLayoutIdLookup for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer. The
    // map is therefore filled on the first getLayoutId call with a non-null tag, not when this
    // mapper is constructed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, because unboxing the null returned for a
    // missing key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name. The table holds only id 0, mapped to "_all", so
   * any other id returns null, since SparseArray.get gives null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with four new mapper instances on every call; the capacity of 4 matches
   * the four adds. The list order is the order of the add calls below.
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

  /**
   * Holder class whose static block runs only on first use of sKeys, which happens in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 with the name "_all" is the only entry, which matches the size hint of 1 given
      // above.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map read by getLayoutId. Like InnerBrLookup, it is filled on
   * first access rather than with the outer class.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same "layout/<name>_0" strings that getDataBinder compares tags with. Values
     * are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A key spelled
     * differently from its case literal would make the two directions disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // The fully qualified R is the same class as the unqualified R used above, since this file
      // is in package com.drabenex.panda.component.manager.
      sKeys.put("layout/cm_activity_about_us_0", com.drabenex.panda.component.manager.R.layout.cm_activity_about_us);
      sKeys.put("layout/cm_activity_add_app_0", com.drabenex.panda.component.manager.R.layout.cm_activity_add_app);
      sKeys.put("layout/cm_activity_add_study_model_0", com.drabenex.panda.component.manager.R.layout.cm_activity_add_study_model);
      sKeys.put("layout/cm_activity_add_usable_app_list_0", com.drabenex.panda.component.manager.R.layout.cm_activity_add_usable_app_list);
      sKeys.put("layout/cm_activity_app_group_manager_0", com.drabenex.panda.component.manager.R.layout.cm_activity_app_group_manager);
      sKeys.put("layout/cm_activity_app_manager_0", com.drabenex.panda.component.manager.R.layout.cm_activity_app_manager);
      sKeys.put("layout/cm_activity_app_time_group_setting_0", com.drabenex.panda.component.manager.R.layout.cm_activity_app_time_group_setting);
      sKeys.put("layout/cm_activity_app_time_setting_0", com.drabenex.panda.component.manager.R.layout.cm_activity_app_time_setting);
      sKeys.put("layout/cm_activity_black_list_0", com.drabenex.panda.component.manager.R.layout.cm_activity_black_list);
      sKeys.put("layout/cm_activity_browse_limit_0", com.drabenex.panda.component.manager.R.layout.cm_activity_browse_limit);
      sKeys.put("layout/cm_activity_contact_serve_0", com.drabenex.panda.component.manager.R.layout.cm_activity_contact_serve);
      sKeys.put("layout/cm_activity_limit_detail_0", com.drabenex.panda.component.manager.R.layout.cm_activity_limit_detail);
      sKeys.put("layout/cm_activity_limit_usable_app_list_0", com.drabenex.panda.component.manager.R.layout.cm_activity_limit_usable_app_list);
      sKeys.put("layout/cm_activity_lock_screen_now_0", com.drabenex.panda.component.manager.R.layout.cm_activity_lock_screen_now);
      sKeys.put("layout/cm_activity_lock_screen_timing_0", com.drabenex.panda.component.manager.R.layout.cm_activity_lock_screen_timing);
      sKeys.put("layout/cm_activity_relieve_lock_0", com.drabenex.panda.component.manager.R.layout.cm_activity_relieve_lock);
      sKeys.put("layout/cm_activity_study_mode_0", com.drabenex.panda.component.manager.R.layout.cm_activity_study_mode);
      sKeys.put("layout/cm_activity_usable_app_list_0", com.drabenex.panda.component.manager.R.layout.cm_activity_usable_app_list);
      sKeys.put("layout/cm_activity_website_filter_0", com.drabenex.panda.component.manager.R.layout.cm_activity_website_filter);
      sKeys.put("layout/cm_fragment_forbid_use_0", com.drabenex.panda.component.manager.R.layout.cm_fragment_forbid_use);
      sKeys.put("layout/cm_fragment_limit_use_0", com.drabenex.panda.component.manager.R.layout.cm_fragment_limit_use);
      sKeys.put("layout/cm_fragment_new_app_0", com.drabenex.panda.component.manager.R.layout.cm_fragment_new_app);
      sKeys.put("layout/cm_layout_study_model_header_0", com.drabenex.panda.component.manager.R.layout.cm_layout_study_model_header);
      sKeys.put("layout/cm_layout_time_group_setting_header_0", com.drabenex.panda.component.manager.R.layout.cm_layout_time_group_setting_header);
    }
  }
}
