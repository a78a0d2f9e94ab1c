/*
 * Connects a UnitSelectDialog to its layout. bind finds the name text, two dividers, the cancel
 * and confirm buttons and the option wheel by ID in source, and stores them in the dialog's
 * package-visible fields. Only the two buttons get click listeners, both forwarding to the
 * dialog's onViewClicked. The unbinder records those two views so unbind can remove their
 * listeners, and unbinding clears all six fields and may be done only once.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.pickerview.lib.WheelView;
import com.quanquandaojia.waimaibiz.R;

public class UnitSelectDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.UnitSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    // The dividers are plain views, so they are stored without a cast.
    target.divider1 = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.divider1, "field 'divider1'");
    target.divider2 = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.divider2, "field 'divider2'");
    View view;
    // A missing ID fails here with the description text instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    // Debounced, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvOption = finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_option, "field 'wvOption'"), com.dorronor.shbbiz.R.id.wv_option, "field 'wvOption'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.UnitSelectDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind sets target to null, so any later call stops here with an exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.divider1 = null;
      target.divider2 = null;
      // The listeners hold the dialog, so they are removed from the recorded views before the
      // fields are cleared.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;

      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;

      target.wvOption = null;
    }
  }
}
