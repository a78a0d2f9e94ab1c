/*
 * Binds AdvanceOrderActivity's title text, tab strip and pager to views in its layout, and routes
 * the back button to target.onClick through a debouncing listener. The returned InnerUnbinder
 * keeps the back view so unbind can detach its listener and null the three fields; unbind works
 * once and throws on a second call.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.quanquandaojia.waimaibiz.R;

public class AdvanceOrderActivity$$ViewBinder<T extends AdvanceOrderActivity> implements ViewBinder<T> {
	@Override
	@NonNull
	public Unbinder bind(@NonNull Finder finder, @NonNull T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name,
				"field 'titleName'"), R.id.title_name, "field 'titleName'");
		target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source,
				com.dorronor.shbbiz.R.id.tabLayout, "field 'tabLayout'"), com.dorronor.shbbiz.R.id.tabLayout,
				"field 'tabLayout'");
		target.viewPage = (ViewPager) finder.castView((View) finder.findRequiredView(source,
				com.dorronor.shbbiz.R.id.view_page, "field 'viewPage'"), com.dorronor.shbbiz.R.id.view_page,
				"field 'viewPage'");
		// The back view is not a field on the activity and is stored only so its listener can be
		// removed; the clicked view is not forwarded, because onClick takes no argument.
		unbinder.backView = (View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
		unbinder.backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onClick();
			}
		});
		return unbinder;
	}




	
	/** 创建解绑对象 */
	@NonNull
	protected InnerUnbinder<T> createUnbinder(@NonNull T t) {
		return new InnerUnbinder<>(t);
	}

	protected static class InnerUnbinder<T extends AdvanceOrderActivity> implements Unbinder {

		private T target;

		View backView;

		protected InnerUnbinder(@NonNull T t) {
			this.target = t;
		}

		/**
		 * Clearing target after the first unbind makes a repeated call fail with
		 * IllegalStateException.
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

		protected void unbind(@NonNull T t) {
			t.titleName = null;
			t.tabLayout = null;
			t.viewPage = null;
			backView.setOnClickListener(null);
		}
	}
}
