/*
 * Maps this module's layout resource ids to their binding classes. A layout id is first translated
 * to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked
 * against the expected "layout/<name>_0" string before the matching binding is built. Reverse
 * lookups turn tags back into layout ids and binding ids into names. collectDependencies lists the
 * mappers of the libraries this module depends on.
 */
package com.drabenex.panda.component.guard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.guard.databinding.CgFragmentGuardBindingImpl;
import com.drabenex.panda.component.guard.databinding.CgLayoutGuardGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CGFRAGMENTGUARD = 1;

  private static final int LAYOUT_CGLAYOUTGUARDGROUP = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, which is why the local constants start at 1
   * and the callers test for > 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenex.panda.component.guard.R.layout.cg_fragment_guard, LAYOUT_CGFRAGMENTGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenex.panda.component.guard.R.layout.cg_layout_guard_group, LAYOUT_CGLAYOUTGUARDGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module yields 0 here, so the check below fails and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant, and no binding can be chosen without it,
      // hence the exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CGFRAGMENTGUARD: {
          // Any tag other than this exact string is rejected with IllegalArgumentException rather
          // than returning null.
          if ("layout/cg_fragment_guard_0".equals(tag)) {
            return new CgFragmentGuardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cg_fragment_guard is invalid. Received: " + tag);
        }
        case  LAYOUT_CGLAYOUTGUARDGROUP: {
          if ("layout/cg_layout_guard_group_0".equals(tag)) {
            return new CgLayoutGuardGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cg_layout_guard_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root lookup. A null or empty array returns null; otherwise the first view must be
    // tagged. Because the switch has no cases, every layout ends in null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag, such as "layout/other_0", gives 0; a known tag gives its R.layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; for any other id, SparseArray.get returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/cg_fragment_guard_0", com.drabenex.panda.component.guard.R.layout.cg_fragment_guard);
      sKeys.put("layout/cg_layout_guard_group_0", com.drabenex.panda.component.guard.R.layout.cg_layout_guard_group);
    }
  }
}
