/*
 * Holds typed references to the views of the activity_goods_detail layout and declares three
 * bindable model slots for it: a GoodsInfoBean, a Boolean enable flag and a SpecificationInfoBean.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_goods_detail, so the layout id is fixed for each
 * entry point. The protected constructor receives each view and stores it once in a final field.
 * The abstract setters leave storing the model values and refreshing views to a concrete subclass,
 * while the getters only read those fields back.
 */
package com.dorronor.shbbiz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.model.GoodsInfoBean;
import com.dorronor.shbbiz.model.SpecificationInfoBean;

/**
 * Being abstract, this type cannot be instantiated directly; the static factories below return an
 * instance, and a concrete subclass must supply setGoodsInfo, setEnable and setSingleSpec.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier draws nothing; it sits at the outer edge of the views it
   * references, so views constrained to it shift as those views grow or shrink.
   */
  @NonNull
  public final Barrier barrierAttr;

  @NonNull
  public final Barrier barrierSpec;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg3;

  @NonNull
  public final View bg4;

  @NonNull
  public final View bg5;

  @NonNull
  public final ConstraintLayout clSingleSpec;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider10;

  @NonNull
  public final View divider12;

  @NonNull
  public final View divider13;

  @NonNull
  public final View divider14;

  @NonNull
  public final View divider15;

  @NonNull
  public final View divider18;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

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
  public final EditText etSort;

  @NonNull
  public final EditText etStartSale;

  /**
   * As a ConstraintLayout Group, changing this view's visibility changes the visibility of every
   * view the group references in the layout, so the referenced views can be shown or hidden
   * together.
   */
  @NonNull
  public final Group groupZhiMan;

  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final LinearLayout llAttrContainer;

  @NonNull
  public final LinearLayout llSpecContainer;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag10;

  @NonNull
  public final TextView tag11;

  @NonNull
  public final TextView tag12;

  @NonNull
  public final TextView tag13;

  @NonNull
  public final TextView tag14;

  @NonNull
  public final TextView tag15;

  @NonNull
  public final TextView tag16;

  @NonNull
  public final TextView tag17;

  @NonNull
  public final TextView tag18;

  @NonNull
  public final TextView tag19;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag20;

  @NonNull
  public final TextView tag21;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag30;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tag7;

  @NonNull
  public final TextView tag8;

  @NonNull
  public final TextView tag9;

  @NonNull
  public final ToggleButton tbHot;

  @NonNull
  public final ToggleButton tbMust;

  @NonNull
  public final ToggleButton tbRecommend;

  @NonNull
  public final ToggleButton tbZhiMan;

  @NonNull
  public final View title;

  @NonNull
  public final TextView tvAddAttr;

  @NonNull
  public final TextView tvAddMultiple;

  @NonNull
  public final TextView tvCate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGuQing;

  @NonNull
  public final TextView tvManagerAttr;

  @NonNull
  public final TextView tvManagerSpec;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvZhiMan;

  @NonNull
  public final TextView tvZhiManTime;

  /**
   * Nothing in this class assigns this field, so it reads null until subclass code stores a value;
   * setGoodsInfo is the declared way to set it.
   */
  @Bindable
  protected GoodsInfoBean mGoodsInfo;

  /**
   * A boxed Boolean, so besides true and false it can hold null, which is also its value before
   * any assignment; unboxing it while null throws a NullPointerException.
   */
  @Bindable
  protected Boolean mEnable;

  /**
   * Like mGoodsInfo, this stays null until subclass code stores a value through setSingleSpec.
   */
  @Bindable
  protected SpecificationInfoBean mSingleSpec;

  /**
   * Each view argument is stored unchanged in the field of the same name, so callers must pass
   * them in exactly this order. Neighbouring parameters often share a type (View, EditText,
   * TextView), so a swapped pair would still compile but point a field at the wrong view.
   * _bindingComponent and _localFieldCount are handed to ViewDataBinding untouched.
   */
  protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierAttr, Barrier barrierSpec, View bg1, View bg3, View bg4, View bg5,
      ConstraintLayout clSingleSpec, View divider1, View divider10, View divider12, View divider13,
      View divider14, View divider15, View divider18, View divider2, View divider3, View divider4,
      View divider5, View divider7, View divider8, View divider9, EditText etCurrentStock,
      EditText etMaxStock, EditText etName, EditText etPackagePrice, EditText etPrice,
      EditText etSort, EditText etStartSale, Group groupZhiMan, ImageView ivGoodsPic,
      ImageView ivQuestion, LinearLayout llAttrContainer, LinearLayout llSpecContainer,
      TextView tag1, TextView tag10, TextView tag11, TextView tag12, TextView tag13, TextView tag14,
      TextView tag15, TextView tag16, TextView tag17, TextView tag18, TextView tag19, TextView tag2,
      TextView tag20, TextView tag21, TextView tag3, TextView tag30, TextView tag4, TextView tag5,
      TextView tag6, TextView tag7, TextView tag8, TextView tag9, ToggleButton tbHot,
      ToggleButton tbMust, ToggleButton tbRecommend, ToggleButton tbZhiMan, View title,
      TextView tvAddAttr, TextView tvAddMultiple, TextView tvCate, TextView tvDelete,
      TextView tvGuQing, TextView tvManagerAttr, TextView tvManagerSpec, TextView tvUnit,
      TextView tvZhiMan, TextView tvZhiManTime) {
    // Java requires the superclass constructor to run first, so ViewDataBinding is set up with the
    // root view before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAttr = barrierAttr;
    this.barrierSpec = barrierSpec;
    this.bg1 = bg1;
    this.bg3 = bg3;
    this.bg4 = bg4;
    this.bg5 = bg5;
    this.clSingleSpec = clSingleSpec;
    this.divider1 = divider1;
    this.divider10 = divider10;
    this.divider12 = divider12;
    this.divider13 = divider13;
    this.divider14 = divider14;
    this.divider15 = divider15;
    this.divider18 = divider18;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.etCurrentStock = etCurrentStock;
    this.etMaxStock = etMaxStock;
    this.etName = etName;
    this.etPackagePrice = etPackagePrice;
    this.etPrice = etPrice;
    this.etSort = etSort;
    this.etStartSale = etStartSale;
    this.groupZhiMan = groupZhiMan;
    this.ivGoodsPic = ivGoodsPic;
    this.ivQuestion = ivQuestion;
    this.llAttrContainer = llAttrContainer;
    this.llSpecContainer = llSpecContainer;
    this.tag1 = tag1;
    this.tag10 = tag10;
    this.tag11 = tag11;
    this.tag12 = tag12;
    this.tag13 = tag13;
    this.tag14 = tag14;
    this.tag15 = tag15;
    this.tag16 = tag16;
    this.tag17 = tag17;
    this.tag18 = tag18;
    this.tag19 = tag19;
    this.tag2 = tag2;
    this.tag20 = tag20;
    this.tag21 = tag21;
    this.tag3 = tag3;
    this.tag30 = tag30;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.tag9 = tag9;
    this.tbHot = tbHot;
    this.tbMust = tbMust;
    this.tbRecommend = tbRecommend;
    this.tbZhiMan = tbZhiMan;
    this.title = title;
    this.tvAddAttr = tvAddAttr;
    this.tvAddMultiple = tvAddMultiple;
    this.tvCate = tvCate;
    this.tvDelete = tvDelete;
    this.tvGuQing = tvGuQing;
    this.tvManagerAttr = tvManagerAttr;
    this.tvManagerSpec = tvManagerSpec;
    this.tvUnit = tvUnit;
    this.tvZhiMan = tvZhiMan;
    this.tvZhiManTime = tvZhiManTime;
  }

  /**
   * Abstract: the subclass decides how the value is stored and which views are refreshed; the
   * annotation allows null.
   */
  public abstract void setGoodsInfo(@Nullable GoodsInfoBean goodsInfo);

  @Nullable
  public GoodsInfoBean getGoodsInfo() {
    return mGoodsInfo;
  }

  /**
   * Accepts null as well as true or false, matching the boxed mEnable field.
   */
  public abstract void setEnable(@Nullable Boolean enable);

  @Nullable
  public Boolean getEnable() {
    return mEnable;
  }

  public abstract void setSingleSpec(@Nullable SpecificationInfoBean singleSpec);

  @Nullable
  public SpecificationInfoBean getSingleSpec() {
    return mSingleSpec;
  }

  /**
   * Shortcut for the four-argument form with DataBindingUtil.getDefaultComponent(). For example,
   * inflate(inflater, parent, false) lets LayoutInflater size the root from parent's layout params
   * but leaves adding it to the caller.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated layout to root
    // at once.
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, component);
  }

  /**
   * With no parent given, the chain ends in the overload below with root null and attachToRoot
   * false, so the returned root view is detached.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsDetailBinding>inflateInternal(inflater, R.layout.activity_goods_detail, null, false, component);
  }

  /**
   * Wraps a view hierarchy that already exists instead of inflating a new one, delegating with the
   * default component.
   */
  public static ActivityGoodsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast narrows it to this class based on the
    // layout id passed here.
    return (ActivityGoodsDetailBinding)bind(component, view, R.layout.activity_goods_detail);
  }
}
