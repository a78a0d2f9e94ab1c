/*
 * Binds a ForgetPasswordActivity to its layout. bind fills the title, phone, code, password and
 * code-button fields, and routes clicks on the code button, back button and confirm button to the
 * activity's single onClick. Those three views are kept in an InnerUnbinder. Its unbind removes
 * their listeners and clears the fields, and it may run only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored in it as soon as it is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.etUserPhone = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_user_phone, "field 'etUserPhone'"), com.dorronor.shbbiz.R.id.et_user_phone, "field 'etUserPhone'");
    target.etVerifyCode = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'"), com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'");
    // A missing id makes findRequiredView throw, with the quoted field and method text in the
    // message, so these views must exist in the layout.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = finder.castView(view, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode'");
    unbinder.view2131296390 = view;
    // The debouncing listener drops a repeat click that arrives before the earlier one is handled,
    // which keeps one tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLoginUserPwd = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'"), com.dorronor.shbbiz.R.id.et_login_user_pwd, "field 'etLoginUserPwd'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button has no field and is looked up only for its listener; it is stored so
    // unbind can remove that listener.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_confirm, "method 'onClick'");
    unbinder.view2131296387 = view;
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

  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View view2131296390;

    View view2131297170;

    View view2131296387;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Undoes bind in the same order: listeners on the stored views are removed and every bound
     * field is set to null.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etUserPhone = null;
      target.etVerifyCode = null;
      view2131296390.setOnClickListener(null);
      target.btObtainCode = null;
      target.etLoginUserPwd = null;
      view2131297170.setOnClickListener(null);
      view2131296387.setOnClickListener(null);
    }
  }
}
