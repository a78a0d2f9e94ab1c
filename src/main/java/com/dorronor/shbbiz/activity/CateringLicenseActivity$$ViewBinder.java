/*
 * Connects CateringLicenseActivity's view fields and click handling to its layout through
 * butterknife. bind finds each required view by id, casts it into the target's field, and sends
 * clicks on the photo frame, the keep button and the back button to target.onClick through
 * debouncing listeners. The returned InnerUnbinder holds those three clickable views so that a
 * single unbind call can detach their listeners and clear the fields.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class CateringLicenseActivity$$ViewBinder<T extends CateringLicenseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is missing, findRequiredView fails, and the quoted description names the binding
    // in the failure message.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_catering_num, "field 'etCateringNum'");
    target.etCateringNum = finder.castView(view, com.dorronor.shbbiz.R.id.et_catering_num, "field 'etCateringNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    target.ivMyPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.iv_my_photo, "field 'ivMyPhoto'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto' and method 'onClick'");
    target.fLAddMyPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.fL_add_my_photo, "field 'fLAddMyPhoto'");
    // The unbinder keeps its own reference, so the listener can still be removed when the field is
    // nulled.
    unbinder.fLAddMyPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = finder.castView(view, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field holds the back button, so this unbinder reference is the only way to clear its
    // listener later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Whoever calls bind keeps this unbinder to undo the bindings.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CateringLicenseActivity> implements Unbinder {
    private T target;

    View fLAddMyPhotoView;

    View btKeepView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so repeating the call throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners means later clicks on these views stop reaching the target's onClick.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etCateringNum = null;
      target.ivMyPhoto = null;
      fLAddMyPhotoView.setOnClickListener(null);
      target.fLAddMyPhoto = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
