/*
 * Binds the crop screen's three views onto a CropActivity and returns an Unbinder that clears
 * them. No listeners are attached here, so unbinding only nulls the fields. A second unbind throws
 * IllegalStateException, because target is nulled after the first.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.steelkiwi.cropiwa.CropIwaView;

public class CropActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.CropActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails with the quoted field name if the layout lacks the view, and the result is
    // cast to the field's type.
    target.ciCrop = finder.castView(finder.findRequiredView(source, R.id.ci_crop, "field 'ciCrop'"), R.id.ci_crop, "field 'ciCrop'");
    target.ivBack = finder.castView(finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.iv_back, "field 'ivBack'"), com.quanquandaojia.waimaibiz.R.id.iv_back, "field 'ivBack'");
    target.ivDone = finder.castView(finder.findRequiredView(source, R.id.iv_done, "field 'ivDone'"), R.id.iv_done, "field 'ivDone'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.CropActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.ciCrop = null;
      target.ivBack = null;
      target.ivDone = null;
    }
  }
}
