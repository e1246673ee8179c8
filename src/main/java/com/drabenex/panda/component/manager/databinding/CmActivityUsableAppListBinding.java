/*
 * Gives typed access to the app-list RecyclerView and the title bar in
 * cm_activity_usable_app_list. The inflate and bind factories all end in ViewDataBinding calls
 * with that layout id. The library supplies the concrete subclass, which fills the two public
 * final fields through the protected constructor.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityUsableAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final CommonTitleBar titleBar;

  protected CmActivityUsableAppListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryAppList, CommonTitleBar titleBar) {
    // Each field is assigned once here and is final, so references read from it stay valid for the
    // binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CmActivityUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityUsableAppListBinding>inflateInternal(inflater, R.layout.cm_activity_usable_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityUsableAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with a null parent, the root's XML layout params go unused.
    return ViewDataBinding.<CmActivityUsableAppListBinding>inflateInternal(inflater, R.layout.cm_activity_usable_app_list, null, false, component);
  }

  public static CmActivityUsableAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityUsableAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is cm_activity_usable_app_list.
    return (CmActivityUsableAppListBinding)bind(component, view, R.layout.cm_activity_usable_app_list);
  }
}
