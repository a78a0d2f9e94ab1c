package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.AddressInfoBean;

/**
 * Binding for activity_edit_address. It exposes the views with ids and one variable, addressInfo.
 * The generated subclass implements the setter and the actual binding.
 */
public abstract class ActivityEditAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etHouseNum;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvAddress;

  /**
   * Set this only through setAddressInfo. That method also marks the views dirty; assigning the
   * field directly leaves the screen unchanged.
   */
  @Bindable
  protected AddressInfoBean mAddressInfo;

  protected ActivityEditAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btDelete, Button btSave, EditText etHouseNum, EditText etName, EditText etPhoneNum,
      ImageView titleBack, TextView titleName, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDelete = btDelete;
    this.btSave = btSave;
    this.etHouseNum = etHouseNum;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.titleBack = titleBack;
    this.titleName = titleName;
    this.tvAddress = tvAddress;
  }

  public abstract void setAddressInfo(@Nullable AddressInfoBean addressInfo);

  @Nullable
  public AddressInfoBean getAddressInfo() {
    return mAddressInfo;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as they do in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditAddressBinding>inflateInternal(inflater, R.layout.activity_edit_address, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_edit_address layout.
   */
  public static ActivityEditAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditAddressBinding)bind(component, view, R.layout.activity_edit_address);
  }
}
