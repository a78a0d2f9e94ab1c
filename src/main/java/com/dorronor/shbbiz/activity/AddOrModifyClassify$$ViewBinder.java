/*
 * Looks up each widget of an AddOrModifyClassify screen by resource id through the ButterKnife
 * Finder, casts it and stores it in the matching field of the target activity. Eight of the views
 * also get a debouncing click listener that forwards to the target's onViewClicked. Those same
 * eight views are recorded in an InnerUnbinder, which is returned so a later unbind can detach the
 * listeners and null every field. findRequiredView stops binding with an exception as soon as an
 * id is absent from the source, so the layout must contain all of them.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

public class AddOrModifyClassify$$ViewBinder<T extends AddOrModifyClassify> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The title_back, right_tv and title_name ids come from the imported R class; all the others
    // are written out against the activity package's R class.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    // The view is kept separately because unbind nulls the target field but still needs the view
    // to clear its listener.
    viewBinding.titleBackView = view;
    // The anonymous listener captures target, so the activity stays reachable from the view until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onViewClicked'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    viewBinding.rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound without a click method get no listener and are not recorded in the unbinder;
    // unbind only nulls them.
    target.etClassfyName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_classfy_name, "field 'etClassfyName'"), com.dorronor.shbbiz.R.id.et_classfy_name, "field 'etClassfyName'");
    target.etSortNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_sort_num, "field 'etSortNum'"), com.dorronor.shbbiz.R.id.et_sort_num, "field 'etSortNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_custom_display, "field 'tvCustomDisplay' and method 'onViewClicked'");
    target.tvCustomDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_custom_display, "field 'tvCustomDisplay'");
    viewBinding.tvCustomDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_no_display, "field 'tvNoDisplay' and method 'onViewClicked'");
    target.tvNoDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_no_display, "field 'tvNoDisplay'");
    viewBinding.tvNoDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_all_display, "field 'tvAllDisplay' and method 'onViewClicked'");
    target.tvAllDisplay = finder.castView(view, com.dorronor.shbbiz.R.id.tv_all_display, "field 'tvAllDisplay'");
    viewBinding.tvAllDisplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_start_time, "field 'tvStartTime'");
    viewBinding.tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = finder.castView(view, com.dorronor.shbbiz.R.id.tv_end_time, "field 'tvEndTime'");
    viewBinding.tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.bt_save, "field 'bt_save' and method 'onViewClicked'");
    target.bt_save = finder.castView(view, com.dorronor.shbbiz.R.id.bt_save, "field 'bt_save'");
    viewBinding.btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textView17 = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.textView17, "field 'textView17'"), com.dorronor.shbbiz.R.id.textView17, "field 'textView17'");
    target.constraintLayout = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.constraintLayout, "field 'constraintLayout'"), com.dorronor.shbbiz.R.id.constraintLayout, "field 'constraintLayout'");
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    // The caller owns the returned Unbinder and may call unbind on it exactly once.
    return viewBinding;
  }

  /**
   * Clears the bound views and their click listeners.
   */
  protected static class InnerUnbinder<T extends AddOrModifyClassify> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    /**
     * Only views that received a click listener are held here.
     */
    View titleBackView;

    View rightTvView;

    View tvCustomDisplayView;

    View tvNoDisplayView;

    View tvAllDisplayView;

    View tvStartTimeView;

    View tvEndTimeView;

    View btSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target is still set, and only then is the guard reference
      // dropped.
      unbind(target);
      this.target = null;
    }

    /**
     * The listener on each stored view is removed before its field is nulled, which releases the
     * captured target.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;

      rightTvView.setOnClickListener(null);
      target.rightTv = null;

      target.etClassfyName = null;
      target.etSortNum = null;
      tvCustomDisplayView.setOnClickListener(null);
      target.tvCustomDisplay = null;

      tvNoDisplayView.setOnClickListener(null);
      target.tvNoDisplay = null;

      tvAllDisplayView.setOnClickListener(null);
      target.tvAllDisplay = null;

      tvStartTimeView.setOnClickListener(null);
      target.tvStartTime = null;

      tvEndTimeView.setOnClickListener(null);
      target.tvEndTime = null;

      btSaveView.setOnClickListener(null);
      target.bt_save = null;

      target.textView17 = null;
      target.constraintLayout = null;
      target.titleName = null;
    }
  }

  /**
   * Protected factory that bind uses, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
}
