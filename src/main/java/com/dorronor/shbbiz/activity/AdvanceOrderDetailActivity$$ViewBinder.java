/*
 * Connects an AdvanceOrderDetailActivity's views to its fields and click handler, and later undoes
 * those links. bind looks up each view by id in source, converts it to the field's type and stores
 * it on target. Five of the views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and those five are kept in the InnerUnbinder that bind returns. The first call
 * to that unbinder's unbind nulls every field set here and removes the five listeners; a second
 * call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.NoScrollListView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quanquandaojia.waimaibiz.R;

import me.xdj.view.SimpleMultiStateView;

/**
 * T allows a subclass of AdvanceOrderDetailActivity to reuse this binder. Fields are written
 * directly on target, so each bound field must be visible from this package.
 */
public class AdvanceOrderDetailActivity$$ViewBinder<T extends AdvanceOrderDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView is given a description naming the field or method so its failure for a
   * missing id says what was being bound. A failure stops binding there, leaving the fields
   * assigned before it set. The returned unbinder is the only handle for undoing the work.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Going through createUnbinder lets a subclass binder supply its own InnerUnbinder, for
    // example one that clears extra fields.
    InnerUnbinder unbinder = createUnbinder(target);
    // view is reused for each view that gets a listener. It must be saved on unbinder before the
    // next lookup overwrites it.
    View view;
    // castView converts the found View to the field's declared type. This line and a few others
    // take their id from the imported R, while most take it from com.dorronor.shbbiz.R.
    target.titleName = finder.castView(finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.title_name, "field 'titleName'"), com.quanquandaojia.waimaibiz.R.id.title_name, "field 'titleName'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh, "field 'refreshLayout'"), com.dorronor.shbbiz.R.id.refresh, "field 'refreshLayout'");
    target.tvTodayAmount = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_today_amount, "field 'tvTodayAmount'"), com.dorronor.shbbiz.R.id.tv_today_amount, "field 'tvTodayAmount'");
    target.llBottom = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'"), com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'");
    target.tvOderNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_oder_num, "field 'tvOderNum'"), com.dorronor.shbbiz.R.id.tv_oder_num, "field 'tvOderNum'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_status, "field 'tvStatus'"), com.dorronor.shbbiz.R.id.tv_status, "field 'tvStatus'");
    target.llProduct = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product, "field 'llProduct'"), com.dorronor.shbbiz.R.id.ll_product, "field 'llProduct'");
    target.tvPackagePrice = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_package_price, "field 'tvPackagePrice'"), com.dorronor.shbbiz.R.id.tv_package_price, "field 'tvPackagePrice'");
    target.llPackagePrice = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_package_price, "field 'llPackagePrice'"), com.dorronor.shbbiz.R.id.ll_package_price, "field 'llPackagePrice'");
    target.tvSendAmount = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_amount, "field 'tvSendAmount'"), com.dorronor.shbbiz.R.id.tv_send_amount, "field 'tvSendAmount'");
    target.llSendAmount = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_send_amount, "field 'llSendAmount'"), com.dorronor.shbbiz.R.id.ll_send_amount, "field 'llSendAmount'");
    target.llProductInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_info, "field 'llProductInfo'"), com.dorronor.shbbiz.R.id.ll_product_info, "field 'llProductInfo'");
    target.tvPayType = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_pay_type, "field 'tvPayType'"), com.dorronor.shbbiz.R.id.tv_pay_type, "field 'tvPayType'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvMobile = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_mobile, "field 'tvMobile'"), com.dorronor.shbbiz.R.id.tv_mobile, "field 'tvMobile'");
    target.tvDistance = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_distance, "field 'tvDistance'"), com.dorronor.shbbiz.R.id.tv_distance, "field 'tvDistance'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_order_time, "field 'tvOrderTime'"), com.dorronor.shbbiz.R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvSendTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_time, "field 'tvSendTime'"), com.dorronor.shbbiz.R.id.tv_send_time, "field 'tvSendTime'");
    target.tvNote = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_note, "field 'tvNote'"), com.dorronor.shbbiz.R.id.tv_note, "field 'tvNote'");
    target.tvSendType = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_type, "field 'tvSendType'"), com.dorronor.shbbiz.R.id.tv_send_type, "field 'tvSendType'");
    target.tvIncome = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_income, "field 'tvIncome'"), com.dorronor.shbbiz.R.id.tv_income, "field 'tvIncome'");
    target.tvExpectedIncome = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_expected_income, "field 'tvExpectedIncome'"), com.dorronor.shbbiz.R.id.tv_expected_income, "field 'tvExpectedIncome'");
    target.tvAddr = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_addr, "field 'tvAddr'"), com.dorronor.shbbiz.R.id.tv_addr, "field 'tvAddr'");
    target.lvLog = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_log, "field 'lvLog'"), com.dorronor.shbbiz.R.id.lv_log, "field 'lvLog'");
    target.rightTv = finder.castView(finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'"), R.id.right_tv, "field 'rightTv'");
    // A clickable view is fetched once so that the same instance is cast into the field,
    // remembered by unbinder for listener removal, and given the listener. Its description
    // therefore names both the field and the method.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_two, "field 'tvTwo' and method 'onClick'");
    target.tvTwo = finder.castView(view, com.dorronor.shbbiz.R.id.tv_two, "field 'tvTwo'");
    unbinder.viewTvTwo = view;
    // doClick is what the debouncing base class calls when it passes a click through, so rapid
    // repeated taps do not all reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The five listeners all call the same onClick, so the activity can tell them apart only
        // by v, for example by its id.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_one, "field 'tvOne' and method 'onClick'");
    target.tvOne = finder.castView(view, com.dorronor.shbbiz.R.id.tv_one, "field 'tvOne'");
    unbinder.viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCustomerCall = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_customer_call, "field 'ivCustomerCall'"), com.dorronor.shbbiz.R.id.iv_customer_call, "field 'ivCustomerCall'");
    target.ivReceiveAddress = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_receive_address, "field 'ivReceiveAddress'"), com.dorronor.shbbiz.R.id.iv_receive_address, "field 'ivReceiveAddress'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'"), com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_address, "field 'tvAddress'"), com.dorronor.shbbiz.R.id.tv_address, "field 'tvAddress'");
    target.tvUserStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_userStatus, "field 'tvUserStatus'"), com.dorronor.shbbiz.R.id.tv_userStatus, "field 'tvUserStatus'");
    target.tvDayNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_day_num, "field 'tvDayNum'"), com.dorronor.shbbiz.R.id.tv_day_num, "field 'tvDayNum'");
    target.llDistance = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_distance, "field 'llDistance'"), com.dorronor.shbbiz.R.id.ll_distance, "field 'llDistance'");
    // The capitalised field Toplayout is filled from the id layout. Renaming either side must keep
    // this pairing.
    target.Toplayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.layout, "field 'Toplayout'"), com.dorronor.shbbiz.R.id.layout, "field 'Toplayout'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_price_desc, "field 'ivPriceDesc' and method 'onClick'");
    target.ivPriceDesc = finder.castView(view, com.dorronor.shbbiz.R.id.iv_price_desc, "field 'ivPriceDesc'");
    unbinder.viewIvPriceDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id iv_huodao fills the field ivDaiShou. The names differ, so both must be changed
    // together.
    target.ivDaiShou = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_huodao, "field 'ivDaiShou'"), com.dorronor.shbbiz.R.id.iv_huodao, "field 'ivDaiShou'");
    target.tvSendName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_name, "field 'tvSendName'"), com.dorronor.shbbiz.R.id.tv_send_name, "field 'tvSendName'");
    target.tvSendPhone = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_send_phone, "field 'tvSendPhone'"), com.dorronor.shbbiz.R.id.tv_send_phone, "field 'tvSendPhone'");
    target.llYouhui = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_youhui, "field 'llYouhui'"), com.dorronor.shbbiz.R.id.ll_youhui, "field 'llYouhui'");
    // title_back and ll_order_schedule have no field on the activity. Their views are held only by
    // unbinder, so that unbind can remove their listeners.
    view = finder.findRequiredView(source, com.quanquandaojia.waimaibiz.R.id.title_back, "method 'onClick'");
    unbinder.viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_order_schedule, "method 'onClick'");
    unbinder.viewLlOrderSchedule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this unbinder to release the views and listeners later.
    return unbinder;
  }

  /**
   * The raw new InnerUnbinder is returned as InnerUnbinder<T>. An override can return a subclass
   * whose unbind(T) clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds target until the first unbind and the five clickable views whose listeners it must
   * clear.
   */
  protected static class InnerUnbinder<T extends AdvanceOrderDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind. This marks the bindings as cleared and drops the reference to the
     * activity.
     */
    private T target;

    /**
     * These view fields are package-visible so that bind can assign them directly after each
     * lookup.
     */
    View viewTvTwo;

    View viewTvOne;

    View viewIvPriceDesc;

    View viewTitleBack;

    View viewLlOrderSchedule;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so the guard and the nulling of target always wrap the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      // A second unbind finds target null and fails here, instead of calling setOnClickListener on
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields bind assigned, then removes the listeners. Overrides should call this
     * to keep both steps.
     */
    protected void unbind(final T target) {
      target.titleName = null;

      target.refreshLayout = null;
      target.tvTodayAmount = null;
      target.llBottom = null;
      target.tvOderNum = null;
      target.tvStatus = null;
      target.llProduct = null;
      target.tvPackagePrice = null;
      target.llPackagePrice = null;
      target.tvSendAmount = null;
      target.llSendAmount = null;
      target.llProductInfo = null;
      target.tvPayType = null;
      target.tvName = null;
      target.tvMobile = null;
      target.tvDistance = null;
      target.tvOrderTime = null;
      target.tvSendTime = null;
      target.tvNote = null;
      target.tvSendType = null;
      target.tvIncome = null;
      target.tvExpectedIncome = null;
      target.tvAddr = null;
      target.lvLog = null;
      target.rightTv = null;
      target.tvTwo = null;
      target.tvOne = null;
      target.ivCustomerCall = null;
      target.ivReceiveAddress = null;
      target.multiStateView = null;
      target.tvAddress = null;
      target.tvUserStatus = null;
      target.tvDayNum = null;
      target.llDistance = null;
      target.Toplayout = null;
      target.ivPriceDesc = null;
      target.ivDaiShou = null;
      target.tvSendName = null;
      target.tvSendPhone = null;
      target.llYouhui = null;

      // Listeners are removed through the unbinder's own references. The matching target fields
      // were just nulled, and two of the views never had a field.
      viewTvTwo.setOnClickListener(null);
      viewTvOne.setOnClickListener(null);
      viewIvPriceDesc.setOnClickListener(null);
      viewTitleBack.setOnClickListener(null);
      viewLlOrderSchedule.setOnClickListener(null);
    }
  }
}
