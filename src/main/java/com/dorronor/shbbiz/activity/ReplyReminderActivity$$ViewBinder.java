/*
 * Binds ReplyReminderActivity's views for ButterKnife. bind finds each required view by id and
 * casts it into the matching target field. It gives titleBack and btKeep a debouncing listener
 * that calls target.onClick. The returned InnerUnbinder remembers those two views, so a single
 * unbind can detach their listeners and null every bound field.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class ReplyReminderActivity$$ViewBinder<T extends ReplyReminderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ReplyReminderActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // title_back is both a field and a click target here, so one lookup fills the field and
    // receives the listener.
    view = (View) finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = (ImageView) finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Any missing id makes findRequiredView fail with a description naming the field.
    target.titleName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.rbOne = (RadioButton) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_one, "field 'rbOne'"), com.dorronor.shbbiz.R.id.rb_one, "field 'rbOne'");
    target.rbTwo = (RadioButton) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_two, "field 'rbTwo'"), com.dorronor.shbbiz.R.id.rb_two, "field 'rbTwo'");
    // radioGroup is bound without a listener; the activity attaches its own checked-change
    // listener in initData.
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.radio_group, "field 'radioGroup'"), com.dorronor.shbbiz.R.id.radio_group, "field 'radioGroup'");
    view = (View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep' and method 'onClick'");
    target.btKeep = (Button) finder.castView(view, com.dorronor.shbbiz.R.id.bt_keep, "field 'btKeep'");
    unbinder.btKeepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReplyContent = (EditText) finder.castView((View) finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'"), com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'");
    // The unbinder is returned with both listener views set, which unbind relies on.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the two views that have click listeners.
   */
  protected static class InnerUnbinder<T extends ReplyReminderActivity> implements Unbinder {
    private T target;

    View titleBackView;

    View btKeepView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, because the first call nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches both click listeners and nulls all seven view fields.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.rbOne = null;
      target.rbTwo = null;
      target.radioGroup = null;
      btKeepView.setOnClickListener(null);
      target.btKeep = null;
      target.etReplyContent = null;
    }
  }
}
