/*
 * Binds the views of the business hours settings screen into the activity's fields and routes
 * clicks on five of them to the activity's single onViewClicked handler. bind runs once against a
 * target, and the InnerUnbinder it returns keeps its own references to the clickable views. Later,
 * unbind clears the target's fields and detaches those listeners. unbind may be called only once
 * per binding.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

import me.xdj.view.SimpleMultiStateView;

public class BusinessHoursSettingActivity$$ViewBinder<T extends BusinessHoursSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails if the id is absent from the inflated layout, and castView converts
    // the result to the field's declared type. The title_name and title_back ids come from the
    // com.quanquandaojia.waimaibiz R class; every other id uses com.dorronor.shbbiz.R.
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvTimeSet = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_time_set, "field 'tvTimeSet'"), com.dorronor.shbbiz.R.id.tv_time_set, "field 'tvTimeSet'");
    target.tvDeliveryTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delivery_time, "field 'tvDeliveryTime'"), com.dorronor.shbbiz.R.id.tv_delivery_time, "field 'tvDeliveryTime'");
    target.tvOrderTime = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_order_time, "field 'tvOrderTime'"), com.dorronor.shbbiz.R.id.tv_order_time, "field 'tvOrderTime'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'"), com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    // This view is both a field on the target and a click source, so it is stored in two places:
    // the target field and the unbinder's own reference.
    View view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_book_when_snore, "field 'llBookWhenSnore' and method 'onViewClicked'");
    target.llBookWhenSnore = view;
    unbinder.llBookWhenSnoreView = view;
    // All five listeners delegate to the same method, which tells the sources apart by view id.
    // The debouncing listener filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBookWhenSnore = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_book_when_snore, "field 'tvBookWhenSnore'"), com.dorronor.shbbiz.R.id.tv_book_when_snore, "field 'tvBookWhenSnore'");
    // title_back, ll_time_set, ll_delivery_time and ll_order_time get no target field. Only the
    // unbinder holds them, so it can clear their listeners later.
    unbinder.titleBackView = finder.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    unbinder.titleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.llTimeSetView = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_time_set, "method 'onViewClicked'");
    unbinder.llTimeSetView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.llDeliveryTimeView = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_delivery_time, "method 'onViewClicked'");
    unbinder.llDeliveryTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.llOrderTimeView = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_order_time, "method 'onViewClicked'");
    unbinder.llOrderTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and every click-bound view so that listeners can be removed even after the
   * target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends BusinessHoursSettingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View llTimeSetView;

    View llDeliveryTimeView;

    View llOrderTimeView;

    View llBookWhenSnoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this binding as already released, so a second unbind call throws
      // instead of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each bound field on the target and removes each click listener, so that views no
     * longer reference the activity through the anonymous listeners.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvTimeSet = null;
      target.tvDeliveryTime = null;
      target.tvOrderTime = null;
      target.multiStateView = null;
      llBookWhenSnoreView.setOnClickListener(null);
      target.llBookWhenSnore = null;
      target.tvBookWhenSnore = null;
      titleBackView.setOnClickListener(null);
      llTimeSetView.setOnClickListener(null);
      llDeliveryTimeView.setOnClickListener(null);
      llOrderTimeView.setOnClickListener(null);
    }
  }
}
