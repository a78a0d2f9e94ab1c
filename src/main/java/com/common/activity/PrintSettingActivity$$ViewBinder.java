/*
 * Binds the print-settings activity's views from its layout onto its fields and sends back-button
 * clicks to onViewClicked. bind looks up each required view by id, casts it into the matching
 * target field and returns an InnerUnbinder that keeps the back-button view. Calling unbind once
 * removes that listener and nulls every bound field; a second call throws.
 */
package com.common.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class PrintSettingActivity$$ViewBinder<T extends com.common.activity.PrintSettingActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only labels the field and method in the error raised when the id
        // is absent from the layout.
        view = (View) finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = (ImageButton) finder.castView(view, R.id.ib_back, "field 'ibBack'");
        // Kept in the unbinder so unbind can later detach this listener.
        unbinder.ibBackView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.rvBle = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_ble, "field 'rvBle'"), R.id.rv_ble, "field 'rvBle'");
        target.rvCloud = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_cloud, "field 'rvCloud'"), R.id.rv_cloud, "field 'rvCloud'");
        target.tvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'"), R.id.tv_phone, "field 'tvPhone'");
        return unbinder;
    }

    /**
     * Hook that lets a subclass supply its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.common.activity.PrintSettingActivity> implements Unbinder {
        private T target;

        View ibBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as cleared, so a second unbind fails here instead
            // of touching the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The listener is removed through the stored view before the field that points to the
            // same view is nulled.
            ibBackView.setOnClickListener(null);
            target.ibBack = null;

            target.tvTitle = null;
            target.rvBle = null;
            target.rvCloud = null;
            target.tvPhone = null;
        }
    }
}
