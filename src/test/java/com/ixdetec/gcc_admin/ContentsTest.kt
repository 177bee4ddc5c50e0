package com.ixdetec.gcc_admin

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixdetec.gcc_admin.contents.ProdConC
import com.ixdetec.gcc_admin.contents.adapter.ProdDLayerAContentsListAdapter
import com.ixdetec.gcc_admin.databinding.ProdConAFragmentBinding
import com.ixdetec.gcc_admin.databinding.ProdConBFragmentBinding
import com.ixdetec.gcc_admin.databinding.ProdDLayerAFragmentBinding
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.view.CategoryBottomSheet
import com.ixdetec.gcc_admin.util.view.ModalType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class ContentsTest {
    private val server get() = TestKit.server

    /** Logs in as user1 by preferences and starts MainActivity. */
    private fun startMain(firstStart: Boolean): MainActivity {
        TestKit.server
        Global.isFirstStart = firstStart; Global.loading = false; Global.fragAnimLoading = false
        val c = RuntimeEnvironment.getApplication()
        Sson.CeAmb(c, 101); Sson.CeCust(c, 1); Sson.CeUser(c, 7); Sson.AmbNm(c, "서울본점"); Sson.CustNm(c, "지씨씨상사")
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun listBinding(main: MainActivity): ProdConAFragmentBinding =
        DataBindingUtil.getBinding(main.prodConAFragment!!.requireView())!!

    private fun requestCount(mode: String) = server.requests().count { it["mode"] == mode }

    private fun holder(rv: RecyclerView, pos: Int): RecyclerView.ViewHolder {
        rv.scrollToPosition(pos)
        TestKit.waitUntil { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!
    }

    @Test
    fun mainStartLoadsCategoriesAndFirstStartOpensPhotos() {
        Global.typeAList.clear(); Global.typeBMap.clear()
        val main = startMain(firstStart = true)
        TestKit.waitUntil { main.editCmraAFragment?.isVisible == true && !Global.fragAnimLoading }
        assertEquals(listOf(11, 12, 13), Global.typeAList.map { it.type })
        assertEquals(mapOf(11 to "의류", 12 to "가방", 13 to "신발"), Global.typeAMap)
        assertEquals(listOf(21, 22), Global.typeBList.map { it.type })
        assertEquals(mapOf(21 to "패션", 22 to "스포츠"), Global.typeBMap)
        assertTrue(main.prodConAFragment!!.isAdded)
    }

    @Test
    fun listLoadsWhenComingBackFromPhotos() {
        // another customer's item of the same site: no edit button on it
        proc("mode" to "B101", "DType" to "1", "CeAmb" to "101", "CeCust" to "2", "CeUser" to "8", "Cont" to "타사 상품",
            "TagA" to "#타사", "TypeA" to "12", "TypeB" to "22", "DLayer" to "false", "DOpen" to "true", "ImgList" to "")
        val foreign = server.store().indexes(101).first()
        try {
            val main = startMain(firstStart = true)
            TestKit.waitUntil { main.editCmraAFragment?.isVisible == true && !Global.fragAnimLoading }
            val b01 = requestCount("B01")
            main.onBackPressed()
            TestKit.waitUntil { main.editCmraAFragment == null && requestCount("B01") > b01 }
            val rv = listBinding(main).contentsRecyclerview
            val idx = server.store().indexes(101)
            TestKit.waitUntil { rv.adapter?.itemCount == idx.size }
            for ((i, indx) in idx.withIndex()) {
                val c = server.store().content(indx)
                val v = holder(rv, i).itemView
                val a = Global.typeAMap[c["TypeA"].asInt]; val b = Global.typeBMap[c["TypeB"].asInt]
                assertEquals("$a｜$b($indx)", v.findViewById<TextView>(R.id.category_and_views).text.toString())
                assertEquals(c["DLayer"].asBoolean, v.findViewById<View>(R.id.dLayerLayout).visibility == View.VISIBLE)
                assertEquals(!c["DOpen"].asBoolean, v.findViewById<View>(R.id.dOpenLayout).visibility == View.VISIBLE)
                assertEquals(if (indx == foreign) View.INVISIBLE else View.VISIBLE,
                    v.findViewById<View>(R.id.edit_contents_btn).visibility)
                val img = v.findViewById<ImageView>(R.id.image_view)
                // a photo from the stand-in's URL shows as a bitmap (fading in unless cached)
                if (c["Images"].asJsonArray.size() > 0) TestKit.waitUntil {
                    img.drawable.let { it is BitmapDrawable || (it as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable }
                }
            }
            assertTrue(!openDetail(main, listBinding(main), foreign).editBtn.isVisible)
        } finally {
            proc("mode" to "B101", "DType" to "3", "Indx" to "$foreign")
        }
    }

    @Test
    fun searchByCategoryAndText() {
        val main = startMain(firstStart = false)
        TestKit.waitUntil { main.prodConAFragment?.isResumed == true }
        val list = listBinding(main)
        list.category.performClick()
        val started = shadowOf(main).nextStartedActivityForResult
        val sheet = Robolectric.buildActivity(CategoryBottomSheet::class.java, started.intent).setup().get()
        assertEquals(View.VISIBLE, sheet.binding.allCategoryTxt.visibility)
        assertEquals(listOf("의류", "가방", "신발"), texts(sheet.binding.categoryRecyclerviewA))
        assertEquals(listOf("패션", "스포츠"), texts(sheet.binding.categoryRecyclerviewB))
        holder(sheet.binding.categoryRecyclerviewB, 0).itemView.findViewById<View>(R.id.category_txt).performClick()
        assertTrue(sheet.isFinishing)
        val r = shadowOf(sheet)
        assertEquals(ModalType.CategoryB, r.resultIntent.getSerializableExtra("Type")) // the list tapped, not the sheet's mode
        // the result goes back through ProdConA's launcher and searches at once
        assertEquals(expected(21, ""), searched(list) {
            shadowOf(main).receiveResult(started.intent, r.resultCode, r.resultIntent)
        })
        assertEquals("패션", list.category.text.toString())
        list.searchText.setText("토트")
        assertEquals(expected(21, "토트"), searched(list) { list.searchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH) })
        list.searchText.setText("러닝")
        assertEquals(expected(21, "러닝"), searched(list) { list.searchBtn.performClick() })
        val last = server.requests().last { it["mode"] == "B02" }
        assertEquals(listOf("21", "러닝"), listOf(last["TypeAB"], last["TextA"]))
    }

    @Test
    fun longPressOnAnItemTogglesItsFeaturedMark() {
        val main = startMain(firstStart = false)
        TestKit.waitUntil { main.prodConAFragment?.isResumed == true }
        val list = listBinding(main)
        val pos = searched(list) { list.searchBtn.performClick() }.indexOf(3)
        repeat(2) { // on and off again (or off and on)
            val was = server.store().content(3)["DLayer"].asBoolean
            holder(list.contentsRecyclerview, pos).itemView.performLongClick()
            assertEquals(if (was) "상위설정 등록을 취소하시겠습니까?" else "해당 컨텐츠를 상위설정으로 등록하시겠습니까?", press(BUTTON_POSITIVE))
            TestKit.waitUntil { holder(list.contentsRecyclerview, pos).itemView.findViewById<View>(R.id.dLayerLayout).isVisible != was }
            assertEquals(!was, server.store().content(3)["DLayer"].asBoolean)
            assertEquals(if (was) "2" else "1", server.requests().last { it["mode"] == "C101" }["DType"])
        }
    }

    @Test
    fun detailSwitchesAskThenSendOrPutBackAndLeavingReloadsTheList() {
        val main = startMain(firstStart = false)
        TestKit.waitUntil { main.prodConAFragment?.isResumed == true }
        val list = listBinding(main)
        val c = server.store().content(1)
        val layer = c["DLayer"].asBoolean; val open = c["DOpen"].asBoolean
        try {
            val d = openDetail(main, list, 1)
            assertEquals(c["Images"].asJsonArray.size(), d.imageRecyclerview.adapter!!.itemCount)
            assertTrue(textsIn(d.root).containsAll(listOf("상품코드 : 1", c["Cont"].asString, c["TagA"].asString)))
            assertEquals(listOf(layer, open, true), listOf(d.dLayer.isChecked, d.dOpen.isChecked, d.editBtn.isVisible))
            val sent = server.requests().size
            d.dOpen.performClick() // cancel puts the switch back, nothing is sent
            press(BUTTON_NEGATIVE)
            assertEquals(open, d.dOpen.isChecked)
            assertEquals(sent, server.requests().size)
            val reports = mapOf("C101" to listOf("상위설정 등록을 취소했습니다.", "상위설정에 등록했습니다."),
                "B102" to listOf("컨텐츠의 오픈을 취소했습니다.", "컨텐츠를 오픈했습니다."))
            for ((box, mode, key) in listOf(Triple(d.dLayer, "C101", "DLayer"), Triple(d.dOpen, "B102", "DOpen"))) {
                val was = box.isChecked
                server.failNext(mode) // a failed request reports and puts the switch back
                box.performClick()
                press(BUTTON_POSITIVE)
                assertEquals("예상치 못한 오류가 발생했습니다. 잠시 후 다시 시도해주세요.", press(BUTTON_POSITIVE))
                assertEquals(was, box.isChecked)
                box.performClick()
                press(BUTTON_POSITIVE)
                assertEquals(reports[mode]!![if (was) 0 else 1], press(BUTTON_POSITIVE))
                assertEquals(if (was) "2" else "1", server.requests().last { it["mode"] == mode }["DType"])
                assertEquals(listOf(!was, !was), listOf(box.isChecked, server.store().content(1)[key].asBoolean))
            }
            val b01 = requestCount("B01")
            backButton(d.toolbarLayout).performClick()
            TestKit.waitUntil { main.prodConBFragment == null && requestCount("B01") > b01 }
            TestKit.waitUntil { list.contentsRecyclerview.adapter?.itemCount ?: 0 > 0 }
            val pos = shownIndexes(list.contentsRecyclerview).indexOf(1)
            assertEquals(!layer, holder(list.contentsRecyclerview, pos).itemView.findViewById<View>(R.id.dLayerLayout).isVisible)
            // the edit button opens the edit screen in edit mode with the item's data
            openDetail(main, list, 1).editBtn.performClick()
            TestKit.waitUntil { main.editPConAFragment?.isVisible == true && !Global.fragAnimLoading }
            TestKit.waitUntil { textsIn(main.editPConAFragment!!.requireView()).containsAll(listOf("수정완료", c["Cont"].asString)) }
        } finally {
            proc("mode" to "C101", "DType" to if (layer) "1" else "2", "Indx" to "1")
            proc("mode" to "B102", "DType" to if (open) "1" else "2", "Indx" to "1")
        }
    }

    @Test
    fun photoTapOpensTheViewerAndAFailedPhotoClosesIt() {
        val main = startMain(firstStart = false)
        TestKit.waitUntil { main.prodConAFragment?.isResumed == true }
        val d = openDetail(main, listBinding(main), 1)
        holder(d.imageRecyclerview, 0).itemView.findViewById<View>(R.id.image_view).performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ProdConC::class.java.name, intent.component!!.className)
        assertEquals(server.contentRows(101).map { it.asJsonObject }.first { it["Indx"].asInt == 1 }["AmgNmO"].asString,
            intent.getStringExtra("Picture"))
        val viewer = Robolectric.buildActivity(ProdConC::class.java, intent).setup().get()
        TestKit.waitUntil { viewer.findViewById<ImageView>(R.id.photo_view).drawable != null }
        assertTrue(!viewer.isFinishing)
        val missing = Intent(main, ProdConC::class.java).putExtra("Picture", "http://127.0.0.1:${server.httpPort()}/ProdAmg/none.jpg")
        val failed = Robolectric.buildActivity(ProdConC::class.java, missing).setup().get()
        TestKit.waitUntil { failed.isFinishing }
    }

    @Test
    fun featuredListLoadsAfterItsAnimationDeletesAndTheListReloadsOnReturn() {
        val layer = server.store().content(3)["DLayer"].asBoolean
        proc("mode" to "C101", "DType" to "1", "Indx" to "3")
        try {
            val main = startMain(firstStart = false)
            TestKit.waitUntil { main.prodConAFragment?.isResumed == true }
            val list = listBinding(main)
            val c01 = requestCount("C01")
            toolbarButton(list.toolbarLayout, 0).performClick()
            assertTrue(Global.fragAnimLoading)
            assertEquals(c01, requestCount("C01"))
            TestKit.waitUntil { !Global.fragAnimLoading && requestCount("C01") > c01 }
            val f = main.prodDLayerAFragment!!
            val featured = server.store().indexes(101).filter { server.store().content(it)["DLayer"].asBoolean }
            val rv = DataBindingUtil.getBinding<ProdDLayerAFragmentBinding>(f.requireView())!!.rankingRecyclerview
            TestKit.waitUntil { rv.adapter != null }
            fun shown() = (rv.adapter as ProdDLayerAContentsListAdapter).currentList.map { it.indx }
            assertEquals(featured, shown())
            holder(rv, featured.indexOf(3)).itemView.findViewById<View>(R.id.edit_contents_btn).performClick()
            assertEquals("정말 삭제하시겠습니까?", press(BUTTON_POSITIVE))
            assertEquals("성공적으로 삭제했습니다.", press(BUTTON_POSITIVE))
            assertEquals(listOf("2", "3"), server.requests().last { it["mode"] == "C101" }.let { listOf(it["DType"], it["Indx"]) })
            TestKit.waitUntil { requestCount("C01") > c01 + 1 && 3 !in shown() }
            assertEquals(featured - 3, shown())
            val b01 = requestCount("B01")
            backButton(DataBindingUtil.getBinding<ProdDLayerAFragmentBinding>(f.requireView())!!.toolbarLayout).performClick()
            TestKit.waitUntil { main.prodDLayerAFragment == null && requestCount("B01") > b01 }
        } finally {
            proc("mode" to "C101", "DType" to if (layer) "1" else "2", "Indx" to "3")
        }
    }

    @Test
    fun backWalksTheStackBackAndTwoPressesOnTheListExit() {
        val main = startMain(firstStart = false)
        TestKit.waitUntil { main.prodConAFragment?.isResumed == true }
        openDetail(main, listBinding(main), 2).editBtn.performClick()
        main.onBackPressed() // ignored while the screen slides in
        TestKit.waitUntil { !Global.fragAnimLoading }
        val edit = main.editPConAFragment!!
        assertTrue(edit.isVisible)
        main.plm.startLoading(true)
        main.onBackPressed() // ignored while loading: no exit animation starts
        assertTrue(!Global.fragAnimLoading)
        main.plm.endLoading()
        TestKit.waitUntil { !Global.loading }
        main.onBackPressed()
        assertTrue(Global.fragAnimLoading && edit.requireView().animation != null) // slides out
        TestKit.waitUntil { main.editPConAFragment == null && !Global.fragAnimLoading }
        assertTrue(main.prodConBFragment!!.isVisible)
        main.onBackPressed()
        TestKit.waitUntil { main.prodConBFragment == null && main.prodConAFragment!!.isVisible && !Global.fragAnimLoading }
        main.onBackPressed()
        TestKit.waitUntil { textsIn(main.window.decorView).contains("'뒤로' 버튼을 한 번 더 누르면 종료됩니다.") }
        assertTrue(!main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** Opens an item of the list in the detail screen. */
    private fun openDetail(main: MainActivity, list: ProdConAFragmentBinding, indx: Int): ProdConBFragmentBinding {
        var pos = shownIndexes(list.contentsRecyclerview).indexOf(indx)
        if (pos < 0) pos = searched(list) { list.searchBtn.performClick() }.indexOf(indx)
        holder(list.contentsRecyclerview, pos).itemView.performClick()
        TestKit.waitUntil { main.prodConBFragment?.isVisible == true && !Global.fragAnimLoading }
        val d = DataBindingUtil.getBinding<ProdConBFragmentBinding>(main.prodConBFragment!!.requireView())!!
        TestKit.waitUntil { d.imageRecyclerview.adapter != null }
        return d
    }

    private fun toolbarButton(toolbarLayout: ViewGroup, i: Int) = ((toolbarLayout.getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(i)

    private fun backButton(toolbarLayout: ViewGroup) = ((toolbarLayout.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0)

    private fun textsIn(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { textsIn(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** Presses a button of the dialog on screen and returns the dialog's message. */
    private fun press(button: Int): String {
        TestKit.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        val msg = d.findViewById<TextView>(android.R.id.message)!!.text.toString()
        d.getButton(button).performClick()
        TestKit.waitUntil { !d.isShowing }
        return msg
    }

    /** The site's items, newest first, of that category whose contents or tags hold the text. */
    private fun expected(type: Int, text: String) = server.store().indexes(101).filter {
        val c = server.store().content(it)
        (c["TypeA"].asInt == type || c["TypeB"].asInt == type) && (c["Cont"].asString + c["TagA"].asString).contains(text)
    }

    /** Runs a search action and returns the item numbers of the new grid. */
    private fun searched(list: ProdConAFragmentBinding, action: () -> Unit): List<Int> {
        val before = list.contentsRecyclerview.adapter
        action()
        TestKit.waitUntil { list.contentsRecyclerview.adapter !== before }
        return shownIndexes(list.contentsRecyclerview)
    }

    private fun shownIndexes(rv: RecyclerView) = (0 until (rv.adapter?.itemCount ?: 0)).map {
        val t = holder(rv, it).itemView.findViewById<TextView>(R.id.category_and_views).text
        t.substring(t.lastIndexOf('(') + 1, t.length - 1).toInt()
    }

    private fun texts(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map {
        holder(rv, it).itemView.findViewById<TextView>(R.id.category_txt).text.toString()
    }

    /** Posts a form to the stand-in's ProcA.asp. */
    private fun proc(vararg f: Pair<String, String>) {
        val con = URL(server.baseUrl() + "ProcA.asp").openConnection() as HttpURLConnection
        con.requestMethod = "POST"; con.doOutput = true
        con.outputStream.use { o -> o.write(f.joinToString("&") { "${it.first}=${URLEncoder.encode(it.second, "UTF-8")}" }.toByteArray()) }
        assertEquals(200, con.responseCode)
    }
}
