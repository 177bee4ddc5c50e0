/*
 * Property delegate whose value lives only as long as the fragment's view. Once the fragment is
 * created, it watches viewLifecycleOwnerLiveData. Each new view lifecycle gets an observer that
 * resets the value when that view is destroyed. Reading before a set, or after the reset, throws
 * IllegalStateException. So the value must be set again for each new view.
 */
package com.ixdetec.gcc_admin.util.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The fragment is the observer owner, so observation lasts for the whole fragment,
                // across view recreations.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer<LifecycleOwner?> { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object: DefaultLifecycleObserver {
                        // Fires per view, so a recreated view needs a fresh setValue.
                        override fun onDestroy(owner: LifecycleOwner) {
                            this@AutoClearedValue._value = null
                        }
                    })
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return _value
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

/**
 * Builds the delegate, so the value is tied to this fragment's view.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
