/*
 * Connects the views of WaimaiResumeActivity's layout to the activity's fields and sends clicks on
 * the back, cancel and confirm views to its onClick. bind finds each required view through the
 * Finder in the given source, casts it to the field's type and stores it on the target. The three
 * clickable views are also kept on an InnerUnbinder so their listeners can be removed later. The
 * returned Unbinder works once: unbind clears the listeners and sets every field that bind filled
 * to null, and a second call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class WaimaiResumeActivity$$ViewBinder<T extends WaimaiResumeActivity> implements ViewBinder<T> {
    /**
     * Factory for the unbinder, so a subclass of this binder can return its own InnerUnbinder
     * subtype that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The back button is both a field and a click target, so its View is also kept on the
        // unbinder for later listener removal.
        View view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        unbinder.ibBackView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession and
        // forwards the rest to doClick. doClick passes the clicked view to target.onClick, which
        // tells the three clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText'"), R.id.tv_right_text, "field 'tvRightText'");
        target.tvOrderVerifyCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_verify_code, "field 'tvOrderVerifyCode'"), R.id.tv_order_verify_code, "field 'tvOrderVerifyCode'");
        target.tvOrderLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_label, "field 'tvOrderLabel'"), R.id.tv_order_label, "field 'tvOrderLabel'");
        // This id and a few below come from another package's R class. The Finder only needs the
        // int value, so the lookup succeeds as long as the layout holds a view with that id.
        target.tvOrderId = (TextView) finder.castView((View) finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.tv_order_id, "field 'tvOrderId'"), com.quanquandaojia.waimaibiz.R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.cvOrderInfo = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_order_info, "field 'cvOrderInfo'"), R.id.cv_order_info, "field 'cvOrderInfo'");
        target.tvCustomerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'"), R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerPhoneNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_customer_phone_num, "field 'tvCustomerPhoneNum'"), R.id.tv_customer_phone_num, "field 'tvCustomerPhoneNum'");
        target.tvMark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mark, "field 'tvMark'"), R.id.tv_mark, "field 'tvMark'");
        target.cvCustomerInfo = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_customer_info, "field 'cvCustomerInfo'"), R.id.cv_customer_info, "field 'cvCustomerInfo'");
        target.tvGoodsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
        target.llGoodsInfoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.ll_goods_info_container, "field 'llGoodsInfoContainer'"), com.quanquandaojia.waimaibiz.R.id.ll_goods_info_container, "field 'llGoodsInfoContainer'");
        target.llPriceInfoContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_price_info_container, "field 'llPriceInfoContainer'"), R.id.ll_price_info_container, "field 'llPriceInfoContainer'");
        target.cvGoodsInfo = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_goods_info, "field 'cvGoodsInfo'"), R.id.cv_goods_info, "field 'cvGoodsInfo'");
        target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvSettlementPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_settlement_price, "field 'tvSettlementPrice'"), R.id.tv_settlement_price, "field 'tvSettlementPrice'");
        target.cvPriceInfo = (CardView) finder.castView((View) finder.findRequiredView(source, R.id.cv_price_info, "field 'cvPriceInfo'"), R.id.cv_price_info, "field 'cvPriceInfo'");
        // Cancel follows the same pattern as the back button: it is stored as a field, remembered
        // on the unbinder, and forwarded to onClick through a debounced listener.
        View view2 = finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (TextView) finder.castView(view2, com.quanquandaojia.waimaibiz.R.id.tv_cancel, "field 'tvCancel'");
        unbinder.tvCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Confirm is the third and last clickable view, and its click leads the activity to send
        // the verification request.
        View view3 = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = (TextView) finder.castView(view3, R.id.tv_confirm, "field 'tvConfirm'");
        unbinder.tvConfirmView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBtnContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.ll_btn_container, "field 'llBtnContainer'"), com.quanquandaojia.waimaibiz.R.id.ll_btn_container, "field 'llBtnContainer'");
        // The caller keeps this Unbinder to release the view references and listeners later.
        // Nothing here detaches the views from their layout.
        return unbinder;
    }

    /**
     * Keeps its own references to the three views that got listeners, so it can remove those
     * listeners without going through the target's fields.
     */
    protected static class InnerUnbinder<T extends WaimaiResumeActivity> implements Unbinder {
        View ibBackView;
        View tvCancelView;
        View tvConfirmView;
        /**
         * Non-null until the first unbind, then set to null. Clearing it drops the hold on the
         * activity and lets a repeated call be detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Read into a local so the subclass hook below runs with a non-null target before the
            // field is cleared.
            T t = this.target;
            if (t != null) {
                unbind(t);
                this.target = null;
                return;
            }
            // Reached only on a second unbind, after the target was already released.
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Removes the three listeners and sets every field that bind filled to null, in the same
         * order bind used. A subclass that overrides this should call through to it, or those
         * fields stay set.
         */
        protected void unbind(T target) {
            // Removing the listener also drops the anonymous listener's reference to the target
            // activity.
            this.ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            target.tvRightText = null;
            target.tvOrderVerifyCode = null;
            target.tvOrderLabel = null;
            target.tvOrderId = null;
            target.tvOrderTime = null;
            target.cvOrderInfo = null;
            target.tvCustomerName = null;
            target.tvCustomerPhoneNum = null;
            target.tvMark = null;
            target.cvCustomerInfo = null;
            target.tvGoodsCount = null;
            target.llGoodsInfoContainer = null;
            target.llPriceInfoContainer = null;
            target.cvGoodsInfo = null;
            target.tvTotalPrice = null;
            target.tvSettlementPrice = null;
            target.cvPriceInfo = null;
            this.tvCancelView.setOnClickListener(null);
            target.tvCancel = null;
            this.tvConfirmView.setOnClickListener(null);
            target.tvConfirm = null;
            target.llBtnContainer = null;
        }
    }
}
