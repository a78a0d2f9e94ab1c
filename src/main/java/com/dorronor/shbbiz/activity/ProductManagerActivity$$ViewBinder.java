/*
 * Wires ProductManagerActivity's title field and three click-only views to the layout and returns
 * an Unbinder that reverses it. Only titleName is stored on the target. The back button and the
 * two menu rows are kept only on the InnerUnbinder, each with a debouncing listener that forwards
 * to target.onClick, which switches on the view ID.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class ProductManagerActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ProductManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProductManagerActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView throws when an ID is missing from the layout, so a missing view fails here
    // at bind time.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_manager, "method 'onClick'");
    unbinder.productManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_category_manager, "method 'onClick'");
    unbinder.categoryManagerView = view;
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

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ProductManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View productManagerView;

    View categoryManagerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first call, so unbinding twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the one field and removes each of the three listeners, so the views no longer hold
     * the activity through them.
     */
    protected void unbind(T target) {
      target.titleName = null;
      titleBackView.setOnClickListener(null);
      productManagerView.setOnClickListener(null);
      categoryManagerView.setOnClickListener(null);
    }
  }
}
