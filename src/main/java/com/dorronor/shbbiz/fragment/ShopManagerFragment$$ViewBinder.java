/*
 * Looks up each required view of a ShopManagerFragment by id in the given source and casts it into
 * the fragment's matching field. For the nine image tiles it also attaches a click listener that
 * forwards to the fragment's onViewClicked. The returned InnerUnbinder keeps those nine views so
 * that unbind can detach their listeners and then null every field set here. bind must run before
 * the fragment reads any of these fields, and unbind works only once per bind.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShopManagerFragment or a subclass of it; the type parameter lets the bound fields be
 * assigned without casts.
 */
public class ShopManagerFragment$$ViewBinder<T extends ShopManagerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each view given a listener can be recorded in it while
    // binding continues.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error that includes the quoted description if the id is not
    // found in source, so a layout missing any of these ids stops binding here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
    target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
    // The description names both the field and the method because this one view serves both: the
    // same view object is cast, stored for the unbinder and given the listener.
    view = finder.findRequiredView(source, R.id.iv_waimai, "field 'ivWaimai' and method 'onViewClicked'");
    target.ivWaimai = finder.castView(view, R.id.iv_waimai, "field 'ivWaimai'");
    // Kept so unbind can clear this listener on the view itself while it is also nulling the
    // fragment's field.
    unbinder.waimaiView = view;
    // The debouncing listener suppresses rapid repeat taps; every tile passes the clicked view on,
    // and onViewClicked tells the tiles apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tangshi, "field 'ivTangshi' and method 'onViewClicked'");
    target.ivTangshi = finder.castView(view, R.id.iv_tangshi, "field 'ivTangshi'");
    unbinder.tangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
    target.ivTime = finder.castView(view, R.id.iv_time, "field 'ivTime'");
    unbinder.timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity' and method 'onViewClicked'");
    target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
    unbinder.activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_evaluation, "field 'ivEvaluation' and method 'onViewClicked'");
    target.ivEvaluation = finder.castView(view, R.id.iv_evaluation, "field 'ivEvaluation'");
    unbinder.evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delivery, "field 'ivDelivery' and method 'onViewClicked'");
    target.ivDelivery = finder.castView(view, R.id.iv_delivery, "field 'ivDelivery'");
    unbinder.deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_duizhang, "field 'ivDuizhang' and method 'onViewClicked'");
    target.ivDuizhang = finder.castView(view, R.id.iv_duizhang, "field 'ivDuizhang'");
    unbinder.duizhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_history, "field 'ivHistory' and method 'onViewClicked'");
    target.ivHistory = finder.castView(view, R.id.iv_history, "field 'ivHistory'");
    unbinder.historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_setting, "field 'ivShopSetting' and method 'onViewClicked'");
    target.ivShopSetting = finder.castView(view, R.id.iv_shop_setting, "field 'ivShopSetting'");
    unbinder.shopSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the Group have no click handler, so nothing is stored in the unbinder
    // for them.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = finder.findRequiredView(source, R.id.group_tang_shi, "field 'groupTangShi'");
    target.groupTangShi = finder.castView(view, R.id.group_tang_shi, "field 'groupTangShi'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own InnerUnbinder, for example one that
   * overrides unbind(T) to clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the fragment until unbinding, plus one reference per view that received a click
   * listener; a null target doubles as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends ShopManagerFragment> implements Unbinder {
    private T target;

    View waimaiView;

    View tangshiView;

    View timeView;

    View activityView;

    View evaluationView;

    View deliveryView;

    View duizhangView;

    View historyView;

    View shopSettingView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws IllegalStateException instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so an exception while clearing leaves the
      // unbinder still holding its target.
      this.target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching fragment field is
     * nulled; the text views, refresh layout and group only need their fields cleared.
     */
    protected void unbind(T target) {
      target.tvTurnover = null;
      target.tvOrderCount = null;
      waimaiView.setOnClickListener(null);
      target.ivWaimai = null;
      tangshiView.setOnClickListener(null);
      target.ivTangshi = null;
      timeView.setOnClickListener(null);
      target.ivTime = null;
      activityView.setOnClickListener(null);
      target.ivActivity = null;
      evaluationView.setOnClickListener(null);
      target.ivEvaluation = null;
      deliveryView.setOnClickListener(null);
      target.ivDelivery = null;
      duizhangView.setOnClickListener(null);
      target.ivDuizhang = null;
      historyView.setOnClickListener(null);
      target.ivHistory = null;
      shopSettingView.setOnClickListener(null);
      target.ivShopSetting = null;
      target.srlRefresh = null;
      target.groupTangShi = null;
    }
  }
}
