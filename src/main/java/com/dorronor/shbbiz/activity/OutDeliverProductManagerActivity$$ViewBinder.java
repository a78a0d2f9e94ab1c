/*
 * Binds views from an OutDeliverProductManagerActivity's layout into that activity's fields and
 * sends clicks on eight views to its single onClick(View). bind looks up each view through the
 * Finder and casts it to the field's type. For each clickable view it also stores the view in an
 * InnerUnbinder, so the listener can be removed later. The returned Unbinder must be unbound
 * exactly once: it nulls the same fields and clears the listeners, and a second call throws
 * IllegalStateException.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quanquandaojia.waimaibiz.R;

/**
 * T is bounded by the activity class so that bind can assign the activity's non-private view
 * fields and call its onClick directly.
 */
public class OutDeliverProductManagerActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.OutDeliverProductManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the quoted description names the
    // field in that error. castView then converts the View to the field's declared type and also
    // fails, with the same description, on a mismatch.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // right_tv is both a field and a click target, so one lookup is kept in the local view and
    // reused for the cast, the unbinder record and the listener.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.right_tv, "field 'titleRight'");
    // Kept separately from target.titleRight so that unbind can still reach the view to detach its
    // listener while it nulls the field.
    unbinder.rightTvView = view;
    // Every click listener here forwards to the same target.onClick, so the activity must branch
    // on the clicked view's id. The debouncing base class drops rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here most ids come from the fully qualified R class, while title_name, right_tv and
    // title_back use the imported R. The layout must define ids from both.
    target.llBottomOne = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom_one, "field 'llBottomOne'"), com.dorronor.shbbiz.R.id.ll_bottom_one, "field 'llBottomOne'");
    target.ivSelectBg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_select_bg, "field 'ivSelectBg'"), com.dorronor.shbbiz.R.id.iv_select_bg, "field 'ivSelectBg'");
    target.llAllSelect = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_all_select, "field 'llAllSelect'"), com.dorronor.shbbiz.R.id.ll_all_select, "field 'llAllSelect'");
    target.llGroupStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_group_status, "field 'llGroupStatus'"), com.dorronor.shbbiz.R.id.ll_group_status, "field 'llGroupStatus'");
    target.llBottomTwo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom_two, "field 'llBottomTwo'"), com.dorronor.shbbiz.R.id.ll_bottom_two, "field 'llBottomTwo'");
    target.listView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.list_view, "field 'listView'"), com.dorronor.shbbiz.R.id.list_view, "field 'listView'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'"), com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
    target.ivSale = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_sale, "field 'ivSale'"), com.dorronor.shbbiz.R.id.iv_sale, "field 'ivSale'");
    target.classify = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.classify, "field 'classify'"), com.dorronor.shbbiz.R.id.classify, "field 'classify'");
    target.orderby = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.orderby, "field 'orderby'"), com.dorronor.shbbiz.R.id.orderby, "field 'orderby'");
    // line stays a plain View, so it needs no castView step.
    target.line = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.line, "field 'line'");
    target.tvShelveStatus = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_shelve_status, "field 'tvShelveStatus'"), com.dorronor.shbbiz.R.id.tv_shelve_status, "field 'tvShelveStatus'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv' and method 'onClick'");
    target.rightSecondTv = finder.castView(view, com.dorronor.shbbiz.R.id.right_second_tv, "field 'rightSecondTv'");
    unbinder.rightSecondTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back has no field: the unbinder's titleBackView is the only reference kept, and it
    // exists only so the listener can be cleared.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This and the following four views are click targets only, each handled like title_back with
    // its own unbinder slot.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_add_product, "method 'onClick'");
    unbinder.addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_manager, "method 'onClick'");
    unbinder.productManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_sale, "method 'onClick'");
    unbinder.saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.classify_layout, "method 'onClick'");
    unbinder.classifyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.orderby_layout, "method 'onClick'");
    unbinder.orderbyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this Unbinder and calls unbind when the views go away, so the activity
    // stops holding them.
    return unbinder;
  }

  /**
   * Subclasses can override this to return a subclass of InnerUnbinder that clears extra bindings,
   * because bind only calls the protected factory.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus one View for each view that was given a click listener.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.OutDeliverProductManagerActivity> implements Unbinder {
    /**
     * Set to null once unbinding is done; unbind() uses that null to detect a second call.
     */
    private T target;

    View rightTvView;

    View rightSecondTvView;

    View titleBackView;

    View addProductView;

    View productManagerView;

    View saleView;

    View classifyLayoutView;

    View orderbyLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind() is rejected instead of running the clearing steps against a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is nulled only after the overridable unbind(T) has finished with it.
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      // Listeners are removed through the stored views because the matching fields, where they
      // exist, are being nulled alongside.
      rightTvView.setOnClickListener(null);
      target.titleRight = null;
      target.llBottomOne = null;
      target.ivSelectBg = null;
      target.llAllSelect = null;
      target.llGroupStatus = null;
      target.llBottomTwo = null;
      target.listView = null;
      target.refreshLayout = null;
      target.ivSale = null;
      target.classify = null;
      target.orderby = null;
      target.line = null;
      target.tvShelveStatus = null;
      rightSecondTvView.setOnClickListener(null);
      target.rightSecondTv = null;
      // These six views are reachable only through the unbinder, so this is the only place their
      // listeners are removed.
      titleBackView.setOnClickListener(null);
      addProductView.setOnClickListener(null);
      productManagerView.setOnClickListener(null);
      saleView.setOnClickListener(null);
      classifyLayoutView.setOnClickListener(null);
      orderbyLayoutView.setOnClickListener(null);
    }
  }
}
