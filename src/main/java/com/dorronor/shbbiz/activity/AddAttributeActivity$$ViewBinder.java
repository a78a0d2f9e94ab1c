/*
 * Binds AddAttributeActivity's view fields by id and sends clicks on the back button and the add
 * button to onViewClicked. The returned InnerUnbinder keeps those two clickable views so unbind
 * can remove their listeners and clear every bound field; it can run only once.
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

public class AddAttributeActivity$$ViewBinder<T extends AddAttributeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, using the description string in the message.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // Kept so unbind can detach the listener later.
    unbinder.titleBackView = view;
    // DebouncingOnClickListener drops a repeat click arriving before the next frame, so one quick
    // double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.rvAttr = finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rv_attr, "field 'rvAttr'"), com.dorronor.shbbiz.R.id.rv_attr, "field 'rvAttr'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_add_attr, "field 'tvAddAttr' and method 'onViewClicked'");
    target.tvAddAttr = finder.castView(view, com.dorronor.shbbiz.R.id.tv_add_attr, "field 'tvAddAttr'");
    unbinder.tvAddAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddAttributeActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View tvAddAttrView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second unbind throws here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled; the stored views were captured at bind
     * time, so they are still available here.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      target.titleName = null;
      target.rvAttr = null;

      tvAddAttrView.setOnClickListener(null);
      target.tvAddAttr = null;
    }
  }
}
