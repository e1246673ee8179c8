/*
 * Maps this module's two data-binding layouts to their binding classes and back. getDataBinder
 * turns a layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the
 * root view's tag against that layout, and builds the matching binding. getLayoutId turns a tag
 * back into a resource id through InnerLayoutIdLookup, and convertBrIdToString resolves variable
 * ids through InnerBrLookup. collectDependencies names the library mappers that can answer for
 * layouts outside this module.
 */
package com.drabenex.panda.component.supervise;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.supervise.databinding.CsFragmentSuperviseBindingImpl;
import com.drabenex.panda.component.supervise.databinding.CsLayoutSuperviseGroupBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CSFRAGMENTSUPERVISE = 1;

  private static final int LAYOUT_CSLAYOUTSUPERVISEGROUP = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key. The local constants therefore start at 1, and
   * 0 means the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenex.panda.component.supervise.R.layout.cs_fragment_supervise, LAYOUT_CSFRAGMENTSUPERVISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.drabenex.panda.component.supervise.R.layout.cs_layout_supervise_group, LAYOUT_CSLAYOUTSUPERVISEGROUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout outside this module the method returns null, leaving it to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CSFRAGMENTSUPERVISE: {
          // The root tag must be the layout path followed by _0. For example, a
          // cs_fragment_supervise root tagged "layout/cs_fragment_supervise_0" gets
          // CsFragmentSuperviseBindingImpl, and any other tag throws.
          if ("layout/cs_fragment_supervise_0".equals(tag)) {
            return new CsFragmentSuperviseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_fragment_supervise is invalid. Received: " + tag);
        }
        case  LAYOUT_CSLAYOUTSUPERVISEGROUP: {
          if ("layout/cs_layout_supervise_group_0".equals(tag)) {
            return new CsLayoutSuperviseGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cs_layout_supervise_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check this method returns null for this module's
      // layouts too.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 has no entry and gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lib.core.DataBinderMapperImpl());
    result.add(new com.lib.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/cs_fragment_supervise_0", com.drabenex.panda.component.supervise.R.layout.cs_fragment_supervise);
      sKeys.put("layout/cs_layout_supervise_group_0", com.drabenex.panda.component.supervise.R.layout.cs_layout_supervise_group);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", matching BR._all.
      sKeys.put(0, "_all");
    }
  }
}
