/*
 * Gives each view model one CompositeDisposable that collects Rx subscriptions and disposes them
 * all when the view model is cleared. This stops callbacks from reaching LiveData after the screen
 * is gone.
 */
package com.dorronor.shbbiz.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    private val mCompositeDisposable = CompositeDisposable()
    fun register(subscription: Disposable) {
        mCompositeDisposable.add(subscription)
    }

    /**
     * ViewModel 被清除时解除所有订阅
     */
    override fun onCleared() {
        super.onCleared()
        // clear() disposes every held subscription but leaves the container usable.
        mCompositeDisposable.clear()
    }

    val tip = MutableLiveData<String>()
}
