/*
 * Binds RegisterActivity's views and click handling for ButterKnife. bind looks up each required
 * view in source by id, casts it, and stores it in the matching target field. For clickable views
 * it also installs a debouncing listener that forwards to target.onClick. The returned
 * InnerUnbinder keeps those clickable views, so unbind can later clear their listeners and null
 * the target's fields. bind must run before unbind, and unbind works only once.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is bound.
    RegisterActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with the given description in its message when the id is absent, so a
    // layout lacking any of these views stops binding at that view.
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.etMobile = (EditText) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_mobile, "field 'etMobile'"), com.dorronor.shbbiz.R.id.et_mobile, "field 'etMobile'");
    target.etVerifyCode = (EditText) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'"), com.dorronor.shbbiz.R.id.et_verify_code, "field 'etVerifyCode'");
    target.etPassword = (EditText) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_password, "field 'etPassword'"), com.dorronor.shbbiz.R.id.et_password, "field 'etPassword'");
    View view;
    // One lookup serves both the field and the listener, and the description names both for the
    // error message.
    view = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode' and method 'onClick'");
    target.btObtainCode = (Button) finder.castView(view, com.dorronor.shbbiz.R.id.bt_obtain_code, "field 'btObtainCode'");
    unbinder.btObtainCodeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRegister = (ImageView) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_register, "field 'ivRegister'"), com.dorronor.shbbiz.R.id.iv_register, "field 'ivRegister'");
    view = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = (TextView) finder.castView(view, com.dorronor.shbbiz.R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = (Button) finder.castView(view, com.dorronor.shbbiz.R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_back and ll_register have no field on the activity; they are bound only for clicks,
    // and the unbinder keeps them so the listeners can be detached later.
    view = (View) finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.ll_register, "method 'onClick'");
    unbinder.llRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook so that a binder for a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and every view that got a listener; bind sets all five listener views before
   * it returns.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View btObtainCodeView;

    View tvProtocolView;

    View btCommitView;

    View titleBackView;

    View llRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is cleared only after unbind(target) completes, so if that call throws, target is
      // kept.
      this.target = null;
    }

    /**
     * Nulls the target's view fields and detaches the five click listeners, so the views no longer
     * call back into the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.etMobile = null;
      target.etVerifyCode = null;
      target.etPassword = null;
      btObtainCodeView.setOnClickListener(null);
      target.btObtainCode = null;
      target.ivRegister = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      titleBackView.setOnClickListener(null);
      llRegisterView.setOnClickListener(null);
    }
  }
}
