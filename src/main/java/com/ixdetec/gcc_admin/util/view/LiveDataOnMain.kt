package com.ixdetec.gcc_admin.util.view

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A MutableLiveData whose observe and setValue may be called from any thread: off the main
 * thread they are posted to the main looper, on it they run at once.
 */
class LiveDataOnMain<T> : MutableLiveData<T>() {
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (isMainThread()) super.observe(owner, observer)
        else mainHandler.post { super.observe(owner, observer) }
    }

    override fun setValue(value: T) {
        if (isMainThread()) super.setValue(value)
        else mainHandler.post { super.setValue(value) }
    }
}
