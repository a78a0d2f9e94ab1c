/*
 * Binds TakeOrderFragment's list, refresh layout and empty-state panel by id, and wires the
 * refresh button to the fragment's onClick through a debouncing listener. The returned
 * InnerUnbinder remembers that button so unbind can detach its listener; unbind works only once.
 */
package com.dorronor.shbbiz.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TakeOrderFragment$$ViewBinder<T extends TakeOrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    // The button has no field on the fragment, so its view is kept only in the unbinder for later
    // listener removal.
    view = finder.findRequiredView(source, R.id.bt_refresh, "method 'onClick'");
    unbinder.refreshButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TakeOrderFragment> implements Unbinder {
    private T target;

    View refreshButton;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the three fragment fields and the button's listener; the fragment must not use these
     * views after this returns.
     */
    protected void unbind(T target) {
      target.listView = null;
      target.refreshLayout = null;
      target.llNoData = null;
      refreshButton.setOnClickListener(null);
    }
  }
}
