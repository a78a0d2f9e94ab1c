/*
 * Binds the title, tab layout and pager of a CustomerManagerActivity and routes back-button clicks
 * to its onClick. unbind clears the three fields and detaches that listener, and each unbinder
 * allows only one unbind. bind finds each view by id in source through the Finder and fails when
 * one is missing.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.quanquandaojia.waimaibiz.R;

public class CustomerManagerActivity$$ViewBinder<T extends CustomerManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, R.id.tableLayout, "field 'tableLayout'");
    target.tableLayout = finder.castView(view, R.id.tableLayout, "field 'tableLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The back button is bound only for clicks and has no field, so the unbinder keeps the only
    // reference to it for later listener removal.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    // Rapid repeat clicks are debounced before the clicked view reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls the fields that bind set and removes the back-button listener; titleBackView itself is
     * left set.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tableLayout = null;
      target.viewPager = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
