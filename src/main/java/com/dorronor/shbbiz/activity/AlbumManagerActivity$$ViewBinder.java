/*
 * Binds AlbumManagerActivity's title text view and sends clicks on three views, the back button
 * and two album rows, to its onClick. It returns an InnerUnbinder that reverses this. Only
 * titleName becomes a field; the three clickable views are held solely by the unbinder so their
 * listeners can be removed.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class AlbumManagerActivity$$ViewBinder<T extends AlbumManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // title_back comes from the imported R, while the album rows use com.dorronor.shbbiz.R.
    // AlbumManagerActivity.onClick matches the same qualified ids in its case labels.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_evi_album, "method 'onClick'");
    unbinder.viewLlEviAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_product_album, "method 'onClick'");
    unbinder.viewLlProductAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AlbumManagerActivity> implements Unbinder {
    private T target;

    View viewTitleBack;

    View viewLlEviAlbum;

    View viewLlProductAlbum;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here, because the first call has already nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.titleName = null;

      // The stored views are the only way to reach these listeners, since the activity keeps no
      // field for any of the three.
      viewTitleBack.setOnClickListener(null);
      viewLlEviAlbum.setOnClickListener(null);
      viewLlProductAlbum.setOnClickListener(null);
    }
  }
}
