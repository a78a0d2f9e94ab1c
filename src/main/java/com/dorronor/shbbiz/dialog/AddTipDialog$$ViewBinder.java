/*
 * Connects an AddTipDialog to its layout: bind finds the title, message input, confirm, cancel and
 * price views by id, stores them in the dialog's fields, and routes taps on confirm and cancel to
 * the dialog's onViewClicked. The returned unbinder keeps the two clickable views so that unbind
 * can drop their listeners and null every field, and it can run only once.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class AddTipDialog$$ViewBinder<T extends AddTipDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be recorded on it as soon as the view is
    // found.
    AddTipDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the field, when the id is absent, so the source layout must
    // hold all five ids.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_msg, "field 'etMsg'");
    target.etMsg = finder.castView(view, R.id.et_msg, "field 'etMsg'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    // The debouncing listener drops taps that arrive before it re-enables after the first one, so
    // a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, com.quanquandaojia.waimaibiz.R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    return unbinder;
  }

  /**
   * Overridable so that a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddTipDialog> implements Unbinder {
    private T target;

    View tvConfirmView;

    View tvCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so callers must unbind exactly once.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.etMsg = null;
      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      target.tvPrice = null;
    }
  }
}
