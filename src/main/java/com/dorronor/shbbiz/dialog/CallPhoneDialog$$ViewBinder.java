/*
 * Connects a CallPhoneDialog to its layout: bind finds the rider, divider, customer and cancel
 * views by id, stores them on the dialog, and sends taps on the three buttons to onViewClicked
 * through debouncing listeners. The unbinder keeps the three button views so that unbind can
 * remove their listeners before nulling the fields, and it throws if asked to unbind a second
 * time.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class CallPhoneDialog$$ViewBinder<T extends CallPhoneDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    CallPhoneDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.bt_rider, "field 'btRider' and method 'onViewClicked'");
    target.btRider = finder.castView(view, R.id.bt_rider, "field 'btRider'");
    // Kept on the unbinder so that unbind can reach this view without depending on the dialog's
    // field.
    unbinder.btRiderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The divider needs no cast because its field is a plain View.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.bt_call_customer, "field 'btCallCustomer' and method 'onViewClicked'");
    target.btCallCustomer = finder.castView(view, R.id.bt_call_customer, "field 'btCallCustomer'");
    unbinder.btCallCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_cancle, "field 'btCancle' and method 'onViewClicked'");
    target.btCancle = finder.castView(view, R.id.bt_cancle, "field 'btCancle'");
    unbinder.btCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable so that a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CallPhoneDialog> implements Unbinder {
    private T target;

    View btRiderView;

    View btCallCustomerView;

    View btCancleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      // Nulling the target marks the bindings as cleared, which the check above relies on.
      this.target = null;
    }

    protected void unbind(T target) {
      btRiderView.setOnClickListener(null);
      target.btRider = null;
      target.vDivider = null;
      btCallCustomerView.setOnClickListener(null);
      target.btCallCustomer = null;
      btCancleView.setOnClickListener(null);
      target.btCancle = null;
    }
  }
}
