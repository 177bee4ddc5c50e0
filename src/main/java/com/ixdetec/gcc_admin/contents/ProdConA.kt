/*
 * Shows content items from the server in a two-column grid and lets the user filter them by
 * category and search text, open an item, edit it, or toggle its dLayer flag. init() may first
 * redirect to EditCmraA, then binds this fragment to the layout, registers the category picker and
 * observes SharedContViewModelA, which reloads the list with mode B01 when returning from certain
 * screens. Every successful B01 or B02 response replaces mProdConADataBList and rebuilds the
 * adapter. Items reach other screens by being placed in SharedContViewModelB or
 * SharedContViewModelA just before mainActivity navigates. Global.isFirstStart is cleared on the
 * first redirect and set back to true in onDestroy.
 */
package com.ixdetec.gcc_admin.contents

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdetec.gcc_admin.contents.adapter.ProdConAContentsListAdapter
import com.ixdetec.gcc_admin.contents.data.ProdConADataA
import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.databinding.ProdConAFragmentBinding
import com.ixdetec.gcc_admin.edit.data.EditPConADataA
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Mode
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.data.TypeData
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.response.ResViewModel
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelA
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelB
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import com.ixdetec.gcc_admin.util.view.FragmentA
import com.ixdetec.gcc_admin.util.view.ModalType
import com.ixdetec.gcc_admin.util.view.autoCleared
import com.google.gson.Gson
import java.util.HashMap

class ProdConA : FragmentA(), View.OnClickListener {

    private lateinit var mCustomAppbar: CustomAppBar
    /**
     * Set by the title touch listener: true while the title is pressed or dragged, false after any
     * other action. The first app bar button reads it to decide whether to log out.
     */
    var isTitleClicked = false

    private var binding: ProdConAFragmentBinding by autoCleared()

    lateinit var mAdapter : ProdConAContentsListAdapter
    /**
     * Replaced with a new list on every successful response. initAdapter and all the click
     * handlers index into this list, so it must be assigned before initAdapter runs.
     */
    internal lateinit var mProdConADataBList : ArrayList<ProdConADataB> //컨텐츠 리스트 데이터

    private lateinit var categoryLauncher: ActivityResultLauncher<Intent>

    // SharedViewModel
    private val _selectedTypeData = MutableLiveData<TypeData?>()
    /**
     * Holds the category sent as TypeAB in searches. It starts as type 0 "전체" and is changed by
     * the category picker result or reset after an update.
     */
    val selectedTypeData: LiveData<TypeData?>
        get() = _selectedTypeData

    private val sharedContViewModelA: SharedContViewModelA by activityViewModels()
    private val sharedContViewModelB: SharedContViewModelB by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProdConAFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The order matters: the default category and the launcher are set up before the shared-data
     * observer. If that LiveData already holds a value, the observer receives it once the fragment
     * is active and can start a reload right away.
     */
    override fun init() {
        firstStart()
        initDataBinding()
        initRegister()
        setSharedViewModel()
    }

    // SharedViewModel
    private fun setSharedViewModel() {
        sharedContViewModelA.getMyData.observe(this){
            // The list is reloaded only when one of these four flags is set. Other updates to the
            // shared data are ignored here.
            if (it.fromEditPConA || it.fromEditCmraA || it.fromProdConB || it.fromDLayerA) setContentDataInDB()
        }
    }

