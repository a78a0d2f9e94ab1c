/*
 * Connects ProductCategoryManagerActivity's view fields and its single onClick handler to the
 * inflated layout, and returns an Unbinder that undoes that wiring. bind looks up each required
 * view and casts it into the matching target field. For the four clickable views it also keeps the
 * view in the InnerUnbinder and attaches a debouncing listener that forwards to target.onClick.
 * InnerUnbinder later clears those listeners and nulls the target's fields, and it can be used
 * only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class ProductCategoryManagerActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ProductCategoryManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as it is found;
    // createUnbinder is a protected hook that returns a plain InnerUnbinder here.
    ProductCategoryManagerActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception that names the description string when the ID is
    // absent, so a layout missing any of these views crashes here rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Every listener forwards to the same target.onClick, which tells the views apart by ID; the
    // debouncing base drops a repeat click that arrives before it re-enables itself on the next
    // main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.ivSelectBg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_select_bg, "field 'ivSelectBg'"), com.dorronor.shbbiz.R.id.iv_select_bg, "field 'ivSelectBg'");
    target.llAllSelect = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_all_select, "field 'llAllSelect'"), com.dorronor.shbbiz.R.id.ll_all_select, "field 'llAllSelect'");
    target.llBottom = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'"), com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'"), com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    unbinder.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fm_add, "field 'fmAdd' and method 'onClick'");
    target.fmAdd = finder.castView(view, com.dorronor.shbbiz.R.id.fm_add, "field 'fmAdd'");
    unbinder.fmAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_delete is bound only for its click; the activity keeps no field for it, so unbinding only
    // removes its listener.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delete, "method 'onClick'");
    unbinder.deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ProductCategoryManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View rightTvView;

    View fmAddView;

    View deleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call throws instead of touching
      // views that may already be gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llBottom = null;
      target.lvMessage = null;
      rightTvView.setOnClickListener(null);
      target.rightTv = null;
      fmAddView.setOnClickListener(null);
      target.fmAdd = null;
      deleteView.setOnClickListener(null);
    }
  }
}
