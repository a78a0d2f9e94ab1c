/*
 * Wraps a Flowable so that a loading dialog from DialogUtil accompanies it. The dialog is built,
 * and shown if isShow is true, when apply runs during composition, not when the stream is
 * subscribed. The upstream is re-emitted through Flowable.create, and completion, error or
 * downstream cancellation dismisses the dialog. Cancelling the dialog cancels the upstream through
 * the shared subscription field.
 */
package com.common.utils;

import android.app.Dialog;
import android.content.Context;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.FlowableTransformer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;

public class DialogTransformer<T> implements FlowableTransformer<T, T> {
    private final Context context;
    /**
     * Holds the upstream Subscription for both the dialog cancel listener and the emitter
     * cancellable. A later subscription through the same instance replaces it.
     */
    Subscription subscription;
    final boolean isShow;
    public DialogTransformer(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }
    @Override
    public Publisher<T> apply(final Flowable<T> upstream) {
      // Without a context the stream passes through unchanged and no dialog is created.
      if(context == null){
          return upstream;
      }
        Dialog loadingDialog = DialogUtil.getLoadingDialog(context);
        // With isShow false the dialog is still created but never shown, and every dismiss below
        // also checks isShow.
        if(isShow){
            loadingDialog.show();
        }
        // Back-press cancel, enabled by setCancelable(true) in DialogUtil, cancels only the
        // upstream subscription.
        loadingDialog.setOnCancelListener(dialog -> {
          if (subscription != null) {
            subscription.cancel();
          }
        });
        // The BUFFER strategy holds items the downstream has not yet requested, since the upstream
        // is drained without regard to downstream demand.
        return  Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(FlowableEmitter<T> emitter) throws Exception {
              // Downstream disposal cancels the upstream and closes the dialog.
              emitter.setCancellable(() -> {
                if (subscription != null) {
                  subscription.cancel();
                }
                if(isShow&&loadingDialog.isShowing()){
                  loadingDialog.dismiss();
                }
              });
              // unsubscribeOn moves the upstream cancellation onto the io scheduler.
              upstream.unsubscribeOn(Schedulers.io()).subscribe(new FlowableSubscriber<T>() {
                @Override
                public void onSubscribe(Subscription s) {
                  subscription = s;
                  subscription.request(Integer.MAX_VALUE);
                }

                @Override
                public void onNext(T s) {
                  emitter.onNext(s);
                }

                @Override
                public void onError(Throwable t) {
                  // The error is forwarded before the dialog is dismissed, and completion below
                  // follows the same order.
                  emitter.onError(t);
                  if(isShow&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                  }
                }

                @Override
                public void onComplete() {
                  emitter.onComplete();
                  if(isShow&&loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                  }
                }
              });
            }
        }, BackpressureStrategy.BUFFER);
    }
}
