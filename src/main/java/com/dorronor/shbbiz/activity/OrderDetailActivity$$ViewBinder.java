/*
 * Binds the views of an OrderDetailActivity into its fields and sends taps on three of them,
 * title_back, cl_order_status and iv_question, to its single onClick method. bind looks each view
 * up by id, casts it to the field's type and assigns it, and it also stores the three clickable
 * views on the InnerUnbinder. The returned unbinder may be called once: it clears the three
 * listeners and sets every bound field back to null. Subclasses can swap the unbinder through
 * createUnbinder and extend the clearing through the protected unbind(T).
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needed this view.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The unbinder keeps its own reference to this view, so unbind can remove the listener without
    // going through the target's fields.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick. The listener
    // captures target, which ties the activity to this view until the listener is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // For plain fields, the lookup and the cast are written as one expression. castView checks
    // that the found view fits the field's declared type and reports the same description if it
    // does not.
    target.leftIv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.left_iv, "field 'leftIv'"), com.dorronor.shbbiz.R.id.left_iv, "field 'leftIv'");
    target.leftTv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.left_tv, "field 'leftTv'"), com.dorronor.shbbiz.R.id.left_tv, "field 'leftTv'");
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    target.rightSecondTv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'"), com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'");
    target.rightIv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_iv, "field 'rightIv'"), com.dorronor.shbbiz.R.id.right_iv, "field 'rightIv'");
    target.llBottom = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'"), com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'");
    target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderStatusLabel = finder.castView(finder.findRequiredView(source, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'"), R.id.tv_order_status_label, "field 'tvOrderStatusLabel'");
    // Same pattern as title_back: the status row is bound to a field, kept on the unbinder and
    // wired to onClick. Since all three clickable views call that one method, onClick has to tell
    // them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.cl_order_status, "field 'clOrderStatus' and method 'onClick'");
    target.clOrderStatus = finder.castView(view, R.id.cl_order_status, "field 'clOrderStatus'");
    unbinder.clOrderStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvGoodsCount = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_goods_count, "field 'tvGoodsCount'"), com.dorronor.shbbiz.R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
    target.llGoodsInfoContainer = finder.castView(finder.findRequiredView(source, R.id.ll_goods_info_container, "field 'llGoodsInfoContainer'"), R.id.ll_goods_info_container, "field 'llGoodsInfoContainer'");
    target.llPriceInfoContainer = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_price_info_container, "field 'llPriceInfoContainer'"), com.dorronor.shbbiz.R.id.ll_price_info_container, "field 'llPriceInfoContainer'");
    target.tvCustomerPay = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_customer_pay, "field 'tvCustomerPay'"), com.dorronor.shbbiz.R.id.tv_customer_pay, "field 'tvCustomerPay'");
    // This is the third and last clickable view; every other view in this binder is bound as a
    // field only.
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    unbinder.ivQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvExpectIncome = finder.castView(finder.findRequiredView(source, R.id.tv_expect_income, "field 'tvExpectIncome'"), R.id.tv_expect_income, "field 'tvExpectIncome'");
    target.tvPayWay = finder.castView(finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'"), R.id.tv_pay_way, "field 'tvPayWay'");
    target.ivHuodao = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_huodao, "field 'ivHuodao'"), com.dorronor.shbbiz.R.id.iv_huodao, "field 'ivHuodao'");
    target.clGoodsPriceInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.cl_goods_price_info, "field 'clGoodsPriceInfo'"), com.dorronor.shbbiz.R.id.cl_goods_price_info, "field 'clGoodsPriceInfo'");
    target.groupReceiveInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.group_receive_info, "field 'groupReceiveInfo'"), com.dorronor.shbbiz.R.id.group_receive_info, "field 'groupReceiveInfo'");
    target.tvReceivePersonName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_person_name, "field 'tvReceivePersonName'"), com.dorronor.shbbiz.R.id.tv_receive_person_name, "field 'tvReceivePersonName'");
    target.tvReceivePresonPhoneNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_preson_phone_num, "field 'tvReceivePresonPhoneNum'"), com.dorronor.shbbiz.R.id.tv_receive_preson_phone_num, "field 'tvReceivePresonPhoneNum'");
    target.ivToMap = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_to_map, "field 'ivToMap'"), com.dorronor.shbbiz.R.id.iv_to_map, "field 'ivToMap'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_distance, "field 'tvDistance'"), com.dorronor.shbbiz.R.id.tv_distance, "field 'tvDistance'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_address, "field 'tvAddress'"), com.dorronor.shbbiz.R.id.tv_address, "field 'tvAddress'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_order_time, "field 'tvOrderTime'"), com.dorronor.shbbiz.R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvDeliveriedTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_deliveried_time, "field 'tvDeliveriedTime'"), com.dorronor.shbbiz.R.id.tv_deliveried_time, "field 'tvDeliveriedTime'");
    target.tvMark = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_mark, "field 'tvMark'"), com.dorronor.shbbiz.R.id.tv_mark, "field 'tvMark'");
    target.clAddressInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.cl_address_info, "field 'clAddressInfo'"), com.dorronor.shbbiz.R.id.cl_address_info, "field 'clAddressInfo'");
    target.tvDeliveryWay = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delivery_way, "field 'tvDeliveryWay'"), com.dorronor.shbbiz.R.id.tv_delivery_way, "field 'tvDeliveryWay'");
    target.tvDeliveryPersonName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delivery_person_name, "field 'tvDeliveryPersonName'"), com.dorronor.shbbiz.R.id.tv_delivery_person_name, "field 'tvDeliveryPersonName'");
    target.tvDeliveryPresonPhoneNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delivery_preson_phone_num, "field 'tvDeliveryPresonPhoneNum'"), com.dorronor.shbbiz.R.id.tv_delivery_preson_phone_num, "field 'tvDeliveryPresonPhoneNum'");
    target.clDeliveryWay = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.cl_delivery_way, "field 'clDeliveryWay'"), com.dorronor.shbbiz.R.id.cl_delivery_way, "field 'clDeliveryWay'");
    // The field is refreshLayout while the view id is refresh; the field name and the id need not
    // match, only the view's type must fit the field.
    target.refreshLayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh, "field 'refreshLayout'"), com.dorronor.shbbiz.R.id.refresh, "field 'refreshLayout'");
    target.ivCustomerCall = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_customer_call, "field 'ivCustomerCall'"), com.dorronor.shbbiz.R.id.iv_customer_call, "field 'ivCustomerCall'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'"), com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    target.layout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.layout, "field 'layout'"), com.dorronor.shbbiz.R.id.layout, "field 'layout'");
    target.tag8 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tag8, "field 'tag8'"), com.dorronor.shbbiz.R.id.tag8, "field 'tag8'");
    target.tag5 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tag5, "field 'tag5'"), com.dorronor.shbbiz.R.id.tag5, "field 'tag5'");
    // Callers keep this unbinder and call unbind when the views go away; nothing here does that on
    // its own.
    return unbinder;
  }

  /**
   * Hook for subclasses: overriding it lets a subclass return an InnerUnbinder subclass that
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * These three package-private fields are written by bind directly. They hold the only
     * clickable views, whose listeners unbind must clear.
     */
    View titleBackView;

    View clOrderStatusView;

    View ivQuestionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the guard: a second call throws IllegalStateException
     * because target was nulled by the first.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // target is nulled only after unbind(target) returns, so an exception thrown there leaves
      // the bindings marked as still present.
      unbind(target);
      this.target = null;
    }

    /**
     * Clears each listener before nulling the matching field, then nulls every other bound field.
     * Afterwards the activity's view fields are null, so code that dereferences them after unbind
     * gets a NullPointerException.
     */
    protected void unbind(T target) {
      // Removing the listener drops the view's reference to the captured target.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.leftIv = null;
      target.leftTv = null;
      target.titleName = null;
      target.rightTv = null;
      target.rightSecondTv = null;
      target.rightIv = null;
      target.llBottom = null;
      target.tvOrderNum = null;
      target.tvOrderStatusLabel = null;
      clOrderStatusView.setOnClickListener(null);
      target.clOrderStatus = null;
      target.tvGoodsCount = null;
      target.tvOrderId = null;
      target.llGoodsInfoContainer = null;
      target.llPriceInfoContainer = null;
      target.tvCustomerPay = null;
      // Listeners are cleared in the same order in which the clickable views were bound.
      ivQuestionView.setOnClickListener(null);
      target.ivQuestion = null;
      target.tvExpectIncome = null;
      target.tvPayWay = null;
      target.ivHuodao = null;
      target.clGoodsPriceInfo = null;
      target.groupReceiveInfo = null;
      target.tvReceivePersonName = null;
      target.tvReceivePresonPhoneNum = null;
      target.ivToMap = null;
      target.tvDistance = null;
      target.tvAddress = null;
      target.tvOrderTime = null;
      target.tvDeliveriedTime = null;
      target.tvMark = null;
      target.clAddressInfo = null;
      target.tvDeliveryWay = null;
      target.tvDeliveryPersonName = null;
      target.tvDeliveryPresonPhoneNum = null;
      target.clDeliveryWay = null;
      target.refreshLayout = null;
      target.ivCustomerCall = null;
      target.multiStateView = null;
      target.layout = null;
      target.tag8 = null;
      // tag5 is the last field cleared. Any field added to bind also needs a line here, or it
      // keeps its view after unbind.
      target.tag5 = null;
    }
  }
}
