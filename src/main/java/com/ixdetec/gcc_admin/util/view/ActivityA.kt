/*
 * Base activity that, on each touch-down, calls Func.hideKeyboard and clears the current focus. A
 * focused TextInputLayout is exempt. When a MaterialAutoCompleteTextView has focus, it first gets
 * a listener that clears focus once focus is lost. mDialog and mService are built lazily on first
 * access. The touch is always forwarded to the superclass, so normal dispatch still happens.
 */
package com.ixdetec.gcc_admin.util.view

import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

abstract class ActivityA : AppCompatActivity(){
    /**
     * Created on first use, bound to this activity.
     */
    val mDialog by lazy{ CommonDialog(this) }
    val mService: Service by lazy{Service.service}


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {

            val currentFocusView = currentFocus

            if (currentFocusView is MaterialAutoCompleteTextView){

                // Replaces any earlier focus listener on the view; it is set again on every
                // touch-down.
                currentFocusView.setOnFocusChangeListener { view, b ->
                    Func.log( localClassName , "this is MaterialAutoCompleteTextView : b : $b")

                    if (b == false){
                        view.clearFocus()
                    }
                }
                Func.log( localClassName , "this is MaterialAutoCompleteTextView")
            }


            // When nothing has focus, currentFocusView is null and the test passes: hideKeyboard
            // still runs and the safe call skips clearFocus.
            if (!(currentFocusView is TextInputLayout)) {
                Func.hideKeyboard(this)
                currentFocusView?.clearFocus()
            }

        }

        // Focus handling never consumes the event.
        return super.dispatchTouchEvent(event)
    }



}
