/*
 * Binds the review-reply screen's views to an EvaluationReplyActivity using ButterKnife. Each
 * required view is looked up by id and cast into its field on the target. The confirm button is
 * stored in a field and also given a click listener, while the title back view only gets a
 * listener. Both forward to the target's onClick. The returned InnerUnbinder keeps the two
 * clickable views so that its one-time unbind can null every field and detach both listeners.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.GridViewForScrollView;
import com.quanquandaojia.waimaibiz.R;

public class EvaluationReplyActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.EvaluationReplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that the clickable views can be recorded on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description if the id is missing, and castView reports
    // a type mismatch the same way.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, com.dorronor.shbbiz.R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, com.dorronor.shbbiz.R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.rb_star, "field 'rbStar'");
    target.rbStar = finder.castView(view, com.dorronor.shbbiz.R.id.rb_star, "field 'rbStar'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_eva_content, "field 'tvEvaContent'");
    target.tvEvaContent = finder.castView(view, com.dorronor.shbbiz.R.id.tv_eva_content, "field 'tvEvaContent'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.gv_photo, "field 'gvPhoto'");
    target.gvPhoto = finder.castView(view, com.dorronor.shbbiz.R.id.gv_photo, "field 'gvPhoto'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_eva_time, "field 'tvEvaTime'");
    target.tvEvaTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_eva_time, "field 'tvEvaTime'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'");
    target.etReplyContent = finder.castView(view, com.dorronor.shbbiz.R.id.et_reply_content, "field 'etReplyContent'");
    // bt_confirm is both a field and a click target, so its description names both, and it is kept
    // on the unbinder as well as on the activity.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, com.dorronor.shbbiz.R.id.bt_confirm, "field 'btConfirm'");
    unbinder.btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, com.dorronor.shbbiz.R.id.tv_tip, "field 'tvTip'");
    // title_back has no field; the unbinder's reference is the only way to detach its listener
    // later.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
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

  /**
   * Holds the target and the two views that have listeners until unbind.
   */
  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.EvaluationReplyActivity> implements Unbinder {
    private T target;

    View btConfirmView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; calling it again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field set in bind and removes both listeners, so the views stop calling into
     * the activity.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.ivHead = null;
      target.tvMobile = null;
      target.rbStar = null;
      target.tvEvaContent = null;
      target.gvPhoto = null;
      target.tvEvaTime = null;
      target.etReplyContent = null;

      // The listener is removed through the unbinder's reference before the target's btConfirm
      // field is cleared.
      btConfirmView.setOnClickListener(null);
      target.btConfirm = null;
      target.tvTip = null;

      titleBackView.setOnClickListener(null);
    }
  }
}
