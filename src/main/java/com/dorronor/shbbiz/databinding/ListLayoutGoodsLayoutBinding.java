/*
 * Declares typed handles to each view of the goods list row layout, plus the two bindable
 * variables that drive it: a goods item and an Integer display type. Instances come from the
 * static inflate and bind factories. These pass this class's layout resource to ViewDataBinding,
 * which returns the concrete binding and fills the view fields through the constructor. The
 * setters are abstract so the subclass can record what changed and schedule a rebind. The getters
 * just return the last stored values.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.GoodsInfoBean;

public abstract class ListLayoutGoodsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvKucun;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShangJia;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvXiajia;

  @NonNull
  public final TextView tvXiajiaTag;

  /**
   * Last item passed to setItemData; null until one is set.
   */
  @Bindable
  protected GoodsInfoBean mItemData;

  /**
   * Last display type passed to setShowType; null until one is set.
   */
  @Bindable
  protected Integer mShowType;

  /**
   * Stores the views in the order the caller passes them. _localFieldCount tells ViewDataBinding
   * how many observable fields this binding may register listeners on.
   */
  protected ListLayoutGoodsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBtn, View divider1, Guideline guideline1, Guideline guideline2,
      ImageView ivGoodsPic, ImageView ivSelect, ImageView ivSort, TextView tvEdit,
      TextView tvGoodsName, TextView tvKucun, TextView tvPrice, TextView tvSales, TextView tvShangJia,
      TextView tvTop, TextView tvXiajia, TextView tvXiajiaTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierBtn = barrierBtn;
    this.divider1 = divider1;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivGoodsPic = ivGoodsPic;
    this.ivSelect = ivSelect;
    this.ivSort = ivSort;
    this.tvEdit = tvEdit;
    this.tvGoodsName = tvGoodsName;
    this.tvKucun = tvKucun;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvShangJia = tvShangJia;
    this.tvTop = tvTop;
    this.tvXiajia = tvXiajia;
    this.tvXiajiaTag = tvXiajiaTag;
  }

  /**
   * Implementations store the value in mItemData and request a rebind, so views update on the next
   * binding pass rather than immediately.
   */
  public abstract void setItemData(@Nullable GoodsInfoBean itemData);

  @Nullable
  public GoodsInfoBean getItemData() {
    return mItemData;
  }

  public abstract void setShowType(@Nullable Integer showType);

  @Nullable
  public Integer getShowType() {
    return mShowType;
  }

  /**
   * Uses the default binding component; attachToRoot follows the usual LayoutInflater meaning.
   */
  @NonNull
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this class's layout resource and returns its binding; a view from another layout
   * would not produce this type.
   */
  @NonNull
  @Deprecated
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListLayoutGoodsLayoutBinding>inflateInternal(inflater, R.layout.list_layout_goods_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, for callers that add the root view
   * themselves.
   */
  @NonNull
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLayoutGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListLayoutGoodsLayoutBinding>inflateInternal(inflater, R.layout.list_layout_goods_layout, null, false, component);
  }

  /**
   * Binds an already inflated view from this layout, using the default component.
   */
  public static ListLayoutGoodsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLayoutGoodsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListLayoutGoodsLayoutBinding)bind(component, view, R.layout.list_layout_goods_layout);
  }
}
