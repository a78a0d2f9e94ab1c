/*
 * Binds ProtocolActivity's title, WebView and two buttons to the layout and attaches forwarding
 * click listeners to the buttons. The confirm and cancel views are kept on the InnerUnbinder so
 * unbind can remove their listeners before nulling every bound field. All IDs here come from this
 * module's R class.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class ProtocolActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.ProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ProtocolActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // Each required lookup throws if the layout lacks the ID, so a wrong layout fails at bind time
    // rather than later with a null field.
    target.pTitle = finder.castView(finder.findRequiredView(source, R.id.p_title, "field 'pTitle'"), R.id.p_title, "field 'pTitle'");
    target.pContent = finder.castView(finder.findRequiredView(source, R.id.p_content, "field 'pContent'"), R.id.p_content, "field 'pContent'");
    View view;
    view = finder.findRequiredView(source, R.id.b_confirm, "field 'bConfirm' and method 'onClick'");
    target.bConfirm = finder.castView(view, R.id.b_confirm, "field 'bConfirm'");
    unbinder.confirmView = view;
    // Both buttons route to target.onClick, which picks the action by view ID; the debouncing
    // listener drops an immediate repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.b_cancel, "field 'bCancel' and method 'onClick'");
    target.bCancel = finder.castView(view, R.id.b_cancel, "field 'bCancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.ProtocolActivity> implements Unbinder {
    private T target;

    View confirmView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.pTitle = null;
      target.pContent = null;
      confirmView.setOnClickListener(null);
      target.bConfirm = null;
      cancelView.setOnClickListener(null);
      target.bCancel = null;
    }
  }
}
