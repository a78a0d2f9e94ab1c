package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;

/**
 * Binding for the empty-list placeholder row. It has no variables and no named views.
 */
public abstract class ListItemEmtpyLayoutBinding extends ViewDataBinding {
  /**
   * The Impl passes 0, because the layout has no observable fields.
   */
  protected ListItemEmtpyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ListItemEmtpyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEmtpyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must be list_item_emtpy_layout, or the cast of the result fails.
    return ViewDataBinding.<ListItemEmtpyLayoutBinding>inflateInternal(inflater, R.layout.list_item_emtpy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEmtpyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEmtpyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemEmtpyLayoutBinding>inflateInternal(inflater, R.layout.list_item_emtpy_layout, null, false, component);
  }

  /**
   * Binds an already inflated placeholder view using the default component.
   */
  public static ListItemEmtpyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemEmtpyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding of this type only if the view's tag belongs to this layout.
    return (ListItemEmtpyLayoutBinding)bind(component, view, R.layout.list_item_emtpy_layout);
  }
}
