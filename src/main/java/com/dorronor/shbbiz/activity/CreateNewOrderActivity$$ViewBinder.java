/*
 * Wires the order-creation screen's views and handlers onto a CreateNewOrderActivity instance and
 * returns an Unbinder that undoes that wiring. bind looks up each required view in source, casts
 * it to the target's field type and assigns it. Views that also get a click handler or the tip
 * text watcher are recorded in InnerUnbinder so that unbind can detach those listeners later.
 * Every click handler calls the single target.onViewClicked, which branches on the view id, and
 * text changes in the tip field go to target.onTextChanged. Bindings can be cleared once per bind.
 */
package com.dorronor.shbbiz.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.quanquandaojia.waimaibiz.R;

import me.xdj.view.SimpleMultiStateView;

public class CreateNewOrderActivity$$ViewBinder<T extends com.dorronor.shbbiz.activity.CreateNewOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each view with a listener can be recorded
    // on it as that view is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field and method in the error raised when the view is
    // absent from the layout.
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    unbinder.titleBackView = view;
    // Clicks pass through the library's debouncing listener. All five clickable views share
    // target.onViewClicked, so that method has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = finder.castView(finder.findRequiredView(source, R.id.title_name, "field 'titleName'"), R.id.title_name, "field 'titleName'");
    target.etReceivePhoneNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_receive_phone_num, "field 'etReceivePhoneNum'"), com.dorronor.shbbiz.R.id.et_receive_phone_num, "field 'etReceivePhoneNum'");
    target.etReceiveName = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_receive_name, "field 'etReceiveName'"), com.dorronor.shbbiz.R.id.et_receive_name, "field 'etReceiveName'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_receive_address, "field 'tvReceiveAddress' and method 'onViewClicked'");
    target.tvReceiveAddress = finder.castView(view, com.dorronor.shbbiz.R.id.tv_receive_address, "field 'tvReceiveAddress'");
    unbinder.tvReceiveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryAmount = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_delivery_amount, "field 'tvDeliveryAmount'"), com.dorronor.shbbiz.R.id.tv_delivery_amount, "field 'tvDeliveryAmount'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_tip_amount, "field 'etTipAmount' and method 'onTextChanged'");
    target.etTipAmount = finder.castView(view, com.dorronor.shbbiz.R.id.et_tip_amount, "field 'etTipAmount'");
    unbinder.etTipAmountView = view;
    // Only onTextChanged is forwarded; the before and after callbacks stay empty. The watcher
    // instance is stored so that unbind can remove that exact object from the tip field.
    unbinder.etTipAmountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(unbinder.etTipAmountTextWatcher);
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_create_order, "field 'tvCreateOrder' and method 'onViewClicked'");
    target.tvCreateOrder = finder.castView(view, com.dorronor.shbbiz.R.id.tv_create_order, "field 'tvCreateOrder'");
    unbinder.tvCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeiyongjin = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_beiyongjin, "field 'tvBeiyongjin'"), com.dorronor.shbbiz.R.id.tv_beiyongjin, "field 'tvBeiyongjin'");
    target.multiStateView = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'"), com.dorronor.shbbiz.R.id.multi_state_view, "field 'multiStateView'");
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = finder.castView(view, com.dorronor.shbbiz.R.id.tv_mark, "field 'tvMark'");
    unbinder.tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHouseNum = finder.castView(finder.findRequiredView(source, com.dorronor.shbbiz.R.id.et_house_num, "field 'etHouseNum'"), com.dorronor.shbbiz.R.id.et_house_num, "field 'etHouseNum'");
    // tvAddressList gets a click handler but no target field, so only the unbinder keeps a
    // reference to it.
    view = finder.findRequiredView(source, com.dorronor.shbbiz.R.id.tvAddressList, "method 'onViewClicked'");
    unbinder.tvAddressListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook for a subclass that needs its own Unbinder; bind calls it once per binding.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.dorronor.shbbiz.activity.CreateNewOrderActivity> implements Unbinder {
    View titleBackView;

    View tvReceiveAddressView;

    View etTipAmountView;

    TextWatcher etTipAmountTextWatcher;

    View tvCreateOrderView;

    View tvMarkView;

    View tvAddressListView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag. It is nulled after the first unbind, so a second
      // call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches every listener registered in bind and nulls every field that bind assigned, so the
     * activity's views are not held after unbinding. An override must keep that pairing.
     */
    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.titleBack = null;
      target.titleName = null;
      target.etReceivePhoneNum = null;
      target.etReceiveName = null;
      tvReceiveAddressView.setOnClickListener(null);
      target.tvReceiveAddress = null;
      target.tvDeliveryAmount = null;
      ((TextView) etTipAmountView).removeTextChangedListener(etTipAmountTextWatcher);
      // The tip field's watcher was removed just before this step, using the instance stored at
      // bind time. The reference is dropped only after that removal.
      etTipAmountTextWatcher = null;
      target.etTipAmount = null;
      tvCreateOrderView.setOnClickListener(null);
      target.tvCreateOrder = null;
      target.tvBeiyongjin = null;
      target.multiStateView = null;
      tvMarkView.setOnClickListener(null);
      target.tvMark = null;
      target.etHouseNum = null;
      tvAddressListView.setOnClickListener(null);
    }
  }
}
