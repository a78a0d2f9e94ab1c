/*
 * Connects a TimePickerDialog to its layout. bind looks up the two text buttons and the four
 * wheels by ID in source, stores them in the dialog's package-visible fields, and routes both
 * button clicks to the dialog's onViewClicked. The returned unbinder keeps the two clickable
 * views, so one unbind call can detach their listeners and set every field back to null.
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

public class TimePickerDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.TimePickerDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup, so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Fails with this description text if the layout has no such ID, so a renamed or removed view
    // shows up at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Confirm uses the same handler as cancel, and onViewClicked tells the two apart by view ID.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four wheels need fields but no listeners, so they are not kept on the unbinder.
    target.wvHour1 = finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_hour1, "field 'wvHour1'"), com.dorronor.shbbiz.R.id.wv_hour1, "field 'wvHour1'");
    target.wvMinute1 = finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_minute1, "field 'wvMinute1'"), com.dorronor.shbbiz.R.id.wv_minute1, "field 'wvMinute1'");
    target.wvHour2 = finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_hour2, "field 'wvHour2'"), com.dorronor.shbbiz.R.id.wv_hour2, "field 'wvHour2'");
    target.wvMinute2 = finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.wv_minute2, "field 'wvMinute2'"), com.dorronor.shbbiz.R.id.wv_minute2, "field 'wvMinute2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.TimePickerDialog> implements Unbinder {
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
      // Click listeners hold the dialog as their target, so they are removed from the recorded
      // views before the fields are cleared.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;

      tvConfirmView.setOnClickListener(null);
      target.tvConfirm = null;

      target.wvHour1 = null;
      target.wvMinute1 = null;
      target.wvHour2 = null;
      target.wvMinute2 = null;
    }
  }
}
