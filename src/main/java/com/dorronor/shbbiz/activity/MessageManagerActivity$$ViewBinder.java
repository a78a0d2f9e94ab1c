package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.NoSlideViewPager;
import com.quanquandaojia.waimaibiz.R;

public class MessageManagerActivity$$ViewBinder<T extends MessageManagerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.orderInfoMsg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.orderInfo_msg, "field 'orderInfoMsg'"), com.dorronor.shbbiz.R.id.orderInfo_msg, "field 'orderInfoMsg'");
    target.orderInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.orderInfo, "field 'orderInfo'"), com.dorronor.shbbiz.R.id.orderInfo, "field 'orderInfo'");
    target.evaluateInfoMsg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.evaluateInfo_msg, "field 'evaluateInfoMsg'"), com.dorronor.shbbiz.R.id.evaluateInfo_msg, "field 'evaluateInfoMsg'");
    target.evaluateInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.evaluateInfo, "field 'evaluateInfo'"), com.dorronor.shbbiz.R.id.evaluateInfo, "field 'evaluateInfo'");
    target.complaintInfoMsg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.complaintInfo_msg, "field 'complaintInfoMsg'"), com.dorronor.shbbiz.R.id.complaintInfo_msg, "field 'complaintInfoMsg'");
    target.complaintInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.complaintInfo, "field 'complaintInfo'"), com.dorronor.shbbiz.R.id.complaintInfo, "field 'complaintInfo'");
    target.systemInfoMsg = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.systemInfo_msg, "field 'systemInfoMsg'"), com.dorronor.shbbiz.R.id.systemInfo_msg, "field 'systemInfoMsg'");
    target.systemInfo = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.systemInfo, "field 'systemInfo'"), com.dorronor.shbbiz.R.id.systemInfo, "field 'systemInfo'");
    target.viewPager = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.info_viewpager, "field 'viewPager'"), com.dorronor.shbbiz.R.id.info_viewpager, "field 'viewPager'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MessageManagerActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.orderInfoMsg = null;
      target.orderInfo = null;
      target.evaluateInfoMsg = null;
      target.evaluateInfo = null;
      target.complaintInfoMsg = null;
      target.complaintInfo = null;
      target.systemInfoMsg = null;
      target.systemInfo = null;
      target.viewPager = null;
    }
  }
}
