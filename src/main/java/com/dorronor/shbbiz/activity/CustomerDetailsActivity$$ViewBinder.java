/*
 * Binds the customer-details screen's views to the fields of a CustomerDetailsActivity, routes
 * clicks on two of those views to its onClick, and clears the bindings again on request. bind
 * finds each view in source by id through the Finder, casts it to the field's type and stores it
 * on the target. The two clickable views are also kept on the returned InnerUnbinder so that
 * unbind can detach their listeners. Each unbinder can be unbound once; a second call throws.
 */
package com.dorronor.shbbiz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.dorronor.shbbiz.widget.NoScrollListView;
import com.quanquandaojia.waimaibiz.R;

import me.xdj.view.SimpleMultiStateView;

public class CustomerDetailsActivity$$ViewBinder<T extends CustomerDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error; castView does the same when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_name, "field 'titleName'");
    target.titleName = finder.castView(view, R.id.title_name, "field 'titleName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_client_head, "field 'ivClientHead'");
    target.ivClientHead = finder.castView(view, com.dorronor.shbbiz.R.id.iv_client_head, "field 'ivClientHead'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_client_name, "field 'tvClientName'");
    target.tvClientName = finder.castView(view, com.dorronor.shbbiz.R.id.tv_client_name, "field 'tvClientName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_client_phone, "field 'tvClientPhone'");
    target.tvClientPhone = finder.castView(view, com.dorronor.shbbiz.R.id.tv_client_phone, "field 'tvClientPhone'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.iv_call, "field 'ivCall'");
    target.ivCall = finder.castView(view, com.dorronor.shbbiz.R.id.iv_call, "field 'ivCall'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_consume_money, "field 'tvConsumeMoney'");
    target.tvConsumeMoney = finder.castView(view, com.dorronor.shbbiz.R.id.tv_consume_money, "field 'tvConsumeMoney'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, com.dorronor.shbbiz.R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, com.dorronor.shbbiz.R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, com.dorronor.shbbiz.R.id.tv_order_number, "field 'tvOrderNumber'");
    // right_iv is both a field and a click target, so its description names both, and the view is
    // kept in the unbinder for listener removal.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.right_iv, "field 'rightIv' and method 'onClick'");
    target.rightIv = finder.castView(view, com.dorronor.shbbiz.R.id.right_iv, "field 'rightIv'");
    unbinder.rightIvView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the clicked view to
    // target.onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    target.multiStateView = finder.castView(view, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    // title_back has no field on the activity, so the only reference to it is the one stored in
    // the unbinder.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    unbinder.titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * An overridable factory, so a binder for a subclass of the activity can return an InnerUnbinder
   * subclass that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CustomerDetailsActivity> implements Unbinder {
    /**
     * Nulled after a successful unbind and checked on entry, which makes the unbinder single-use.
     */
    private T target;

    View rightIvView;

    View titleBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if clearing throws, the target stays set.
      this.target = null;
    }

    /**
     * Nulls every field that bind assigned and detaches both click listeners; the two view
     * references on the unbinder itself are left as they are.
     */
    protected void unbind(T target) {
      target.titleName = null;
      target.ivClientHead = null;
      target.tvClientName = null;
      target.tvClientPhone = null;
      target.ivCall = null;
      target.tvOrderNum = null;
      target.tvConsumeMoney = null;
      target.listView = null;
      target.refreshLayout = null;
      target.tvOrderNumber = null;
      rightIvView.setOnClickListener(null);
      target.rightIv = null;
      target.multiStateView = null;
      titleBackView.setOnClickListener(null);
    }
  }
}
