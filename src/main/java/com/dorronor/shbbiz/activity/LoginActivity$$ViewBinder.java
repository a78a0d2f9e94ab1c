/*
 * Binds LoginActivity's two input fields and three clickable views by id, and returns an unbinder
 * that reverses the binding. Each clickable view gets a debouncing listener that forwards to
 * target.onClick. Each is also stored on the unbinder so its listener can be removed later.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.widget.ClearEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with the quoted field name, so the login layout
    // must contain every one of these views.
    view = finder.findRequiredView(source, R.id.et_login_user_name, "field 'etLoginUserName'");
    target.etLoginUserName = finder.castView(view, R.id.et_login_user_name, "field 'etLoginUserName'");
    view = finder.findRequiredView(source, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    target.etLoginUserPwd = finder.castView(view, R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    unbinder.btLoginView = view;
    // All three listeners call the same onClick, and the activity separates them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClick'");
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    unbinder.tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    unbinder.tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is overridable, so a subclass can supply an unbinder that clears more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View btLoginView;

    View tvShopView;

    View tvForgetPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etLoginUserName = null;
      target.etLoginUserPwd = null;
      // Listeners are removed through the stored views, so the views no longer reach the activity
      // once its fields are nulled.
      btLoginView.setOnClickListener(null);
      target.btLogin = null;
      tvShopView.setOnClickListener(null);
      target.tvShop = null;
      tvForgetPasswordView.setOnClickListener(null);
      target.tvForgetPassword = null;
    }
  }
}
