/*
 * Connects a UniversalItemDialog to its layout by finding the item list and the bottom button by
 * ID in source and storing them in the dialog's fields. No listeners are attached, so the unbinder
 * only needs the target, and unbind clears both fields once.
 */
package com.dorronor.shbbiz.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class UniversalItemDialog$$ViewBinder<T extends com.dorronor.shbbiz.dialog.UniversalItemDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // A missing ID fails here with the description text instead of leaving the field null.
    target.rvItem = finder.castView((View) finder.findRequiredView(source, R.id.rv_item, "field 'rvItem'"), R.id.rv_item, "field 'rvItem'");
    target.tvBottomBtn = finder.castView((View) finder.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn'"), R.id.tv_bottom_btn, "field 'tvBottomBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.dialog.UniversalItemDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvItem = null;
      target.tvBottomBtn = null;
    }
  }
}
