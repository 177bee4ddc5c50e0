/*
 * Base activity that, on each touch-down, calls Func.hideKeyboard and drops focus from the focused
 * view unless it is a TextInputLayout. A focused MaterialAutoCompleteTextView also gets a listener
 * that clears its focus when focus is lost. Every event then goes on to the superclass.
 */
package com.ixdetec.gcc_admin.util.view

import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.ixdetec.gcc_admin.util.Func
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

abstract class ActivityB : AppCompatActivity(){



    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {

            val currentFocusView = currentFocus

            if (currentFocusView is MaterialAutoCompleteTextView){

                // Only one listener is held per view, so repeated touches replace it rather than
                // stacking.
                currentFocusView.setOnFocusChangeListener { view, b ->
                    Func.log( localClassName , "this is MaterialAutoCompleteTextView : b : $b")

                    if (b == false){
                        view.clearFocus()
                    }
                }
                Func.log( localClassName , "this is MaterialAutoCompleteTextView")
            }


            // A null focus also passes this test, so the keyboard call still runs.
            if (!(currentFocusView is TextInputLayout)) {
                Func.hideKeyboard(this)
                currentFocusView?.clearFocus()
            }

        }

        return super.dispatchTouchEvent(event)
    }



}
