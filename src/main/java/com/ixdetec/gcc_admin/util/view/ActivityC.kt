/*
 * Base activity with touch-down focus handling: Func.hideKeyboard runs and the focus is dropped,
 * except on a TextInputLayout. A focused MaterialAutoCompleteTextView gets a listener that clears
 * focus when focus is lost. mDialog and mService are built lazily on first access. isFailedLogin
 * is called after a failed login. It clears the stored login state, shows a toast and stops any
 * given loader.
 */
package com.ixdetec.gcc_admin.util.view

import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

abstract class ActivityC : AppCompatActivity(){
    val mDialog by lazy{ CommonDialog(this) }
    val mService: Service by lazy{Service.service}


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {

            val currentFocusView = currentFocus

            if (currentFocusView is MaterialAutoCompleteTextView){

                // Overwrites the previous listener each time, so exactly one is attached.
                currentFocusView.setOnFocusChangeListener { view, b ->
                    Func.log( localClassName , "this is MaterialAutoCompleteTextView : b : $b")

                    if (b == false){
                        view.clearFocus()
                    }
                }
                Func.log( localClassName , "this is MaterialAutoCompleteTextView")
            }


            if (!(currentFocusView is TextInputLayout)) {
                Func.hideKeyboard(this)
                currentFocusView?.clearFocus()
            }

        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * A null plm skips the endLoading step.
     */
    fun isFailedLogin(plm: PercentageLoaderManager? = null) {
        Func.deleteLoginSson(this)
        Func.showToast(this, "\ub85c\uadf8\uc778 \uc2e4\ud328.. \uc544\uc774\ub514\uc640 \ube44\ubc00\ubc88\ud638\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.")
        if (plm != null) {
            plm.endLoading()
        }
    }

}
