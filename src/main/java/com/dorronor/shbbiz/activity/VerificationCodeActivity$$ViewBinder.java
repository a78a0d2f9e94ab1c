/*
 * Connects the coupon-code screen's back button, title, right-hand text, code input and confirm
 * button to fields on the activity. It also routes clicks on the back button, right text and
 * confirm button to onViewClicked. bind records those three clickable views in an unbinder. The
 * unbinder's unbind removes their listeners and nulls all five fields, and it may run only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class VerificationCodeActivity$$ViewBinder<T extends VerificationCodeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws when ib_back is absent, and its message uses the description
        // string, so the layout must be set before bind runs.
        view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
        unbinder.ibBackView = view;
        // All three listeners forward to the same onViewClicked, which branches on view id. The
        // debouncing listener makes a quick double tap count as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
        target.tvRightText = finder.castView(view, R.id.tv_right_text, "field 'tvRightText'");
        unbinder.tvRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The code input is bound without a listener; the confirm branch later reads its content.
        target.vcCode = finder.castView(finder.findRequiredView(source, R.id.vc_code, "field 'vcCode'"), R.id.vc_code, "field 'vcCode'");
        view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
        unbinder.btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The activity receives this unbinder and must keep it to release the bindings.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target until the first unbind, and keeps the three views whose listeners have to
     * be removed later.
     */
    protected static class InnerUnbinder<T extends VerificationCodeActivity> implements Unbinder {
        private T target;

        View ibBackView;

        View tvRightTextView;

        View btConfirmView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds the target cleared and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is set to null only after the fields are cleared, so a failure partway
            // through still allows another attempt.
            this.target = null;
        }

        /**
         * Each listener is removed next to its field being nulled, so no click handler is left
         * pointing at an activity whose fields are null.
         */
        protected void unbind(final T target) {
            ibBackView.setOnClickListener(null);
            target.ibBack = null;
            target.tvTitle = null;
            tvRightTextView.setOnClickListener(null);
            target.tvRightText = null;
            target.vcCode = null;
            btConfirmView.setOnClickListener(null);
            target.btConfirm = null;
        }
    }
}
