package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;

/**
 * Binding for one address row: the six text views plus the AddressInfoBean shown in them. The
 * concrete work is done by ListItemAddressLayoutBindingImpl.
 */
public abstract class ListItemAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Set only through setItem, so the bound views are marked dirty whenever it changes.
   */
  @Bindable
  protected AddressInfoBean mItem;

  protected ListItemAddressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvDelete, TextView tvEdit, TextView tvHouse, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvHouse = tvHouse;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  /**
   * A null item is allowed. The rebind then sets all four text fields to null.
   */
  public abstract void setItem(@Nullable AddressInfoBean item);

  @Nullable
  public AddressInfoBean getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is the usual entry point for inflating this
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the layout this binding class was created for, or the cast of the
    // result fails.
    return ViewDataBinding.<ListItemAddressLayoutBinding>inflateInternal(inflater, R.layout.list_item_address_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemAddressLayoutBinding>inflateInternal(inflater, R.layout.list_item_address_layout, null, false, component);
  }

  /**
   * Binds a view that is already inflated from list_item_address_layout, such as a recycled row.
   */
  public static ListItemAddressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding of this type only if the view's tag belongs to this layout.
    return (ListItemAddressLayoutBinding)bind(component, view, R.layout.list_item_address_layout);
  }
}
