/*
 * Connects the order-detail screen's views to fields on the activity and routes four clickable
 * views to its single onViewClicked handler. bind looks up each view by id in source, casts it to
 * the field's type and stores it on the target. For the four clickable views it also keeps the
 * view in an unbinder and installs a click listener. The returned unbinder later removes those
 * listeners and nulls every field, so bind must run once the layout is set, and unbind at most
 * once after that.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class ThreeOrderDetailActivity$$ViewBinder<T extends ThreeOrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded as it
        // is bound; createUnbinder is protected so a subclass can return its own unbinder type.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when the id is missing from source. The description string names
        // the field and the method, so that error message shows which binding failed.
        view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
        // The view is kept in the unbinder as well as the field, so unbind can still remove its
        // listener after it has nulled the target's fields.
        unbinder.titleBackView = view;
        // All four listeners call the same onViewClicked, so the activity must tell the views
        // apart by id. DebouncingOnClickListener ignores clicks that arrive before the previous
        // one has been handled, so a fast double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Unqualified R.id values resolve against the imported resource class, and fully qualified
        // ones against com.dorronor.shbbiz.R. Either way the id must exist in the inflated layout,
        // and castView fails if the view's type does not match the field.
        target.leftIv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.left_iv, "field 'leftIv'"), com.dorronor.shbbiz.R.id.left_iv, "field 'leftIv'");
        target.leftTv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.left_tv, "field 'leftTv'"), com.dorronor.shbbiz.R.id.left_tv, "field 'leftTv'");
        target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
        target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
        target.rightSecondTv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'"), com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'");
        target.rightIv = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_iv, "field 'rightIv'"), com.dorronor.shbbiz.R.id.right_iv, "field 'rightIv'");
        target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
        // The shared local view is reused for each clickable view; its value is read before the
        // next lookup replaces it.
        view = finder.findRequiredView(source, R.id.tv_order_status_label, "field 'tvOrderStatusLabel' and method 'onViewClicked'");
        target.tvOrderStatusLabel = finder.castView(view, R.id.tv_order_status_label, "field 'tvOrderStatusLabel'");
        unbinder.tvOrderStatusLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This and the plain bindings after it only set fields, with no listener. The unbinder
        // keeps no reference to them, and unbind only nulls the fields.
        target.clOrderStatus = finder.castView(finder.findRequiredView(source, R.id.cl_order_status, "field 'clOrderStatus'"), R.id.cl_order_status, "field 'clOrderStatus'");
        target.tvOrderId = finder.castView(finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'"), R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderPrice = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_order_price, "field 'tvOrderPrice'"), com.dorronor.shbbiz.R.id.tv_order_price, "field 'tvOrderPrice'");
        target.tvDeliveryPrice = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delivery_price, "field 'tvDeliveryPrice'"), com.dorronor.shbbiz.R.id.tv_delivery_price, "field 'tvDeliveryPrice'");
        target.clGoodsPriceInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.cl_goods_price_info, "field 'clGoodsPriceInfo'"), com.dorronor.shbbiz.R.id.cl_goods_price_info, "field 'clGoodsPriceInfo'");
        target.groupReceiveInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.group_receive_info, "field 'groupReceiveInfo'"), com.dorronor.shbbiz.R.id.group_receive_info, "field 'groupReceiveInfo'");
        target.tvReceivePersonName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_person_name, "field 'tvReceivePersonName'"), com.dorronor.shbbiz.R.id.tv_receive_person_name, "field 'tvReceivePersonName'");
        target.tvReceivePresonPhoneNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_preson_phone_num, "field 'tvReceivePresonPhoneNum'"), com.dorronor.shbbiz.R.id.tv_receive_preson_phone_num, "field 'tvReceivePresonPhoneNum'");
        // This is the third clickable view. Its handling matches the back button: it sets a field,
        // records the view in the unbinder and attaches a listener.
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_to_map, "field 'ivToMap' and method 'onViewClicked'");
        target.ivToMap = finder.castView(view, com.dorronor.shbbiz.R.id.iv_to_map, "field 'ivToMap'");
        unbinder.ivToMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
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
        target.trlRefresh = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.trl_refresh, "field 'trlRefresh'"), com.dorronor.shbbiz.R.id.trl_refresh, "field 'trlRefresh'");
        target.multiStateView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'"), com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
        target.llBtnContainer = finder.castView(finder.findRequiredView(source, R.id.ll_btn_container, "field 'llBtnContainer'"), R.id.ll_btn_container, "field 'llBtnContainer'");
        target.llGoodsInfoContainer = finder.castView(finder.findRequiredView(source, R.id.ll_goods_info_container, "field 'llGoodsInfoContainer'"), R.id.ll_goods_info_container, "field 'llGoodsInfoContainer'");
        // iv_call is bound only for its click, with no field on the target, so the unbinder's
        // ivCallView is the only reference kept for clearing its listener.
        view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_call, "method 'onViewClicked'");
        unbinder.ivCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The caller has to keep this unbinder to release the bindings; no other reference to it
        // is kept here.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until the first unbind, plus the four views whose listeners must be
     * removed. The target field doubles as the flag that shows whether bindings are still live.
     */
    protected static class InnerUnbinder<T extends ThreeOrderDetailActivity> implements Unbinder {
        private T target;

        View titleBackView;

        View tvOrderStatusLabelView;

        View ivToMapView;

        View ivCallView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The public entry point is final, so the null check and the clearing of the target always
         * wrap the overridable unbind(target).
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A second call finds target already null and throws instead of clearing the bindings
            // again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is cleared only after unbind(target) returns, so if that throws, a retry
            // is still allowed.
            this.target = null;
        }

        /**
         * Each listener is removed before or next to its field being nulled, so a click that
         * arrives later cannot reach the activity through a field that is already null.
         */
        protected void unbind(final T target) {
            titleBackView.setOnClickListener(null);
            target.titleBack = null;
            target.leftIv = null;
            target.leftTv = null;
            target.titleName = null;
            target.rightTv = null;
            target.rightSecondTv = null;
            target.rightIv = null;
            target.tvOrderNum = null;
            tvOrderStatusLabelView.setOnClickListener(null);
            target.tvOrderStatusLabel = null;
            target.clOrderStatus = null;
            target.tvOrderId = null;
            target.tvOrderPrice = null;
            target.tvDeliveryPrice = null;
            target.clGoodsPriceInfo = null;
            target.groupReceiveInfo = null;
            target.tvReceivePersonName = null;
            target.tvReceivePresonPhoneNum = null;
            ivToMapView.setOnClickListener(null);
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
            target.trlRefresh = null;
            target.multiStateView = null;
            target.llBtnContainer = null;
            target.llGoodsInfoContainer = null;
            // iv_call has no target field, so removing its listener is the only cleanup it needs.
            ivCallView.setOnClickListener(null);
        }
    }
}
