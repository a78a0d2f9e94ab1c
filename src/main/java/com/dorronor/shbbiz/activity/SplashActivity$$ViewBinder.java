/*
 * Binds SplashActivity's ivSplash field to the required iv_splash view and returns an
 * InnerUnbinder. Its unbind clears that field once, and a second call throws because the stored
 * target has already been nulled.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SplashActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    // If the layout has no iv_splash, findRequiredView reports an error that names the field.
    target.ivSplash = finder.castView(finder.findRequiredView(source, R.id.iv_splash, "field 'ivSplash'"), R.id.iv_splash, "field 'ivSplash'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    private T target;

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
      target.ivSplash = null;
    }
  }
}
