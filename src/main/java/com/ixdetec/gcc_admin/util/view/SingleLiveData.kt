/*
 * Uses LiveData as an event channel in which each set value reaches one observer once. setValue
 * raises a pending flag that the first observer wrapped by observe consumes. observeOnce uses a
 * separate flag that is never reset, so it delivers once per instance and then clears the value.
 */
package com.ixdetec.gcc_admin.util.view

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixdetec.gcc_admin.util.Func
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)
    private val delivered = AtomicBoolean(false)
    
    companion object {
        private const val localClassName = "SingleLiveData"
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        if(hasActiveObservers())
            Func.log(localClassName, "Multiple observers registered but only one will be notified of changes.")


        super.observe(owner, Observer<T?>
        {
            // With two observers and one setValue, the first wrapper notified clears the flag, and
            // the second sees false and is skipped.
            if(pending.compareAndSet(true, false))
                observer.onChanged(it)
        })
    }

    @MainThread
    override fun setValue(value: T?) {
        // Raised for each new value, so the observers of observe are notified once.
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun observeOnce(owner: LifecycleOwner, observer: Observer<T?>) {
        super.observe(owner, Observer<T?>
        {
            // Delivers only while delivered is false, then sets it, so later changes skip this
            // observer.
            if(delivered.compareAndSet(false, true))
            {
                observer.onChanged(it)
                // This goes through the overridden setValue and raises pending, so observers added
                // through observe then receive null.
                value = null
            }
        })
    }
}
