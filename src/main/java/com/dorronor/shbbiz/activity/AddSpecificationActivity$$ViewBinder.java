/*
 * Connects AddSpecificationActivity's widget fields and click handling to the views inflated from
 * its layout, and later undoes that link. bind looks up each view by resource id, casts it to the
 * field's widget type and assigns it to the target. The five clickable views also get a debouncing
 * listener that forwards to target.onClick, and each is recorded on the unbinder so its listener
 * can be removed. The returned InnerUnbinder is the only way back: its unbind clears all nine
 * fields and all five listeners, and it can run only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class AddSpecificationActivity$$ViewBinder<T extends AddSpecificationActivity> implements ViewBinder<T> {
	@Override
	@NonNull
	public Unbinder bind(@NonNull Finder finder, @NonNull T target, Object source) {
		// The unbinder is created first so each clickable view can be recorded on it as soon as it
		// is found.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name,
				"field 'titleName'"), R.id.title_name, "field 'titleName'");
		// The right title view is both a field and a click source, so it is looked up once into a
		// local and reused for the cast, the unbinder record and the listener.
		View view = (View) finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
		target.titleRight = (TextView) finder.castView(view, R.id.right_tv, "field 'titleRight'");
		unbinder.rightView = view;
		// Every click listener here funnels into the single target.onClick, which dispatches by
		// view id; the debouncing base class filters taps that arrive in quick succession before
		// doClick runs.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view1) {
				target.onClick(view1);
			}
		});
		View view1 = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_add_photo,
				"field 'ivAddPhoto' and method 'onClick'");
		target.ivAddPhoto = (ImageView) finder.castView(view1, com.dorronor.shbbiz.R.id.iv_add_photo, "field 'ivAddPhoto'");
		unbinder.photoView = view1;
		view1.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view1) {
				target.onClick(view1);
			}
		});
		// Text inputs have no click handler, so only the field is assigned and nothing is stored
		// on the unbinder.
		target.etProductName = (EditText) finder.castView((View) finder.findRequiredView(source,
				com.dorronor.shbbiz.R.id.ed_product_name, "field 'etProductName'"), com.dorronor.shbbiz.R.id.ed_product_name,
				"field 'etProductName'");
		target.etKuNum = (EditText) finder.castView((View) finder.findRequiredView(source,
				com.dorronor.shbbiz.R.id.et_ku_num, "field 'etKuNum'"), com.dorronor.shbbiz.R.id.et_ku_num, "field 'etKuNum'");
		target.etPrice = (EditText) finder.castView((View) finder.findRequiredView(source,
				com.dorronor.shbbiz.R.id.et_price, "field 'etPrice'"), com.dorronor.shbbiz.R.id.et_price, "field 'etPrice'");
		target.etGroupPrice = (EditText) finder.castView((View) finder.findRequiredView(source,
				com.dorronor.shbbiz.R.id.et_group_price, "field 'etGroupPrice'"), com.dorronor.shbbiz.R.id.et_group_price,
				"field 'etGroupPrice'");
		View view2 = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_customer_store,
				"field 'tvCustomerStore' and method 'onClick'");
		target.tvCustomerStore = (TextView) finder.castView(view2, com.dorronor.shbbiz.R.id.tv_customer_store,
				"field 'tvCustomerStore'");
		unbinder.customerView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view11) {
				target.onClick(view11);
			}
		});
		View view3 = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_infinity_store,
				"field 'tvInfinityStore' and method 'onClick'");
		target.tvInfinityStore = (TextView) finder.castView(view3, com.dorronor.shbbiz.R.id.tv_infinity_store,
				"field 'tvInfinityStore'");
		unbinder.infinityView = view3;
		view3.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view1) {
				target.onClick(view1);
			}
		});
		// The back button has no field on the activity; the view is kept only so its listener can
		// be cleared on unbind.
		unbinder.backView = (View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
		unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view1) {
				target.onClick(view1);
			}
		});
		return unbinder;
	}




	
	/** 创建解绑对象 */
	@NonNull
	protected InnerUnbinder<T> createUnbinder(@NonNull T t) {
		return new InnerUnbinder<>(t);
	}

	/**
	 * Holds the target and the clickable views found during bind; rightView, photoView,
	 * customerView, infinityView and backView must all be set before unbind, because unbind(T)
	 * calls setOnClickListener on each without a null check.
	 */
	protected static class InnerUnbinder<T extends AddSpecificationActivity> implements Unbinder {

		private T target;

		View rightView;
		View photoView;
		View customerView;
		View infinityView;
		View backView;

		protected InnerUnbinder(@NonNull T t) {
			this.target = t;
		}

		/**
		 * Clearing target after unbinding means a second call finds it null and throws, instead of
		 * touching the views twice.
		 */
		@Override
		public final void unbind() {
			T t = target;
			if (t == null) {
				throw new IllegalStateException("Bindings already cleared.");
			}
			unbind(t);
			target = null;
		}

		/**
		 * Nulls each bound field and detaches each listener, so the activity no longer holds the
		 * views and the views no longer call back into the activity.
		 */
		protected void unbind(@NonNull T t) {
			t.titleName = null;
			rightView.setOnClickListener(null);
			t.titleRight = null;
			photoView.setOnClickListener(null);
			t.ivAddPhoto = null;
			t.etProductName = null;
			t.etKuNum = null;
			t.etPrice = null;
			t.etGroupPrice = null;
			customerView.setOnClickListener(null);
			t.tvCustomerStore = null;
			infinityView.setOnClickListener(null);
			t.tvInfinityStore = null;
			backView.setOnClickListener(null);
		}
	}
}
