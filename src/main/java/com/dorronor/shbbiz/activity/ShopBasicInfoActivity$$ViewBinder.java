package com.dorronor.shbbiz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

/**
 * Binds ShopBasicInfoActivity's views by id and routes every clickable row to its single
 * onClick(View), which must tell the rows apart by view id.
 */
public class ShopBasicInfoActivity$$ViewBinder<T extends ShopBasicInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the clickable views so their listeners can be cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so every id bound here must
    // exist there.
    target.tvShopName = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'"), R.id.tv_shop_name, "field 'tvShopName'");
    target.tvBackupMobile = finder.castView(finder.findRequiredView(source, R.id.tv_backup_mobile, "field 'tvBackupMobile'"), R.id.tv_backup_mobile, "field 'tvBackupMobile'");
    target.tvServiceMobile = finder.castView(finder.findRequiredView(source, R.id.tv_service_mobile, "field 'tvServiceMobile'"), R.id.tv_service_mobile, "field 'tvServiceMobile'");
    target.etDeclare = finder.castView(finder.findRequiredView(source, R.id.et_declare, "field 'etDeclare'"), R.id.et_declare, "field 'etDeclare'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.ivShopTag = finder.castView(finder.findRequiredView(source, R.id.iv_shop_tag, "field 'ivShopTag'"), R.id.iv_shop_tag, "field 'ivShopTag'");
    target.tvShopAddress = finder.castView(finder.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress'"), R.id.tv_shop_address, "field 'tvShopAddress'");
    target.tvSystemName = finder.castView(finder.findRequiredView(source, R.id.tv_system_name, "field 'tvSystemName'"), R.id.tv_system_name, "field 'tvSystemName'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    // ll_order_time is both a field and a click target, so it is kept in the unbinder as well.
    view = finder.findRequiredView(source, R.id.ll_order_time, "field 'llOrderTime' and method 'onClick'");
    target.llOrderTime = finder.castView(view, R.id.ll_order_time, "field 'llOrderTime'");
    unbinder.llOrderTimeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendTime = finder.castView(finder.findRequiredView(source, R.id.tv_send_time, "field 'tvSendTime'"), R.id.tv_send_time, "field 'tvSendTime'");
    target.tbZiti = finder.castView(finder.findRequiredView(source, R.id.tb_ziti, "field 'tbZiti'"), R.id.tb_ziti, "field 'tbZiti'");
    target.tbZeroZiti = finder.castView(finder.findRequiredView(source, R.id.tb_zero_ziti, "field 'tbZeroZiti'"), R.id.tb_zero_ziti, "field 'tbZeroZiti'");
    view = finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pay_type, "method 'onClick'");
    unbinder.llPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modify_password, "method 'onClick'");
    unbinder.llModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send_time, "method 'onClick'");
    unbinder.llSendTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views until unbind; after that the activity's view fields
   * are null.
   */
  protected static class InnerUnbinder<T extends ShopBasicInfoActivity> implements Unbinder {
    private T target;

    View llOrderTimeView;

    View titleBackView;

    View llPayTypeView;

    View llModifyPasswordView;

    View btCommitView;

    View llSendTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of being ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.tvShopName = null;
      target.tvBackupMobile = null;
      target.tvServiceMobile = null;
      target.etDeclare = null;
      target.tvOrderTime = null;
      target.titleName = null;
      target.ivShopTag = null;
      target.tvShopAddress = null;
      target.tvSystemName = null;
      target.tvPayType = null;
      // Listeners are removed so the views no longer hold a reference back to the activity.
      llOrderTimeView.setOnClickListener(null);
      target.llOrderTime = null;
      target.tvSendTime = null;
      target.tbZiti = null;
      target.tbZeroZiti = null;
      titleBackView.setOnClickListener(null);
      llPayTypeView.setOnClickListener(null);
      llModifyPasswordView.setOnClickListener(null);
      btCommitView.setOnClickListener(null);
      llSendTimeView.setOnClickListener(null);
    }
  }
}
