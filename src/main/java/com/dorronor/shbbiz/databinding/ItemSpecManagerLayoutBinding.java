/*
 * Holds typed references to the views of item_spec_manager_layout and declares two bindable model
 * slots, a SpecificationInfoBean and a Boolean enable flag. It follows the same path as
 * ActivityGoodsDetailBinding: every inflate or bind overload ends in a ViewDataBinding call with
 * R.layout.item_spec_manager_layout, and the constructor stores each view once. The abstract
 * setters leave storing the model and refreshing the views to a concrete subclass.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.SpecificationInfoBean;

public abstract class ItemSpecManagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final EditText etCurrentStock;

  @NonNull
  public final EditText etMaxStock;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPackagePrice;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etStartSale;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references at
   * once rather than each one separately.
   */
  @NonNull
  public final Group groupPackagePrice;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag11;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tag9;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuQing;

  @NonNull
  public final TextView tvZhiMan;

  /**
   * Never assigned in this class, so it stays null until subclass code stores a value through
   * setSpec.
   */
  @Bindable
  protected SpecificationInfoBean mSpec;

  /**
   * A boxed Boolean that is null before assignment and may be set to null later, so unboxing it
   * without a check can throw a NullPointerException.
   */
  @Bindable
  protected Boolean mEnable;

  /**
   * Each view argument lands unchanged in the field of the same name, so the order must match the
   * declaration. Several neighbouring parameters share a type, meaning a swap would compile yet
   * bind a field to the wrong view.
   */
  protected ItemSpecManagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      EditText etCurrentStock, EditText etMaxStock, EditText etName, EditText etPackagePrice,
      EditText etPrice, EditText etStartSale, Group groupPackagePrice, TextView tag1,
      TextView tag11, TextView tag2, TextView tag3, TextView tag4, TextView tag5, TextView tag6,
      TextView tag9, TextView tvDelete, TextView tvGuQing, TextView tvZhiMan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.etCurrentStock = etCurrentStock;
    this.etMaxStock = etMaxStock;
    this.etName = etName;
    this.etPackagePrice = etPackagePrice;
    this.etPrice = etPrice;
    this.etStartSale = etStartSale;
    this.groupPackagePrice = groupPackagePrice;
    this.tag1 = tag1;
    this.tag11 = tag11;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag9 = tag9;
    this.tvDelete = tvDelete;
    this.tvGuQing = tvGuQing;
    this.tvZhiMan = tvZhiMan;
  }

  /**
   * Abstract: the subclass stores the spec and decides which views update; null is permitted by
   * the annotation.
   */
  public abstract void setSpec(@Nullable SpecificationInfoBean spec);

  @Nullable
  public SpecificationInfoBean getSpec() {
    return mSpec;
  }

  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return mEnable;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent(), so callers only choose the parent and
   * whether to attach to it.
   */
  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecManagerLayoutBinding>inflateInternal(inflater, R.layout.item_spec_manager_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSpecManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root null and attachToRoot false: the inflated item is returned detached, ready to be added
    // to a container by the caller.
    return ViewDataBinding.<ItemSpecManagerLayoutBinding>inflateInternal(inflater, R.layout.item_spec_manager_layout, null, false, component);
  }

  public static ItemSpecManagerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecManagerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base ViewDataBinding result is cast to this type, based on the layout id
    // R.layout.item_spec_manager_layout.
    return (ItemSpecManagerLayoutBinding)bind(component, view, R.layout.item_spec_manager_layout);
  }
}
