/*
 * Hosts five screens in a single container and switches between them by hiding and showing cached
 * fragments instead of replacing them. On creation it first loads type data from the server into
 * Global's A and B lists and maps, and only on success shows ProdConA as the first screen.
 * doNavigate and onBackPressed keep a deque of screen keys whose last entry is the current screen;
 * the five nullable fields say whether each screen is currently added. While an enter or exit
 * animation runs, touch is blocked and Global.fragAnimLoading stays true, so back presses are
 * ignored until endFragmentAnim runs.
 */
package com.ixdetec.gcc_admin.main

import android.os.Bundle
import android.view.Menu
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.contents.ProdConA
import com.ixdetec.gcc_admin.contents.ProdConB
import com.ixdetec.gcc_admin.contents.ProdDLayerA
import com.ixdetec.gcc_admin.databinding.ActivityMainBinding
import com.ixdetec.gcc_admin.edit.EditCmraA
import com.ixdetec.gcc_admin.edit.EditPConA
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.data.TypeData
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.response.ResViewModel
import com.ixdetec.gcc_admin.util.view.ActivityA
import com.ixdetec.gcc_admin.util.view.FragmentA
import com.ixdetec.gcc_admin.util.view.PercentageLoaderManager
import java.util.ArrayDeque
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : ActivityA() {

    /**
     * Assigned in onCreate by setContentView before init runs, so plm and every later step can
     * read it.
     */
    private lateinit var binding: ActivityMainBinding

    // 뒤로 버튼을 마지막으로 누른 시간 (두 번 눌러 종료하기 위한 변수)
    private var lastTimeBackPressed: Long = 0

    /**
     * 각 화면의 프래그먼트 인스턴스를 저장할 변수
     */
    var prodConAFragment: ProdConA? = null
    /**
     * Each of these fields is non-null only while its fragment is added to the container;
     * setFragment uses null to choose between creating and reshowing, and setNullFragment resets
     * it after removal.
     */
    var prodDLayerAFragment: ProdDLayerA? = null
    var editCmraAFragment: EditCmraA? = null
    var editPConAFragment: EditPConA? = null
    var prodConBFragment: ProdConB? = null

    // 수행중인 부분이 종료되는 때를 구분하는 인터페이스
    interface ShowFragmentListener {
        /**
         * Called when a forward transition finishes, or right away on backward transitions that
         * play no enter animation.
         */
        fun onAnimationEnd()
    }

    // 1. lateinit var 로 생성
    lateinit var mShowFragmentListener: ShowFragmentListener

    // 프래그먼트를 구분하는 열거형
    enum class MainFragment {
        /**
         * The entries map one-to-one to the fragment fields and are the values stored in
         * fragmentStack.
         */
        ProdConA,
        ProdConB,
        ProdDLayerA,
        EditCmraA,
        EditPConA
    }
    // ----------------------------------------------------------------------


    /**
     * 레이아웃 작업
     */
    // ----------------------------------------------------------------------


    val plm: PercentageLoaderManager by lazy {
        // Lazy, so the binding's progress layout is read only on first use, after onCreate has
        // assigned binding.
        PercentageLoaderManager(this, this, binding.progressIndicatorALayout)
    }


    /**
     * 액티비티의 onCreate 메서드 (액티비티가 생성될 때 호출)
     * 최초의 상태를 설정하는 단계
     */
    // ----------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        init()
    }

    private fun init() {
        getTypeInDB()
    }

    // ----------------------------------------------------------------------
    /**
     * 타입고시정보 조회
     */
    private fun getTypeInDB() {
        // Builds a POST request with mode A03 and the CeAmb value from Sson, then observes the
        // response tied to this activity's lifecycle.
        val model = ResViewModel()
        val dataObserver = model.responseDataA
        var param = HashMap<String, String>()
        param.put("mode", "A03")
        param.put("CeAmb", "${Sson.CeAmb(this)}")

        model.execRetrofit(Service.requestPOSTinFuncA(this, mService, param))

        dataObserver.observe(this) { resObserver ->
            if (resObserver.isSuccess) {
                val typeList: List<TypeData> =
                    Service.parseDataList(resObserver, TypeData::class.java)
                // All four global collections are emptied before refilling, so a repeated response
                // replaces the data rather than appending to it.
                Global.typeAList.clear()
                Global.typeAMap.clear()
                Global.typeBList.clear()
                Global.typeBMap.clear()

                for (data in typeList) {
                    // dType 1 goes to the A collections and 2 to the B collections; any other
                    // value is dropped. A repeated type code adds two list entries but leaves one
                    // map entry holding the later name.
                    if (data.dType == 1) {
                        Global.typeAList.add(TypeData(data.type, data.typeNm, data.dType))
                        Global.typeAMap[data.type] = data.typeNm
                    } else if (data.dType == 2) {
                        Global.typeBList.add(TypeData(data.type, data.typeNm, data.dType))
                        Global.typeBMap[data.type] = data.typeNm
                    }
                }
                // Navigation starts only after a successful load; on failure an error is shown and
                // no fragment is placed in the container.
                initNavigation()
            } else {
                Service.sendErrorMessage(mDialog, plm)
            }
        }
    }
    // ----------------------------------------------------------------------


    /**
     * 프래그먼트를 관리하기 위한 각종 메서드 및 변수들
     */
    // ----------------------------------------------------------------------

    /**
     * 기록용 스택
     */
    private val fragmentStack = ArrayDeque<MainFragment>()

    /**
     * 네비게이션
     */
    // ----------------------------------------------------------------------
    private fun initNavigation() {
        // replace clears the container first. push adds at the head, but the deque holds one entry
        // here, so it is also the last entry that doNavigate and onBackPressed read.
        prodConAFragment = ProdConA()
        supportFragmentManager.beginTransaction()
            .replace(R.id.nav_host_fragment_content_main, prodConAFragment!!)
            .commit()
        fragmentStack.push(MainFragment.ProdConA)
    }

    fun doNavigate(toFragment: MainFragment, bundle: Bundle? = null, isGoBack: Boolean = false) {
        // The current screen is the deque's last entry, or ProdConA when the deque is empty; its
        // field may still be null if that screen was never created.
        var preFragment = getPreFragment(
            if (!fragmentStack.isEmpty()) {
                fragmentStack.last
            } else {
                MainFragment.ProdConA
            }
        )
        if (preFragment != null) Func.log(
            localClassName,
            "toFragment = $toFragment, preFragment = $preFragment"
        )
        if (isGoBack) {
            // Backward navigation is handed to goBack, which pops the current entry and makes
            // toFragment the target.
            goBack(preFragment, toFragment)
            return
        }

        setFragment(preFragment, toFragment, false)
        // The entry is added only after the transition starts. For example, [ProdConA, ProdConB]
        // followed by navigating to ProdConA becomes [ProdConB, ProdConA].
        fragmentStack.distinctPush(toFragment)

    }

    // collection 이 데이터를 addLast 할 때, 이미 존재하는 데이터를 가진 항목은 삭제하고 추가하는 메서드
    private fun ArrayDeque<MainFragment>.distinctPush(fragment: MainFragment) {
        // Because every insert goes through here, each key appears at most once, so one remove
        // clears any old position.
        remove(fragment)
        addLast(fragment)
    }

    private fun setFragment(preFragment: Fragment?, toFragment: MainFragment, isGoBack: Boolean) {
        // A null field means the screen has no instance yet, so it is added; otherwise the
        // existing instance is shown again.
        when (toFragment) {
            MainFragment.ProdConA -> {
                if (prodConAFragment == null) {
                    addFragment(preFragment, toFragment, isGoBack)
                } else {
                    showFragment(toFragment, isGoBack)
                }
            }
            MainFragment.ProdConB -> {
                if (prodConBFragment == null) {
                    addFragment(preFragment, toFragment, isGoBack)
                } else {
                    showFragment(toFragment, isGoBack)
                }
            }
            MainFragment.ProdDLayerA -> {
                if (prodDLayerAFragment == null) {
                    addFragment(preFragment, toFragment, isGoBack)
                } else {
                    showFragment(toFragment, isGoBack)
                }
            }
            MainFragment.EditCmraA -> {
                if (editCmraAFragment == null) {
                    addFragment(preFragment, toFragment, isGoBack)
                } else {
                    showFragment(toFragment, isGoBack)
                }
            }
            MainFragment.EditPConA -> {
                if (editPConAFragment == null) {
                    addFragment(preFragment, toFragment, isGoBack)
                } else {
                    showFragment(toFragment, isGoBack)
                }
            }
        }
    }

    private fun addFragment(preFragment: Fragment?, toFragment: MainFragment, isGoBack: Boolean) {
        // A fresh instance is created and stored in its field before the transaction, so later
        // lookups and hideFragment find it.
        val fragment: FragmentA = when (toFragment) {
            MainFragment.ProdConA -> {
                prodConAFragment = ProdConA()
                prodConAFragment!!
            }
            MainFragment.ProdConB -> {
                prodConBFragment = ProdConB()
                prodConBFragment!!
            }
            MainFragment.ProdDLayerA -> {
                prodDLayerAFragment = ProdDLayerA()
                prodDLayerAFragment!!
            }
            MainFragment.EditCmraA -> {
                editCmraAFragment = EditCmraA()
                editCmraAFragment!!
            }
            MainFragment.EditPConA -> {
                editPConAFragment = EditPConA()
                editPConAFragment!!
            }
        }

        //        애니메이션 추가 이렇게 하는 거 아닌데...
        if (!isGoBack) {
            // Forward path: touch is blocked, the fragment is added with the right-to-left enter
            // animation, and after config_enterAnimTime milliseconds the listener is notified, the
            // previous screen is hidden and touch is released.
            startFragmentAnim()
            Func.log(localClassName, "1 startFragmentAnim()")
            supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_right_to_left, 0)
                .add(R.id.nav_host_fragment_content_main, fragment)
                .commit()
            this.lifecycleScope.launch {
                Func.log(localClassName, "1 딜레이 전")
                // The delay lasts as long as the enter animation, so the previous screen stays
                // visible underneath until the new one has slid in.
                delay(resources.getInteger(R.integer.config_enterAnimTime).toLong())
                withContext(Dispatchers.Main) {
                    Func.log(localClassName, "1 딜레이 후")
                    mShowFragmentListener.onAnimationEnd()
                    hideFragment(preFragment)
                    endFragmentAnim()
                }
            }
        } else {
            // Backward path: it is added without animation and the listener is notified right
            // away; goBack removes the previous screen after that screen's exit animation.
            supportFragmentManager.beginTransaction()
                .add(R.id.nav_host_fragment_content_main, fragment)
                .commit()
            mShowFragmentListener.onAnimationEnd()
        }

    }

    // addFragment 수행하면서 일정시간 동안 애니메이션 수행시키고 딜레이를 가진 후 해당 메서드를 호출하여 해당 프래그먼트를 보이지 않게 만드는 로직
    internal fun hideFragment(preFragment: Fragment?) {
        // The match is on the fragment's type, and the stored field of that type is hidden. A null
        // preFragment matches no branch, so nothing is hidden.
        when (preFragment) {
            is ProdConA -> {
                supportFragmentManager.beginTransaction()
                    .hide(prodConAFragment!!)
                    .commit()
            }
            is ProdConB -> {
                supportFragmentManager.beginTransaction()
                    .hide(prodConBFragment!!)
                    .commit()
            }
            is ProdDLayerA -> {
                supportFragmentManager.beginTransaction()
                    .hide(prodDLayerAFragment!!)
                    .commit()
            }
            is EditCmraA -> {
                supportFragmentManager.beginTransaction()
                    .hide(editCmraAFragment!!)
                    .commit()
            }
            is EditPConA -> {
                supportFragmentManager.beginTransaction()
                    .hide(editPConAFragment!!)
                    .commit()
            }
        }
    }

    // 3. 클래스 멤버 변수에 등록해주는 메서드
    fun setShowFragmentListener(listener: ShowFragmentListener) {
        // Replaces any earlier listener; only one is held at a time.
        mShowFragmentListener = listener
    }

    private fun showFragment(toFragment: MainFragment, isGoBack: Boolean) {
        // Only reached when the field is non-null, as setFragment checks, so the non-null
        // assertions hold.
        val fragment: FragmentA = when (toFragment) {
            MainFragment.ProdConA -> prodConAFragment!!
            MainFragment.ProdConB -> prodConBFragment!!
            MainFragment.ProdDLayerA -> prodDLayerAFragment!!
            MainFragment.EditCmraA -> editCmraAFragment!!
            MainFragment.EditPConA -> editPConAFragment!!
        }

        // Forward: the enter animation runs on the fragment's existing view, and the listener call
        // and touch release wait for it to end. Backward: the listener is notified right away.
        if (!isGoBack) {
            val enterAnim =
                AnimationUtils.loadAnimation(this, R.anim.enter_right_to_left)
            enterAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    Func.log(localClassName, "2 onAnimationEnd()")
                    mShowFragmentListener.onAnimationEnd()
                    endFragmentAnim()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
            Func.log(localClassName, "2 startFragmentAnim()")
            startFragmentAnim()
            fragment.view?.startAnimation(enterAnim)
        } else {
            mShowFragmentListener.onAnimationEnd()
        }

        // The show transaction is committed on both paths, so the fragment becomes visible while
        // its enter animation plays.
        supportFragmentManager.beginTransaction()
            .show(fragment)
            .commit()
    }

    /**
     * Returns the live instance for a key, or null if that screen is not currently added.
     */
    private fun getPreFragment(fragment: MainFragment): Fragment? =
        when (fragment) {
            MainFragment.ProdConA -> prodConAFragment
            MainFragment.ProdConB -> prodConBFragment
            MainFragment.ProdDLayerA -> prodDLayerAFragment
            MainFragment.EditCmraA -> editCmraAFragment
            MainFragment.EditPConA -> editPConAFragment
        }

    /**
     * After removal the field is cleared, so the next visit to that screen builds a new instance
     * through addFragment.
     */
    private fun setNullFragment(fragment: Fragment) = run {
        when (fragment) {
            is ProdConA -> {
                prodConAFragment = null
            }
            is ProdConB -> {
                prodConBFragment = null
            }
            is ProdDLayerA -> {
                prodDLayerAFragment = null

            }
            is EditCmraA -> {
                editCmraAFragment = null
            }
            is EditPConA -> {
                editPConAFragment = null
            }
        }
    }
    // ----------------------------------------------------------------------

    /**
     * 툴바 MENU 초기화 메서드
     * 옵션 메뉴를 사용하지 않음
     */
    // ----------------------------------------------------------------------
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning false means no options menu is displayed.
        return false // no need menu item
    }


    /**
     * 백버튼 누르기
     */
    // ----------------------------------------------------------------------
    override fun onBackPressed() {

        Func.log(localClassName, "onBackPressed, loading : " + Global.loading)
        // Back presses are dropped while a request is loading or a fragment animation is running,
        // so the deque is not changed in the middle of a transition.
        if (!Global.loading && !Global.fragAnimLoading) {
            // 현재 위치 체크
            var now = getPreFragment(
                if (!fragmentStack.isEmpty()) {
                    fragmentStack.last
                } else {
                    MainFragment.ProdConA
                }
            )

            // On the first screen two presses within 2000 ms close the app. A press at t followed
            // by one at t+1500 finishes; one at t+2500 only shows the toast again and restarts the
            // window.
            if (now == prodConAFragment) {
                if (System.currentTimeMillis() - lastTimeBackPressed < 2000) {
                    finish()
                } else {
                    lastTimeBackPressed = System.currentTimeMillis()
                    Func.showToast(this, "'뒤로' 버튼을 한 번 더 누르면 종료됩니다.")
                }
            } else {
                // Any other screen steps back one entry, with no explicit target.
                goBack(now)
            }
        }
    }

    /**
     * Removes the current entry, then targets either toFragment, which is moved to the end, or the
     * new last entry. For example, [ProdConA, ProdConB, EditCmraA] becomes [ProdConA, ProdConB]
     * and shows ProdConB. Without toFragment the deque needs at least two entries, because last is
     * read after the removal.
     */
    private fun goBack(preFragment: Fragment?, toFragment: MainFragment? = null) {
        fragmentStack.removeLast()
        val backFragment = toFragment?.apply {
            fragmentStack.distinctPush(this)
        } ?: fragmentStack.last
        setFragment(preFragment, backFragment, true)
        // The leaving screen plays the exit animation over the target; when it ends, that screen
        // is removed from the manager and its field is nulled.
        if (preFragment != null) {
            var exitAnim =
                AnimationUtils.loadAnimation(this, R.anim.exit_left_right)

            exitAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation?) {
                }

                override fun onAnimationEnd(p0: Animation?) {
                    Func.log(localClassName, "3 onAnimationEnd()")
                    supportFragmentManager.beginTransaction()
                        .remove(preFragment)
                        .commit()
                    setNullFragment(preFragment)
                    endFragmentAnim()
                }

                override fun onAnimationRepeat(p0: Animation?) {
                }
            })
            startFragmentAnim()
            Func.log(localClassName, "3 startFragmentAnim()")
            preFragment.view?.startAnimation(exitAnim)
        }
    }

    private fun startFragmentAnim() {
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches. Each call must be paired with
        // endFragmentAnim, or touch stays blocked and back presses stay ignored.
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        Func.log("plm", "3 activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)")
        Global.fragAnimLoading = true
    }

    internal fun endFragmentAnim() {
        // Internal, so other classes in the module can release the block that startFragmentAnim
        // set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        Func.log("plm", "4 activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)")
        Global.fragAnimLoading = false
    }
}
// ----------------------------------------------------------------------
