/*
 * Connects ShopingActivity to its layout. bind casts the title, the phone label and the password
 * field into the activity's fields. It also attaches debouncing click listeners to the back arrow
 * and the login button, both forwarding to the activity's onClick. The returned InnerUnbinder
 * keeps those two views so that a single later unbind can remove the listeners and null the
 * fields.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.ClearEditText;
import com.quanquandaojia.waimaibiz.R;

public class ShopingActivity$$ViewBinder<T extends ShopingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.tvLoginPhone = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_login_phone, "field 'tvLoginPhone'"), com.dorronor.shbbiz.R.id.tv_login_phone, "field 'tvLoginPhone'");
    // findRequiredView throws when the id is missing, and castView fails if the found view is not
    // the field's declared type, so a layout change here surfaces at bind time.
    target.etLoginUserPwd = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'"), com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_login, "method 'onClick'");
    unbinder.btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShopingActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly what bind set up: the three fields and the two listeners.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.tvLoginPhone = null;
      target.etLoginUserPwd = null;
      titleBackView.setOnClickListener(null);
      btLoginView.setOnClickListener(null);
    }
  }
}
