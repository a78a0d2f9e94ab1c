/*
 * Connects ShopSettingActivity to its inflated layout. bind looks up seven text views by id (the
 * title, four status labels, the album label and the push label) and casts them into the
 * activity's fields. It also attaches a debouncing click listener to eight views, each forwarding
 * to the activity's single onClick. The views that carry listeners are kept in an InnerUnbinder,
 * which bind returns. Calling its unbind once later detaches those listeners and nulls the fields;
 * a second call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class ShopSettingActivity$$ViewBinder<T extends ShopSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as its
    // listener is set. createUnbinder is the hook a subclass can override to return its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is absent from source and uses the quoted description in
    // its message. A layout missing any of these views therefore fails here at bind time rather
    // than later as a null field. The title ids come from a different R class than the rest.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvIdentityStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_identity_status, "field 'tvIdentityStatus'"), com.dorronor.shbbiz.R.id.tv_identity_status, "field 'tvIdentityStatus'");
    target.tvBusinessStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_business_status, "field 'tvBusinessStatus'"), com.dorronor.shbbiz.R.id.tv_business_status, "field 'tvBusinessStatus'");
    target.tvCateringStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_catering_status, "field 'tvCateringStatus'"), com.dorronor.shbbiz.R.id.tv_catering_status, "field 'tvCateringStatus'");
    target.tvBankStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_bank_status, "field 'tvBankStatus'"), com.dorronor.shbbiz.R.id.tv_bank_status, "field 'tvBankStatus'");
    target.tvAlbum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_album, "field 'tvAlbum'"), com.dorronor.shbbiz.R.id.tv_album, "field 'tvAlbum'");
    View view;
    // tvPush is both a field and a click target, so the one looked-up view is cast into the field,
    // stored in the unbinder and given a listener. The description names both uses for the error
    // message.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_push, "field 'tvPush' and method 'onClick'");
    target.tvPush = finder.castView(view, com.dorronor.shbbiz.R.id.tv_push, "field 'tvPush'");
    unbinder.tvPushView = view;
    // The debouncing listener drops a repeated tap that lands before clicks are re-enabled after
    // the previous one, so a quick double tap does not fire onClick twice. Every listener below
    // routes to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow and the remaining rows are click targets only. No field receives them, so the
    // unbinder is the only place their views are kept.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_verify_identity, "method 'onClick'");
    unbinder.llVerifyIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_business_license, "method 'onClick'");
    unbinder.llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_catering_license, "method 'onClick'");
    unbinder.llCateringLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bank_setting, "method 'onClick'");
    unbinder.llBankSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_album, "method 'onClick'");
    unbinder.llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bulletin, "method 'onClick'");
    unbinder.llBulletinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder holds the only references needed to undo these listeners.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity and the eight clickable views. target becomes null after the first
   * unbind, which is what marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends ShopSettingActivity> implements Unbinder {
    private T target;

    View tvPushView;

    View titleBackView;

    View llVerifyIdentityView;

    View llBusinessLicenseView;

    View llCateringLicenseView;

    View llBankSettingView;

    View llAlbumView;

    View llBulletinView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; without it, unbind(target) would be called with null and
      // fail on the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned and removes every listener it attached, so the views no
     * longer hold a path back to the activity. An override should keep clearing all of them.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvIdentityStatus = null;
      target.tvBusinessStatus = null;
      target.tvCateringStatus = null;
      target.tvBankStatus = null;
      target.tvAlbum = null;
      tvPushView.setOnClickListener(null);
      target.tvPush = null;
      titleBackView.setOnClickListener(null);
      llVerifyIdentityView.setOnClickListener(null);
      llBusinessLicenseView.setOnClickListener(null);
      llCateringLicenseView.setOnClickListener(null);
      llBankSettingView.setOnClickListener(null);
      llAlbumView.setOnClickListener(null);
      llBulletinView.setOnClickListener(null);
    }
  }
}
