/*
 * Launches the app's launcher activity under Robolectric with native graphics, saves each screen
 * to target/start-N.png through show, and prints its visible texts. When the start.id property is
 * set, it fills the first two text fields, presses the first plain button, and waits until a new
 * activity starts, loading ends or the site list opens. An open site list is confirmed with its
 * preselected entry. A started activity is then built and shown once the type list has loaded;
 * with none, the login screen is shown again as screen 2.
 */
package com.ixdetec.gcc_admin

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.ixdetec.gcc_admin.util.Global
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start (README): the server stand-in and the app under Robolectric from the manifest's launcher
 * activity; each screen is saved as target/start-N.png and its texts printed. With -Dstart.id and
 * -Dstart.pw it logs in and shows the next screen too. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        println("server stand-in: ${TestKit.server.baseUrl()}, FTP port ${TestKit.server.ftpPort()}")
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The launcher class is cast to Class<Activity> without a check, so a launcher that is not
        // an Activity fails only at build time.
        val login = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        show(login, 1)
        // Without start.id the run ends after screen 1.
        val id = System.getProperty("start.id") ?: return
        // In the tree's depth-first order, the first EditText takes the id and the second the
        // password.
        val fields = views(login.window.decorView).filterIsInstance<EditText>()
        fields[0].setText(id)
        fields[1].setText(System.getProperty("start.pw", ""))
        // Check boxes extend Button, so CompoundButton is excluded to reach the login button
        // itself.
        views(login.window.decorView).first { it is Button && it !is CompoundButton }.performClick()
        var next: android.content.Intent? = null
        val siteList = { ShadowDialog.getLatestDialog() as? AlertDialog }
        // Stops on whichever comes first: a started activity, loading ending (a failed login), or
        // the site list showing.
        TestKit.waitUntil { next = shadowOf(login).nextStartedActivity; next != null || !Global.loading || siteList()?.isShowing == true }
        siteList()?.takeIf { it.isShowing }?.let {  // an admin picks a site: the first one, preselected
            println("site choice: ${(0 until it.listView.count).map { i -> it.listView.adapter.getItem(i) }}")
            it.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestKit.waitUntil { next = shadowOf(login).nextStartedActivity; next != null }
        }
        // Without a started activity, the login screen with its failure message becomes screen 2.
        if (next == null) return show(login, 2)
        val main = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        // The main screen is captured only after Global.typeAList has filled and loading has
        // ended, so the list is drawn with data.
        TestKit.waitUntil { Global.typeAList.isNotEmpty() && !Global.loading }
        TestKit.waitUntil { true }
        show(main, 2)
    }

    private fun show(activity: Activity, n: Int) {
        val root = activity.window.decorView
        // Measures and lays out the window at exactly 1080 by 1920 so every capture has the same
        // size, whatever the configured display.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-$n.png")
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen $n: ${activity.localClassName} -> ${file.absolutePath}")
        // Only shown, non-empty TextViews whose inputType lacks bit 0x80 are printed.
        for (v in views(root)) if (v.isShown && v is TextView && v.text.isNotEmpty() && v.inputType and 0x80 == 0) println("  ${v.text}")
    }

    /**
     * Returns the view and all its descendants in depth-first pre-order, the order the field and
     * button lookups rely on.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
