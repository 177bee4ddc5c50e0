package com.ixdetec.gcc_admin

import android.widget.TextView
import com.ixdetec.gcc_admin.login.LoginA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun launcherShowsTheBoundLoginScreen() {
        TestKit.server
        val activity = Robolectric.buildActivity(LoginA::class.java).setup().get()
        TestKit.waitUntil { true }
        val root = activity.findViewById<android.view.View>(R.id.main_layout).rootView
        val texts = ArrayList<String>()
        fun walk(v: android.view.View) {
            if (v is TextView) texts.add(v.text.toString())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        assert(texts.contains("ver1.0.2")) { texts.toString() }
    }
}
