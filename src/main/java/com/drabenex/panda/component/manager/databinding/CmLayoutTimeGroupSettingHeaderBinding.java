/*
 * Binds the views of the layout `cm_layout_time_group_setting_header`: a list, four text views, a
 * frame and a linear container, each kept as a final public field. Callers get an instance in one
 * of two ways. The `inflate` overloads build a new view tree from the layout. The `bind` overloads
 * wrap a view tree that was already inflated. All of them pass through the data-binding library,
 * which supplies the concrete instance for this layout id.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.manager.R;

/**
 * Abstract, so instances come only from `ViewDataBinding.inflateInternal` or `bind`, never from a
 * direct constructor call.
 */
public abstract class CmLayoutTimeGroupSettingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final TextView tvAddStudyModel;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvStudyRecordeTip;

  @NonNull
  public final FrameLayout viewAddApp;

  @NonNull
  public final LinearLayout viewList;

  /**
   * Hands the root view and the local field count to `ViewDataBinding`, then stores each child
   * view once; the fields are final and cannot be reassigned later.
   */
  protected CmLayoutTimeGroupSettingHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryAppList, TextView tvAddStudyModel, TextView tvEmpty,
      TextView tvGroupName, TextView tvStudyRecordeTip, FrameLayout viewAddApp,
      LinearLayout viewList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.tvAddStudyModel = tvAddStudyModel;
    this.tvEmpty = tvEmpty;
    this.tvGroupName = tvGroupName;
    this.tvStudyRecordeTip = tvStudyRecordeTip;
    this.viewAddApp = viewAddApp;
    this.viewList = viewList;
  }

  /**
   * Uses the default binding component; with `attachToRoot` true the inflated tree is added to
   * `root`, otherwise `root` only supplies layout parameters.
   */
  @NonNull
  public static CmLayoutTimeGroupSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmLayoutTimeGroupSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmLayoutTimeGroupSettingHeaderBinding>inflateInternal(inflater, R.layout.cm_layout_time_group_setting_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root element's layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static CmLayoutTimeGroupSettingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmLayoutTimeGroupSettingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmLayoutTimeGroupSettingHeaderBinding>inflateInternal(inflater, R.layout.cm_layout_time_group_setting_header, null, false, component);
  }

  /**
   * The view must come from this layout; the cast in the overload below depends on the library
   * returning this binding type for this layout id.
   */
  public static CmLayoutTimeGroupSettingHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmLayoutTimeGroupSettingHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CmLayoutTimeGroupSettingHeaderBinding)bind(component, view, R.layout.cm_layout_time_group_setting_header);
  }
}
