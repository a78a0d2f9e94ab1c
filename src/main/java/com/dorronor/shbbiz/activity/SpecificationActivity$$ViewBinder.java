/*
 * Wires SpecificationActivity's views to its fields and click handling. bind looks up each
 * required view in the source and casts it into the target's field. The bottom bar and the back
 * button each get a debounced listener that forwards to target.onClick, and the views carrying
 * listeners are kept in the returned InnerUnbinder. Its unbind detaches those listeners and nulls
 * the fields, and it works only once per bind.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quanquandaojia.waimaibiz.R;

public class SpecificationActivity$$ViewBinder<T extends SpecificationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SpecificationActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.lvMessage = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.list_view, "field 'lvMessage'"), com.dorronor.shbbiz.R.id.list_view, "field 'lvMessage'");
    // findRequiredView reports a missing view using this description, which names both the field
    // and the method that need it; the same view is stored in llBottom and also receives a
    // listener.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom' and method 'onClick'");
    target.llBottom = finder.castView(view, com.dorronor.shbbiz.R.id.ll_bottom, "field 'llBottom'");
    unbinder.llBottomView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refreshLayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'"), com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
    // The back button gets a listener but no field, so the unbinder holds the only reference used
    // to clear it later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SpecificationActivity> implements Unbinder {
    private T target;

    View llBottomView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.titleName = null;
      target.lvMessage = null;
      // Listeners are removed through the saved views because the back button cannot be reached
      // through any target field.
      llBottomView.setOnClickListener(null);
      target.llBottom = null;
      target.refreshLayout = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
