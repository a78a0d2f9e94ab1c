/*
 * Binds the edit-delivery-time screen's views to an EditorSendTimeActivity using ButterKnife. bind
 * looks up each required view by id and either stores it in a field on the target or attaches a
 * click listener that forwards to the target's single onClick. The views that only get a listener
 * are kept on the returned InnerUnbinder, whose unbind clears the target's view fields and
 * detaches those listeners, and may be called only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class EditorSendTimeActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.EditorSendTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each click-only view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string appears in the error Finder raises when the id is absent from the
    // layout, so a missing view fails at bind time, not on first use.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime'");
    // This view has no field on the target; only the unbinder keeps a reference, so the listener
    // can be removed later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click views call the same onClick, which branches on the view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "method 'onClick'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_start_time, "method 'onClick'");
    unbinder.llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_end_time, "method 'onClick'");
    unbinder.llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the four click views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.EditorSendTimeActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btKeepView;

    View llStartTimeView;

    View llEndTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already cleared, so a second unbind call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the bound fields and removes every listener set in bind, so the views no longer call
     * into the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvStartTime = null;
      target.tvEndTime = null;

      titleBackView.setOnClickListener(null);

      btKeepView.setOnClickListener(null);

      llStartTimeView.setOnClickListener(null);

      llEndTimeView.setOnClickListener(null);
    }
  }
}
