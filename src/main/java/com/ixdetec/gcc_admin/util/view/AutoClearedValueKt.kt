package com.ixdetec.gcc_admin.util.view

import androidx.fragment.app.Fragment

/**
 * Meant as a delegate: var x by autoCleared<T>() inside a Fragment.
 */
fun <T : Any> Fragment.autoCleared(): AutoClearedValue<T> {
    return AutoClearedValue(this)
}
