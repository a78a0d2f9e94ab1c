/*
 * Connects an OrderMangerFragment's view fields to views in its layout and sends clicks on seven
 * of those views to the fragment's onClick, returning an unbinder that later undoes this. bind
 * looks up each required view through the Finder and casts it into the target field. For each
 * clickable view it also records the view in the InnerUnbinder and installs a debouncing click
 * listener. The unbinder holds the target until its first unbind, which removes those listeners
 * and nulls every bound field; a second unbind throws, so each bind's unbinder is good for exactly
 * one unbind.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

/**
 * Binder for OrderMangerFragment and its subclasses; the target's fields must be reachable from
 * this package because they are assigned directly.
 */
public class OrderMangerFragment$$ViewBinder<T extends com.dorronor.shbbiz.fragment.OrderMangerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from source, and the description text names the
    // field in that error; castView then assigns the view to the field's declared type.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // One local is reused for every clickable view, because each view is both assigned to a field
    // and kept for listener removal.
    View view;
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_receive_order, "field 'llReceiveOrder' and method 'onClick'");
    target.llReceiveOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_receive_order, "field 'llReceiveOrder'");
    // Keeping the view here lets unbind remove its listener even though the target's own field is
    // nulled in the same pass.
    unbinder.receiveOrderView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to the
    // fragment's single onClick, which tells the sources apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_send_order, "field 'llSendOrder' and method 'onClick'");
    target.llSendOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_send_order, "field 'llSendOrder'");
    unbinder.sendOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_take_order, "field 'llTakeOrder' and method 'onClick'");
    target.llTakeOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_take_order, "field 'llTakeOrder'");
    unbinder.takeOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_reminder_order, "field 'llReminderOrder' and method 'onClick'");
    target.llReminderOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_reminder_order, "field 'llReminderOrder'");
    unbinder.reminderOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_back_order, "field 'llBackOrder' and method 'onClick'");
    target.llBackOrder = finder.castView(view, com.dorronor.shbbiz.R.id.ll_back_order, "field 'llBackOrder'");
    unbinder.backOrderView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPage = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'"), com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'");
    // The view with id title_back fills the ivScan field, so its clicks reach onClick with that
    // id.
    view = finder.findRequiredView(source, R.id.title_back, "field 'ivScan' and method 'onClick'");
    target.ivScan = finder.castView(view, R.id.title_back, "field 'ivScan'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightTv gets no listener and so has no entry in the unbinder.
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.rightSecondTvView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The count labels and the read-point image below are display-only, so they are only looked up
    // and cast.
    target.tvReceiveNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_num, "field 'tvReceiveNum'"), com.dorronor.shbbiz.R.id.tv_receive_num, "field 'tvReceiveNum'");
    target.tvSendOrderNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'"), com.dorronor.shbbiz.R.id.tv_send_order_num, "field 'tvSendOrderNum'");
    target.tvTakeOrderNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'"), com.dorronor.shbbiz.R.id.tv_take_order_num, "field 'tvTakeOrderNum'");
    target.tvReminderOrderNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'"), com.dorronor.shbbiz.R.id.tv_reminder_order_num, "field 'tvReminderOrderNum'");
    target.tvBackOrderNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'"), com.dorronor.shbbiz.R.id.tv_back_order_num, "field 'tvBackOrderNum'");
    target.ivReadPoint = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_read_point, "field 'ivReadPoint'"), com.dorronor.shbbiz.R.id.iv_read_point, "field 'ivReadPoint'");
    return unbinder;
  }

  /**
   * Overriding this lets a subclass binder return an InnerUnbinder subclass that clears additional
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven clickable views so their listeners can be detached later.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.fragment.OrderMangerFragment> implements Unbinder {
    /**
     * Non-null until the first unbind, after which it marks the bindings as cleared.
     */
    private T target;

    /**
     * Each View field below belongs to one clickable view and is read only when its listener is
     * removed.
     */
    View receiveOrderView;

    View sendOrderView;

    View takeOrderView;

    View reminderOrderView;

    View backOrderView;

    View titleBackView;

    View rightSecondTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws instead of touching a target it has already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and makes any later call hit the check above.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed before its field is nulled, and all twenty
     * bound fields end up null.
     */
    protected void unbind(T target) {
      target.titleName = null;
      receiveOrderView.setOnClickListener(null);
      target.llReceiveOrder = null;
      sendOrderView.setOnClickListener(null);
      target.llSendOrder = null;
      takeOrderView.setOnClickListener(null);
      target.llTakeOrder = null;
      reminderOrderView.setOnClickListener(null);
      target.llReminderOrder = null;
      backOrderView.setOnClickListener(null);
      target.llBackOrder = null;
      target.viewPage = null;
      titleBackView.setOnClickListener(null);
      target.ivScan = null;
      target.rightTv = null;
      rightSecondTvView.setOnClickListener(null);
      target.rightSecondTv = null;
      target.tvReceiveNum = null;
      target.tvSendOrderNum = null;
      target.tvTakeOrderNum = null;
      target.tvReminderOrderNum = null;
      target.tvBackOrderNum = null;
      target.ivReadPoint = null;
    }
  }
}