    private fun initRegister() {
        // 카테고리 레지스터 런처
        categoryLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The result intent carries the chosen TypeData as JSON. If the extra is missing,
                // Gson returns null, selectedTypeData becomes null, and searchContentsInDB falls
                // back to category "0". The search then runs again with the new category and the
                // current search text.
                val gson = Gson()
                val resultData = gson.fromJson(
                    result?.data?.getStringExtra(Global.DataName.SelectedCategoryData.name),
                    TypeData::class.java
                )
                _selectedTypeData.value = resultData
                searchContentsInDB()
            }
        }
    }

    override fun initAppBar() {

        // The first button opens ProdDLayerA, and also logs out if the title is being held at that
        // moment. The second stores a default-constructed EditPConADataA before opening EditPConA,
        // unlike setSharedData, which passes item values with isEditMode = true.
        mCustomAppbar = CustomAppBar(
            this@ProdConA, binding.toolbarLayout,
            "리스트 조회",
            ActivityType.TwoButton).apply {

            setOnClickListener(object : CustomAppBar.OnClickListener {
                override fun onBackBtnClick() {}

                override fun onFirstBtnClick() {
                    mainActivity.doNavigate(MainActivity.MainFragment.ProdDLayerA)
                    if (isTitleClicked) { // 타이틀을 누르고 있었는지 확인
                        Func.logOut(requireContext())
                    }
                }

                override fun onSecondBtnClick() {
                    sharedContViewModelA.setMyData(EditPConADataA())
                    mainActivity.doNavigate(MainActivity.MainFragment.EditPConA)
                }

            })
        }

        // Expects the toolbar's first child to be a FrameLayout whose first child is the title
        // view. Any other layout makes this cast throw.
        val toolBarTitle = binding.toolbarLayout.getChildAt(0) as FrameLayout
        toolBarTitle.getChildAt(0).setOnTouchListener { v, event ->
            v.performClick() // 터치 인식
            if (event.action == MotionEvent.ACTION_DOWN ||
                event.action == MotionEvent.ACTION_MOVE
            ) {
                isTitleClicked = true
            } else {
                isTitleClicked = false
            }
            Func.log(
                this@ProdConA.localClassName,
                "toolBarTitle.setOnTouchListener, isTitleClicked : $isTitleClicked, event.action : ${event.action}"
            )
            // Returning true consumes the gesture, so later MOVE and UP events also reach this
            // listener. UP or CANCEL then resets the flag to false.
            return@setOnTouchListener true
        }
    }


    /**
     * The flag is cleared before navigating, so later init calls do not redirect again until
     * onDestroy sets it back.
     */
    private fun firstStart() {
        if (Global.isFirstStart) {
            Global.isFirstStart = false
            mainActivity.doNavigate(MainActivity.MainFragment.EditCmraA)
        }
    }

    private fun initDataBinding() {
        binding.listData = this
        binding.lifecycleOwner = this
        _selectedTypeData.value = TypeData(type = 0, typeNm = "전체")
    }

    /**
     * Requests the whole list with mode B01 and no search parameters. On success it rebuilds the
     * grid. If the shared data has fromEditPConAWithUpdate set, it also resets the category to
     * "전체" and opens ProdConB with the edited item. Every call creates its own ResViewModel and
     * observer.
     */
    private fun setContentDataInDB() {
        ResViewModel().apply {
            val getData = responseDataA

            val map = HashMap<String, String>()
            map["mode"] = Mode.B01.name
            map["CeAmb"] = Sson.CeAmb(requireContext()).toString()

            execRetrofit(
                Service.requestPOSTinFuncA(requireActivity(), mService, map),
                binding.progressIndicatorA,
            )

            getData.observe(this@ProdConA) {
                if (it.isSuccess) {
                    val getAData = Service.parseDataList(
                        result = it,
                        clazz = ProdConADataA::class.java
                    )

                    // 리스트에 데이터를 받아서 입력
                    mProdConADataBList = arrayListOf()
                    mProdConADataBList.addAll(Func.prodDataAtoDataB(getAData))
                    initAdapter()

                    if (sharedContViewModelA.getMyData.value?.fromEditPConAWithUpdate == true ) {
                        // 컨텐츠를 수정하면 전체로 바꾸고 해당 컨텐츠로 이동
                        _selectedTypeData.value = TypeData(type = 0, typeNm = "전체")

                        // When the shared indx is 0, the newest item is the one with the largest
                        // indx. For indx values [3, 7, 5], mostNewIndx becomes 7 and indexPosition
                        // becomes 1. If several items share that indx, the last one wins, because
                        // the loop does not break.
                        var mostNewIndx = 0
                        var indexPosition = -1

                        if (sharedContViewModelA.getMyData.value?.indx == 0) {
                            for (pCDB in mProdConADataBList) { // 가장 최근 컨텐츠 찾기
                                if (mostNewIndx < pCDB.indx) mostNewIndx = pCDB.indx
                            }
                            for ((i, getProdCon) in mProdConADataBList.withIndex()) {
                                if (mostNewIndx == getProdCon.indx) indexPosition = i
                            }
                        } else {
                            // Otherwise the item whose indx equals the shared indx is chosen. If
                            // none matches, indexPosition stays -1 and no navigation happens.
                            for ((i, getProdCon) in mProdConADataBList.withIndex()) {
                                if (getProdCon.indx == sharedContViewModelA.getMyData.value?.indx) indexPosition = i
                            }
                        }

                        if (indexPosition != -1) {
                            // B로 데이터 전달
                            sharedContViewModelB.setMyData(mProdConADataBList[indexPosition])
                            mainActivity.doNavigate(MainActivity.MainFragment.ProdConB)
                        }
                    }
                    // 종료
                    binding.progressIndicatorA.visibility = View.GONE
                } else {
                    Service.sendErrorMessage(mDialog, plm)
                }
            }
        }
    }

    // 리사이클러뷰 초기화
    private fun initAdapter() {

        var screenWidth = 0

        // 그리드 레이아웃 설정
        binding.contentsRecyclerview.layoutManager = GridLayoutManager(requireActivity(), 2) // 2개씩 배열
        // The item spacing is the screen width divided by 80, using integer division. For example,
        // 1080 gives 13.
        screenWidth = Func.displaySize(requireActivity(), false)
        var spaceDivision = 80

        spaceDivision = screenWidth/spaceDivision // itemdecoration 스페이스 나누기

        // 통일성 있는 사이즈를 위한 아이템 데코레이션 설정
        if (binding.contentsRecyclerview.itemDecorationCount==1) {
            // Removing the single existing decoration keeps repeated calls from stacking spacing.
            // The new decoration receives the current list size and a span count of 2.
            binding.contentsRecyclerview.removeItemDecorationAt(0)
        }

        binding.contentsRecyclerview.addItemDecoration(
            Func.GridSpaceDecorationA(
                requireActivity(),
                mProdConADataBList.size,
                spaceDivision,
                2
            )
        )

        // 리사이클러뷰 설정
        mAdapter = ProdConAContentsListAdapter()
        // A new adapter is created on every reload and given the same list instance that the click
        // handlers read.
        binding.contentsRecyclerview.adapter = mAdapter
        mAdapter.submitList(mProdConADataBList)

        // 리사이클러뷰 클릭 이벤트
        mAdapter.setOnClickListener(object: ProdConAContentsListAdapter.SetOnClickListener{
            override fun onClick(position: Int) {
                // Clicks use the adapter position to read mProdConADataBList as it is at click
                // time.
                sharedContViewModelB.setMyData(mProdConADataBList[position])
                mainActivity.doNavigate(MainActivity.MainFragment.ProdConB)
            }

            override fun onEditClick(position: Int) {
                setSharedData(mProdConADataBList[position])
                mainActivity.doNavigate(MainActivity.MainFragment.EditPConA)
            }

            // A long click asks to toggle the item's dLayer flag, passing its current value and
            // the item's indx.
            override fun onLongClick(position: Int) {
                updateDLayerInDB(
                    position,
                    mProdConADataBList[position].indx,
                    mProdConADataBList[position].dLayer
                )
            }
        })
    }

    private fun updateDLayerInDB(position: Int, indx: Int?,  currentDLayer: Boolean) {
        val title: String
        val content: String

        // dType 값에 따라 다이얼로그 내용 설정
        val dType : Int = if (currentDLayer) 2 else 1
        // dType is 2 when the flag is currently on, so the request is a cancel. It is 1 when the
        // flag is off, so the request is a register. The same value picks the dialog text and is
        // sent as DType.
        when (dType) {
            1 -> {
                title = "상위설정 등록확인"
                content = "해당 컨텐츠를 상위설정으로 등록하시겠습니까?"
            }

            2 -> {
                title = "상위설정 취소확인"
                content = "상위설정 등록을 취소하시겠습니까?"
            }

            else -> {
                title = ""
                content = ""
            }
        }

        mDialog.showConfirmationDialog(title, content)
        mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener{
            override fun positiveButtonClickListener() {
                ResViewModel().apply {

                    val getResponse = responseDataA

                    val map = HashMap<String, String>()
                    // Sends mode C101 with DType and the item's Indx. Nothing happens until the
                    // user confirms the dialog.
                    map["mode"] = Mode.C101.name
                    map["DType"] = dType.toString()
                    map["Indx"] = indx.toString()

                    plm.startLoading(true)
                    execRetrofit(
                        Service.requestPOSTinProcA(requireActivity(), mService, map),
                        plm = plm
                    )

                    getResponse.observe(this@ProdConA) {
                        if (it.isSuccess) {
                            plm.endLoading()
                            // 서버에서 성공적으로 데이터를 업데이트 한 후 로컬 데이터 업데이트
                            mProdConADataBList[position].dLayer = !currentDLayer

                            // RecyclerView에서 해당 아이템의 UI 업데이트
                            mAdapter.notifyItemChanged(position)
                        } else {
                            Service.sendErrorMessage(mDialog, plm)
                        }
                    }
                }
            }

            override fun negativeButtonClickListener() {}

        })
    }

    private fun setSharedData(data: ProdConADataB) {
        // Copies the item into the edit form's shared data. typeA and typeB pass only the type
        // ids, and isEditMode with the title "내용 수정" marks this as an edit of an existing item.
        sharedContViewModelA.setMyData(EditPConADataA(
            pictureList = data.amgDataList,
            indx = data.indx,
            typeA = data.typeA.type,
            typeB = data.typeB.type,
            cont = data.cont,
            tagA = data.tagA,
            dLayer = data.dLayer,
            dOpen =  data.dOpen,
            title = "내용 수정",
            isEditMode = true,
        ))
    }

    override fun onClick(view: View) {
        // The search button runs a search. The category button opens the bottom sheet with
        // categoryLauncher, and its result is handled by the callback in initRegister.
        if (view == binding.searchBtn) {
            searchContentsInDB()
        } else if (view == binding.category) {
            Func.showCategoryBottomSheet(
                requireActivity(),
                categoryLauncher,
                ModalType.Two
            )
        }
    }

    // 검색 버튼
    val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Only the keyboard's search action starts a search and hides the keyboard. Other
            // actions return false so the system handles them.
            searchContentsInDB() // 컨텐츠 검색
            Func.hideKeyboard(requireActivity()) //키보드 종료

            true // 이벤트소비
        } else {
            false // 다른 이벤트는 시스템으로 전달
        }
    }


    /**
     * Searches with mode B02. For category type 3 and search text "abc", the request carries
     * TypeAB = "3" and TextA = "abc". Unlike setContentDataInDB, it does not check the shared edit
     * flags or navigate.
     */
    private fun searchContentsInDB() {

        ResViewModel().apply {
            val getData = responseDataA

            var category = "0"
            if (selectedTypeData.value != null) {
                category = selectedTypeData.value!!.type.toString()
            }

            val map = HashMap<String, String>()
            map["mode"] = Mode.B02.name
            map["CeAmb"] = Sson.CeAmb(requireContext()).toString()
            map["TypeAB"] = category
            map["TextA"] = binding.searchText.text.toString()

            execRetrofit(
                Service.requestPOSTinFuncA(requireActivity(), mService, map),
                binding.progressIndicatorA
            )
            getData.observe(this@ProdConA) {
                if (it.isSuccess) {
                    val getAData = Service.parseDataList(
                        result = it,
                        clazz = ProdConADataA::class.java,
                    )

                    // 리스트에 데이터를 받아서 입력
                    mProdConADataBList = arrayListOf()
                    mProdConADataBList.addAll(Func.prodDataAtoDataB(getAData))
                    initAdapter()

                    // 종료
                    binding.progressIndicatorA.visibility = View.GONE
                } else {
                    Service.sendErrorMessage(mDialog, plm)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting the flag back to true means the next time this fragment is created, its init
        // redirects to EditCmraA again.
        Global.isFirstStart = true
    }

}
