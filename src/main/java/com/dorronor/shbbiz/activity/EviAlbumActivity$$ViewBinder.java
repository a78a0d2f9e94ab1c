/*
 * Binds an EviAlbumActivity to its layout. bind looks up the title, grid and bottom views, stores
 * them in the activity's fields and sends clicks on four of them to the activity's single onClick.
 * Each clicked view is also kept in an InnerUnbinder. Its unbind later removes those listeners and
 * clears the same fields, and it can run only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class EviAlbumActivity$$ViewBinder<T extends EviAlbumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // findRequiredView throws an exception naming the given field and method text if the layout
    // lacks this id, so every view looked up here must exist in the activity's layout.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, com.dorronor.shbbiz.R.id.title_right, "field 'titleRight'");
    unbinder.view2131297172 = view;
    // All four listeners forward to the same target.onClick, which tells the views apart by id.
    // The debouncing base class drops a repeat click that arrives before the earlier one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.grid_view, "field 'gridView'"), com.dorronor.shbbiz.R.id.grid_view, "field 'gridView'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_bottom, "field 'tvBottom' and method 'onClick'");
    target.tvBottom = finder.castView(view, com.dorronor.shbbiz.R.id.tv_bottom, "field 'tvBottom'");
    unbinder.view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_second_right, "field 'tvSecondRight' and method 'onClick'");
    target.tvSecondRight = finder.castView(view, com.dorronor.shbbiz.R.id.tv_second_right, "field 'tvSecondRight'");
    unbinder.view2131297441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field. It is looked up only to attach the listener, and is kept in
    // the unbinder so that listener can be removed later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a separate factory so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EviAlbumActivity> implements Unbinder {
    private T target;

    View view2131297172;

    View view2131297273;

    View view2131297441;

    View view2131297170;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. After the first unbind it is null, so a second call
      // throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each stored view loses its click listener and each field set in bind goes back
     * to null.
     */
    protected void unbind(T target) {
      target.titleName = null;
      view2131297172.setOnClickListener(null);
      target.titleRight = null;
      target.gridView = null;
      view2131297273.setOnClickListener(null);
      target.tvBottom = null;
      view2131297441.setOnClickListener(null);
      target.tvSecondRight = null;
      view2131297170.setOnClickListener(null);
    }
  }
}
