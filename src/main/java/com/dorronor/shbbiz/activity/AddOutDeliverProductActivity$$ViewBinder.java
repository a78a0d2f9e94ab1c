/*
 * Binds the activity's views by looking up each required view in the source by resource id,
 * casting it and storing it into a field of the target activity. Eleven of these views also get a
 * debounced click listener that forwards to the target's single onClick method. The returned
 * unbinder keeps each clickable view so that its listener can be detached later. Calling unbind
 * after bind removes every listener and nulls every bound field, and a second unbind call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

/**
 * Butter Knife binder for the activity type; T is bounded so every field and onClick assignment
 * below is checked against that activity.
 */
public class AddOutDeliverProductActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.AddOutDeliverProductActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming this description if the id is absent, and
    // castView fails if the view is not of the field's type, so a layout change surfaces here at
    // bind time.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // The same local is reused for every view that needs both a field and a listener, so one
    // lookup serves the cast, the unbinder record and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_add_photo, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.iv_add_photo, "field 'ivAddPhoto'");
    // The view is kept on the unbinder as well as in the target field, so unbind can still reach
    // it to clear the listener.
    unbinder.ivAddPhotoView = view;
    // Butter Knife's debouncing listener drops a click that arrives before clicks are re-enabled
    // after the previous one, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener forwards to the same onClick, so the activity must branch on the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.etProductName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_product_name, "field 'etProductName'"), com.dorronor.shbbiz.R.id.et_product_name, "field 'etProductName'");
    target.tvSelectedClassify = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_selected_classify, "field 'tvSelectedClassify'"), com.dorronor.shbbiz.R.id.tv_selected_classify, "field 'tvSelectedClassify'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rl_product_select, "field 'rlProductSelect' and method 'onClick'");
    target.rlProductSelect = finder.castView(view, com.dorronor.shbbiz.R.id.rl_product_select, "field 'rlProductSelect'");
    unbinder.rlProductSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tbOnsaleSelect = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tb_onsale_select, "field 'tbOnsaleSelect'"), com.dorronor.shbbiz.R.id.tb_onsale_select, "field 'tbOnsaleSelect'");
    target.etKuCun = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_ku_cun, "field 'etKuCun'"), com.dorronor.shbbiz.R.id.et_ku_cun, "field 'etKuCun'");
    target.etLineNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_line_num, "field 'etLineNum'"), com.dorronor.shbbiz.R.id.et_line_num, "field 'etLineNum'");
    target.etSalePrice = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_sale_price, "field 'etSalePrice'"), com.dorronor.shbbiz.R.id.et_sale_price, "field 'etSalePrice'");
    target.etGroupPrice = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_group_price, "field 'etGroupPrice'"), com.dorronor.shbbiz.R.id.et_group_price, "field 'etGroupPrice'");
    // The title-bar views take their ids from the imported R class, while the form views use the
    // activity package's R.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    unbinder.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.llKu = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_ku, "field 'llKu'"), com.dorronor.shbbiz.R.id.ll_ku, "field 'llKu'");
    target.tvSaleType = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_sale_type, "field 'tvSaleType'"), com.dorronor.shbbiz.R.id.tv_sale_type, "field 'tvSaleType'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_sale_type, "field 'llSaleType' and method 'onClick'");
    target.llSaleType = finder.castView(view, com.dorronor.shbbiz.R.id.ll_sale_type, "field 'llSaleType'");
    unbinder.llSaleTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.tvSystemName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_system_name, "field 'tvSystemName'"), com.dorronor.shbbiz.R.id.tv_system_name, "field 'tvSystemName'");
    target.etGoodsDesc = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_goods_desc, "field 'etGoodsDesc'"), com.dorronor.shbbiz.R.id.et_goods_desc, "field 'etGoodsDesc'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_customer_store, "field 'tvCustomerStore' and method 'onClick'");
    target.tvCustomerStore = finder.castView(view, com.dorronor.shbbiz.R.id.tv_customer_store, "field 'tvCustomerStore'");
    unbinder.tvCustomerStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_infinity_store, "field 'tvInfinityStore' and method 'onClick'");
    target.tvInfinityStore = finder.castView(view, com.dorronor.shbbiz.R.id.tv_infinity_store, "field 'tvInfinityStore'");
    unbinder.tvInfinityStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The confirm button is wired like the other clickable views; whatever it submits is decided
    // in onClick, not here.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three toggle fields get no listener here, so their state is only read or changed by the
    // activity itself.
    target.tbMustSelect = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tb_must_select, "field 'tbMustSelect'"), com.dorronor.shbbiz.R.id.tb_must_select, "field 'tbMustSelect'");
    target.tbHotSelect = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tb_hot_select, "field 'tbHotSelect'"), com.dorronor.shbbiz.R.id.tb_hot_select, "field 'tbHotSelect'");
    target.tbRecommend = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tb_recommend, "field 'tbRecommend'"), com.dorronor.shbbiz.R.id.tb_recommend, "field 'tbRecommend'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_price, "field 'llPrice' and method 'onClick'");
    target.llPrice = finder.castView(view, com.dorronor.shbbiz.R.id.ll_price, "field 'llPrice'");
    unbinder.llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_package_price, "field 'llPackagePrice' and method 'onClick'");
    target.llPackagePrice = finder.castView(view, com.dorronor.shbbiz.R.id.ll_package_price, "field 'llPackagePrice'");
    unbinder.llPackagePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back view is bound for its click only and has no field on the target, so the unbinder
    // holds the only reference to it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // Same as the back view: click only, no field; the activity sees it only through the view
    // passed to onClick.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rl_system_select, "method 'onClick'");
    unbinder.rlSystemSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The caller must keep this unbinder to release the views; without it the listeners keep
    // referring to the target.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind and one View per clickable binding, including the two that have
   * no target field.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.AddOutDeliverProductActivity> implements Unbinder {
    /**
     * A null target marks that unbinding has already happened.
     */
    private T target;

    View ivAddPhotoView;

    View rlProductSelectView;

    View titleRightView;

    View llSaleTypeView;

    View tvCustomerStoreView;

    View tvInfinityStoreView;

    View btConfirmView;

    View llPriceView;

    View llPackagePriceView;

    View titleBackView;

    View rlSystemSelectView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected rather than ignored, because the second pass would dereference
      // the cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing, so a subclass can extend it and still get the
      // once-only check.
      unbind(target);
      // The target is cleared only after every field and listener has been released.
      this.target = null;
    }

    /**
     * For each clickable view the listener is removed through the stored View before the target
     * field is nulled, so the view is reached even though the field is being cleared.
     */
    protected void unbind(T target) {
      target.titleName = null;
      ivAddPhotoView.setOnClickListener(null);
      target.ivAddPhoto = null;
      target.etProductName = null;
      target.tvSelectedClassify = null;
      rlProductSelectView.setOnClickListener(null);
      target.rlProductSelect = null;
      target.tbOnsaleSelect = null;
      target.etKuCun = null;
      target.etLineNum = null;
      target.etSalePrice = null;
      target.etGroupPrice = null;
      titleRightView.setOnClickListener(null);
      target.titleRight = null;
      target.llKu = null;
      target.tvSaleType = null;
      llSaleTypeView.setOnClickListener(null);
      target.llSaleType = null;
      target.tvSystemName = null;
      target.etGoodsDesc = null;
      tvCustomerStoreView.setOnClickListener(null);
      target.tvCustomerStore = null;
      tvInfinityStoreView.setOnClickListener(null);
      target.tvInfinityStore = null;
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.tbMustSelect = null;
      target.tbHotSelect = null;
      target.tbRecommend = null;
      llPriceView.setOnClickListener(null);
      target.llPrice = null;
      llPackagePriceView.setOnClickListener(null);
      target.llPackagePrice = null;
      // These last two views have no target field, so removing their listeners is all that is
      // needed.
      titleBackView.setOnClickListener(null);
      rlSystemSelectView.setOnClickListener(null);
    }
  }
}
