/*
 * Binds the title bar and two RecyclerViews into a PrintNewSetActivity and sends clicks on the
 * back button to its onClick(View). title_back is the only view with a listener, so it is the only
 * view the InnerUnbinder keeps. unbind nulls the four fields and detaches that listener, and a
 * second call throws IllegalStateException.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class PrintNewSetActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.PrintNewSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // title_back is both a field and a click target, so one lookup serves the cast, the unbinder
    // record and the listener.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // Both lists must be RecyclerViews in the layout; any other view type makes castView throw
    // with the quoted description.
    target.lvBlu = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_blu, "field 'lvBlu'"), com.dorronor.shbbiz.R.id.lv_blu, "field 'lvBlu'");
    target.lvCloud = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.lv_cloud, "field 'lvCloud'"), com.dorronor.shbbiz.R.id.lv_cloud, "field 'lvCloud'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.PrintNewSetActivity> implements Unbinder {
    private T target;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target going null marks the bindings as cleared, so a repeated unbind fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // The listener is detached through the stored view, and then the fields are nulled.
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.lvBlu = null;
      target.lvCloud = null;
    }
  }
}
