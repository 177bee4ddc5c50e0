/*
 * Drives the login screen LoginA under Robolectric against TestKit.server. It checks what each
 * login path stores through Sson, which requests it sends, and that it opens MainActivity as a
 * fresh task. start builds the activity and recovers its data binding, type fills both fields, and
 * startedMain waits for the started intent and checks it. texts gathers every TextView's text so a
 * message can be found anywhere on screen. Global.loading is shared with the app and is reset
 * before each test, because several assertions wait for it to clear.
 */
package com.ixdetec.gcc_admin

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.ixdetec.gcc_admin.databinding.ProdConAFragmentBinding
import com.ixdetec.gcc_admin.databinding.LoginActivityBinding
import com.ixdetec.gcc_admin.login.LoginA
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * This is a getter, so each use takes the application of the test that is running.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    /**
     * Exact texts the screen must show: the first after a rejected login, the second in the dialog
     * for a failed request.
     */
    private val failed = "로그인 실패.. 아이디와 비밀번호를 확인해주세요."
    private val error = "예상치 못한 오류가 발생했습니다. 잠시 후 다시 시도해주세요."

    @Before
    fun reset() {
        // TestKit.server is touched first so it is in place before any screen sends a request.
        TestKit.server
        // Loading is global and could be left true by an earlier test, which would block back
        // presses and the waits on it.
        Global.loading = false
    }

    /**
     * Walks the tree depth-first, parent before children, and appends to the one list passed down;
     * the default gives each top-level call a fresh list.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    private fun start(): Pair<LoginA, LoginActivityBinding> {
        val a = Robolectric.buildActivity(LoginA::class.java).setup().get()
        // The binding is taken from the first child of android.R.id.content, the root the layout
        // was inflated into; the !! fails the test if the view was not bound.
        return a to DataBindingUtil.getBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    private fun type(b: LoginActivityBinding, id: String, pw: String) {
        b.loginId.setText(id); b.loginPw.setText(pw)
    }

    private fun startedMain(a: LoginA): Intent {
        // MainActivity is started only after the server answers, so the test waits until an intent
        // is pending and then consumes it.
        TestKit.waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        val i = shadowOf(a).nextStartedActivity
        assertEquals(MainActivity::class.java.name, i.component!!.className)
        // Flags are compared exactly, so the login screen must be cleared from the task and no
        // other flag may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, i.flags)
        return i
    }

    @Test
    fun launcherShowsTheBoundLoginScreen() {
        val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        // The class comes from the manifest's launcher entry; asSubclass fails the test unless
        // that launcher activity is a LoginA.
        val a = Robolectric.buildActivity(Class.forName(launch.component!!.className).asSubclass(LoginA::class.java), launch).setup().get()
        TestKit.waitUntil { true }
        val b = DataBindingUtil.getBinding<LoginActivityBinding>(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        assertTrue(texts(b.root).contains("ver1.0.2"))
        assertTrue(b.loginBtn.hasOnClickListeners())
        // The layout's login variable must be the activity itself, which is what the click
        // handlers call into.
        assertEquals(a, b.login)
    }

    /** Job 1 (and issue 3): A01 through Service/ResViewModel, site stored, A101 logged, MainActivity. */
    @Test
    fun userLogsInWithTheDoneKey() {
        // The log's size is taken first, so the later wait detects a new entry no matter what
        // earlier tests logged.
        val logs = TestKit.server.store().loginLog().size
        val (a, b) = start()
        type(b, "user1", "pass1")
        // Pressing done on the password field must submit just as the button does.
        b.loginPw.onEditorAction(EditorInfo.IME_ACTION_DONE)
        startedMain(a)
        // Expected ids and names are those the server returns for user1.
        assertEquals(7, Sson.CeUser(a)); assertEquals(101, Sson.CeAmb(a)); assertEquals(1, Sson.CeCust(a))
        assertEquals("서울본점", Sson.AmbNm(a)); assertEquals("지씨씨상사", Sson.CustNm(a))
        assertFalse(Sson.Dadmin(a))
        // no site is stored before the first login: its names go out empty, not as "null"
        assertEquals(listOf("", ""), TestKit.server.requests().last { it["mode"] == "A01" }.let { listOf(it["CustNm"], it["AmbNm"]) })
        // The A101 log is written after MainActivity is started, so it is waited for separately.
        TestKit.waitUntil { TestKit.server.store().loginLog().size > logs }
        // The entry starts with the user id 7 and the version 1.0.2.
        assertTrue(TestKit.server.store().loginLog().last().startsWith("7 1.0.2 "))
        assertFalse(Global.loading)
    }

    /** Job 1's failure branches: a wrong password (A01 answers nothing) and an empty field (nothing sent). */
    @Test
    fun wrongPasswordOrEmptyFieldFailsAndClearsTheStoredLogin() {
        // Two cases: a password the server rejects, and an empty password that must fail without
        // any request.
        for ((id, pw) in listOf("user1" to "wrong", "user1" to "")) {
            // A stored login is seeded before each start so the test can see the failure wipe it.
            Sson.loginId(ctx, "user1"); Sson.isSaveId(ctx, true); Sson.CeAmb(ctx, 101)
            val sent = TestKit.server.requests().size
            val (a, b) = start()
            type(b, id, pw)
            b.loginBtn.performClick()
            TestKit.waitUntil { texts(a.window.decorView).contains(failed) }
            TestKit.waitUntil { !Global.loading }
            // For example, with 10 requests before the click, the wrong password leaves 11 and the
            // empty one leaves 10.
            assertEquals(if (pw == "") sent else sent + 1, TestKit.server.requests().size)
            assertEquals("", Sson.loginId(a)); assertFalse(Sson.isSaveId(a)); assertEquals(0, Sson.CeAmb(a))
            assertNull(shadowOf(a).nextStartedActivity)
        }
    }

    /** Job 2: an admin picks a site from A02's list; cancel only ends the loading; a failed A02 says so. */
    @Test
    fun adminChoosesASiteOrCancels() {
        // Only the first A02 fails, so the error dialog appears once and the loop below gets a
        // working list.
        TestKit.server.failNext("A02")
        val (_, b0) = start()
        type(b0, "admin", "admin1")
        b0.loginBtn.performClick()
        TestKit.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == error }
        TestKit.waitUntil { !Global.loading }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The first pass cancels the site list and the second picks a site.
        for (pick in listOf(false, true)) {
            val (a, b) = start()
            type(b, "admin", "admin1")
            b.loginBtn.performClick()
            TestKit.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val d = ShadowDialog.getLatestDialog() as AlertDialog
            // Loading stays on while the site list is open and ends only when the admin picks or
            // cancels.
            assertTrue(Global.loading)
            if (!pick) {
                d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
                TestKit.waitUntil { !Global.loading }
                assertNull(shadowOf(a).nextStartedActivity)
                continue
            }
            // Position 1 is the second site in A02's list, which the assertions below expect to be
            // site 102 of customer 2.
            d.listView.performItemClick(null, 1, 1)
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            startedMain(a)
            assertEquals(102, Sson.CeAmb(a)); assertEquals(2, Sson.CeCust(a)); assertEquals("부산지점", Sson.AmbNm(a))
            assertEquals(1, Sson.CeUser(a)); assertTrue(Sson.Dadmin(a))
        }
    }

    /** Job 2: with auto-login stored, an admin goes straight in without A02. */
    @Test
    fun adminWithAutoLoginGoesStraightIn() {
        Sson.isAutoLogin(ctx, true); Sson.CeAmb(ctx, 102)
        // A lambda, so each call counts the requests sent so far.
        val a02 = { TestKit.server.requests().count { it["mode"] == "A02" } }
        val before = a02()
        val (a, b) = start()
        assertTrue(b.autoLogin.isChecked)
        type(b, "admin", "admin1")
        b.loginBtn.performClick()
        startedMain(a)
        // An equal count shows auto-login skipped A02 and kept the stored site 102.
        assertEquals(before, a02())
        assertEquals(102, Sson.CeAmb(a))
    }

    /** Job 3: the check boxes are stored on success; a saved id is filled in on the next start. */
    @Test
    fun savedIdIsFilledInOnTheNextStart() {
        val (a, b) = start()
        assertFalse(b.idSave.isChecked)
        type(b, "user2", "pass2")
        b.idSave.isChecked = true
        b.loginBtn.performClick()
        startedMain(a)
        // Site 102 is user2's site as returned by the server, stored on success.
        assertTrue(Sson.isSaveId(a)); assertFalse(Sson.isAutoLogin(a)); assertEquals(102, Sson.CeAmb(a))
        // A second start reads the stored values back into the fields and check boxes.
        val (_, b2) = start()
        assertEquals("user2", b2.loginId.text.toString())
        assertTrue(b2.idSave.isChecked); assertFalse(b2.autoLogin.isChecked)
    }

    /** Job 16: holding the list's title while pressing its first button logs out, keeping a saved id. */
    @Test
    fun holdingTheTitleAndFirstButtonLogsOut() {
        Global.isFirstStart = false
        // Everything a finished login would have stored is seeded, so the logout can be seen
        // clearing part of it.
        Sson.CeUser(ctx, 7); Sson.CeAmb(ctx, 101); Sson.CeCust(ctx, 1); Sson.AmbNm(ctx, "서울본점"); Sson.CustNm(ctx, "지씨씨상사")
        Sson.loginId(ctx, "user1"); Sson.loginPw(ctx, "pass1"); Sson.isSaveId(ctx, true); Sson.isAutoLogin(ctx, true)
        val m = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment's view exists only once MainActivity has attached it, so the test waits for
        // it.
        TestKit.waitUntil { m.prodConAFragment?.view != null }
        // The toolbar's first child is a FrameLayout that holds the title at index 0 and a
        // LinearLayout of buttons at index 1.
        val bar = DataBindingUtil.getBinding<ProdConAFragmentBinding>(m.prodConAFragment!!.requireView())!!.toolbarLayout.getChildAt(0) as FrameLayout
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the title counts as held while the
        // button is clicked.
        bar.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ((bar.getChildAt(1) as LinearLayout).getChildAt(0)).performClick()
        TestKit.waitUntil { true }
        var i = shadowOf(m).nextStartedActivity
        // Other activities may have been started first, so intents are consumed until the one for
        // LoginA turns up.
        while (i != null && i.component?.className != LoginA::class.java.name) i = shadowOf(m).nextStartedActivity
        assertEquals(LoginA::class.java.name, i!!.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, i.flags)
        // Logout clears the password, auto-login and site, but keeps the id and the save-id flag.
        assertEquals("", Sson.loginPw(m)); assertFalse(Sson.isAutoLogin(m)); assertEquals(0, Sson.CeAmb(m))
        assertEquals("user1", Sson.loginId(m)); assertTrue(Sson.isSaveId(m))
    }

    /** Back is ignored while loading. */
    @Test
    fun backIsIgnoredWhileLoading() {
        val (a, _) = start()
        // Loading is set directly, without any request, to test the back press on its own.
        Global.loading = true
        a.onBackPressed()
        assertFalse(a.isFinishing)
        Global.loading = false
        a.onBackPressed()
        assertTrue(a.isFinishing)
    }
}
