package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quanquandaojia.waimaibiz.R;

public class MoneyDetailActivity$$ViewBinder<T extends MoneyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_amount, "field 'tvAmount'"), com.dorronor.shbbiz.R.id.tv_amount, "field 'tvAmount'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'"), com.dorronor.shbbiz.R.id.lv_message, "field 'lvMessage'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'"), com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MoneyDetailActivity> implements Unbinder {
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
      target.titleName = null;
      target.tvAmount = null;
      target.lvMessage = null;
      target.refreshLayout = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
