/*
 * Wires the identity-verification screen's views and click handling into an
 * IdentityVerifyActivity, and returns an unbinder that undoes the wiring. bind looks up each
 * required view in source by id, casts it to the target's field type and stores it on the target.
 * The four clickable views also get a debouncing listener that forwards to the single
 * target.onClick, and they are kept on the unbinder. unbind may run at most once, after bind, and
 * it nulls the same fields and detaches the same listeners.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class IdentityVerifyActivity$$ViewBinder<T extends IdentityVerifyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, com.dorronor.shbbiz.R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_id_card_num, "field 'etIdCardNum'");
    target.etIdCardNum = finder.castView(view, com.dorronor.shbbiz.R.id.et_id_card_num, "field 'etIdCardNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivMyPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_shop_photo, "field 'ivShopPhoto'");
    target.ivShopPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.iv_shop_photo, "field 'ivShopPhoto'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every clickable view shares
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    unbinder.fLAddMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fl_add_shop_photo, "field 'flAddShopPhoto' and method 'onClick'");
    target.flAddShopPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.fl_add_shop_photo, "field 'flAddShopPhoto'");
    unbinder.flAddShopPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow has no field on the target. Only its listener is bound, so the unbinder keeps
    // the view in order to detach that listener later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses may override this to return their own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends IdentityVerifyActivity> implements Unbinder {
    private T target;

    /**
     * Clickable views are held here rather than read back from the target, because unbind needs
     * them while the target fields are being nulled, and the back view has no field at all.
     */
    View btKeepView;

    View fLAddMyPhotoView;

    View flAddShopPhotoView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a finished unbind, so a second call throws instead of running against
      // a cleared activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.etName = null;
      target.etIdCardNum = null;
      target.ivMyPhoto = null;
      target.ivShopPhoto = null;
      // Each listener is detached alongside nulling its field, so the views stop calling into the
      // activity.
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      fLAddMyPhotoView.setOnClickListener(null);
      target.fLAddMyPhoto = null;
      flAddShopPhotoView.setOnClickListener(null);
      target.flAddShopPhoto = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
