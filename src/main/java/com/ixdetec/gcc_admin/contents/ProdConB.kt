/*
 * Shows the detail of one content item received from a shared view model, with its image list, an
 * edit button and two switches, dLayer and dOpen. Each value from sharedContViewModelB.getMyData
 * is stored in _mProdConADataB, whose observer sets the switches, and is also kept in firstData.
 * Flipping a switch opens a confirmation dialog. Confirming posts the change to the server and
 * flips the flag in the model on success, while cancelling or failing republishes a copy so the
 * observer sets the switch back. The edit button copies the current data into sharedContViewModelA
 * before navigating. onDestroy resets that edit data when the shown data differs from firstData.
 */
package com.ixdetec.gcc_admin.contents

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixdetec.gcc_admin.contents.adapter.ProdConBImageListAdapter
import com.ixdetec.gcc_admin.contents.data.AmgData
import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.databinding.ProdConBFragmentBinding
import com.ixdetec.gcc_admin.edit.data.EditPConADataA
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.response.ResViewModel
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelA
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelB
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import com.ixdetec.gcc_admin.util.view.FragmentA
import com.ixdetec.gcc_admin.util.view.autoCleared

class ProdConB : FragmentA(), View.OnClickListener {

    // data binding
    private var binding by autoCleared<ProdConBFragmentBinding>()

    // image list
    lateinit var mAdapter: ProdConBImageListAdapter
    /**
     * Holds the last value received from getMyData, which toggles never change; onDestroy compares
     * the current model against it.
     */
    lateinit var firstData: ProdConADataB
    /**
     * Only this class writes the value, and every write, even an unchanged copy, makes the
     * observer in initDataBinding set both switches again.
     */
    private val _mProdConADataB = MutableLiveData<ProdConADataB>()
    val mProdConADataB: LiveData<ProdConADataB> get() {return _mProdConADataB}

    /**
     * Launches ProdConC for a tapped image; the result callback is empty, so whatever that screen
     * returns is ignored.
     */
    private lateinit var imageLauncher: ActivityResultLauncher<Intent>

    // app bar
    private var mCustomAppbar : CustomAppBar? = null

    // view model
    private val sharedContViewModelA: SharedContViewModelA by activityViewModels()
    private val sharedContViewModelB: SharedContViewModelB by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProdConBFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initDataBinding must run before initSharedViewModel so the switch observer is in place
     * before the first value is set.
     */
    override fun init() {
        initDataBinding()
        initSharedViewModel()
        initLauncher()
    }

    override fun initAppBar() {
        mCustomAppbar = CustomAppBar(fragment = this, toolbarLayout = binding.toolbarLayout,
            title = "상세내용", type = ActivityType.BackButton)
    }


    private fun initDataBinding() {
        binding.lifecycleOwner = this
        // Gives the layout's binding expressions access to this fragment and its members.
        binding.prodConBData = this

        // Setting isChecked from the stored flags is what undoes a user's flip. A plain copy() of
        // the value is enough to put a switch back to the stored state.
        mProdConADataB.observe(viewLifecycleOwner) {
            binding.dLayer.isChecked = it.dLayer
            binding.dOpen.isChecked = it.dOpen
        }
    }

    private fun initLauncher() {
        imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    /**
     *  이미지 리스트 어댑터 초기화
     */
    private fun initAdapter(imgList: List<AmgData>?) {

        // 이미지 리스트 초기화
        binding.imageRecyclerview.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // A new adapter is made on each getMyData emission and replaces the previous one on the
        // RecyclerView.
        mAdapter = ProdConBImageListAdapter()
        binding.imageRecyclerview.adapter = mAdapter
        mAdapter.submitList(imgList)

        // recyclerview item click
        mAdapter.setOnClickListener(object : ProdConBImageListAdapter.SetOnClickListener{
            override fun onClick(imageView: ImageView, position: Int) {

                // The position indexes the current model's amgDataList, which is the list
                // submitted to the adapter. Nothing launches if the model, the list or the item's
                // amgNmO is null. The image name and the view's transition name go to ProdConC as
                // extras.
                mProdConADataB.value?.amgDataList?.get(position)?.amgNmO?.let { img ->
                    val intent = Intent(requireContext(), ProdConC::class.java)
                    intent.putExtra("Picture", img)
                    intent.putExtra("TransitionName", imageView.getTransitionName())
                    imageLauncher.launch(intent)
                }
            }
        })
    }

    /**
     * shared view model 초기화
     */
    private fun initSharedViewModel() {
        // getData 옵저빙
        sharedContViewModelB.getMyData.observe(viewLifecycleOwner) { data ->
            Func.log(localClassName, "pictureViewModel, data : $data")

            // firstData is replaced on every emission, so the baseline for onDestroy is the latest
            // value from the shared model.
            _mProdConADataB.value = data
            firstData = data

            // edit 접근 제한
            if (data.ceCust == Sson.CeCust(requireContext()))
                // Edit is shown only when the item's ceCust equals the value from Sson.CeCust for
                // this context.
                binding.editBtn.visibility = View.VISIBLE
            else
                binding.editBtn.visibility = View.GONE


            // 이미지 리스트 어댑터 초기화
            initAdapter(data.amgDataList)
        }
    }
    /**
     * Maps the detail model to edit data with the title fixed and isEditMode true; typeA and typeB
     * are passed as their type values. A null argument leaves sharedContViewModelA unchanged.
     */
    private fun setSharedData(data: ProdConADataB?) {
        data?.let { data ->

            sharedContViewModelA.setMyData(
                EditPConADataA(
                    pictureList = data.amgDataList,
                    indx = data.indx,
                    typeA = data.typeA.type,
                    typeB = data.typeB.type,
                    cont = data.cont,
                    tagA = data.tagA,
                    dLayer = data.dLayer,
                    dOpen = data.dOpen,
                    title = "내용 수정",
                    isEditMode = true
                )
            )

        }
    }

    override fun onClick(v: View?) {

        // Clicks are told apart by comparing the view with the bound editBtn, dLayer and dOpen
        // instances.
        if (v == binding.editBtn) {
            // The shared edit data must be set before navigating, so the edit screen finds it with
            // isEditMode on. If no data has loaded, nothing is set.
            setSharedData(mProdConADataB.value)
            mainActivity.doNavigate(MainActivity.MainFragment.EditPConA)

        } else if (v == binding.dLayer) {

            // isChecked already holds the state the user just chose. Turning the switch on gives
            // dType 1 (register), and turning it off gives 2 (cancel).
            val dType = if (binding.dLayer.isChecked) 1 else 2 // 1:껐다 켬, 2:켰다 끈다

            // dType 1일때: 상위설정 등록, 2일때: 상위설정 등록 취소
            var title = ""
            var msg = ""
            when (dType) {
                1-> {
                    title = "상위설정 등록"
                    msg = "상위설정에 등록하시겠습니까?."
                }
                2-> {
                    title = "등록 취소"
                    msg ="상위설정 등록을 취소하시겠습니까?"
                }
            }

            // The listener is set after the dialog is shown, and each click replaces the previous
            // listener on the shared mDialog.
            mDialog.showConfirmationDialog(title, msg)
            mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener{
                override fun positiveButtonClickListener() {
                    updateDLayerInDB(mProdConADataB.value?.indx, dType)
                }
                override fun negativeButtonClickListener() {
                    // Republishes an equal copy so the observer restores dLayer to the stored
                    // value. For example, the model holds false and the user turned the switch on,
                    // so it goes back off.
                    _mProdConADataB.value = _mProdConADataB.value?.copy()
                }
            })

        } else if (v == binding.dOpen) {

            val dType = if (binding.dOpen.isChecked) 1 else 2 // 1:껐다 켬, 2:켰다 끈다

            // dType 1일때: 오픈, 2일때: 오픈 취소
            var title = ""
            var msg = ""
            when (dType) {
                1-> {
                    title = "컨텐츠 오픈"
                    msg = "해당 컨텐츠를 오픈하시겠습니까?."
                }
                2-> {
                    title = "컨텐츠 오픈 취소"
                    msg = "해당 컨텐츠의 오픈을 취소하시겠습니까?."
                }
            }
            mDialog.showConfirmationDialog(title, msg)
            mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener{
                override fun positiveButtonClickListener() {
                    updateDOpenInDB(mProdConADataB.value?.indx, dType)
                }
                override fun negativeButtonClickListener() {
                    _mProdConADataB.value = _mProdConADataB.value?.copy()
                }
            })

        }
    }

    private fun updateDLayerInDB(indx: Int?, dType: Int) {

        // A fresh ResViewModel is made per request, and its responseDataA is observed with the
        // fragment as lifecycle owner.
        val model = ResViewModel()
        val responseDataA = model.responseDataA
        // The server request carries mode C101, the dType chosen from the switch and the item's
        // indx as strings.
        val paramsForPOST: MutableMap<String, String> = mutableMapOf(
            Pair("mode", "C101"),
            Pair("DType", dType.toString()),
            Pair("Indx", indx.toString())
        )
        // The loading indicator is ended by endLoading on success. On failure plm is handed to
        // sendErrorMessage.
        plm.startLoading(true)
        model.execRetrofit(Service.requestPOSTinProcA(requireActivity(), mService, paramsForPOST), plm = plm)

        responseDataA.observe(this) {
            if (it.isSuccess) {
                var title = ""
                var msg = ""
                when(dType) {
                    1-> {
                        title = "등록 성공"
                        msg = "상위설정에 등록했습니다."
                    }
                    2-> {
                        title = "등록 취소"
                        msg = "상위설정 등록을 취소했습니다."
                    }
                }
                // Cached data is cleared only after a successful update.
                Func.clearCacheData(requireContext())
                plm.endLoading()
                mDialog.showOkDialog(title, msg)
                mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener{
                    override fun okButtonClickListener() {}
                })
                // Toggles the stored flag rather than setting it from dType. With dLayer false and
                // dType 1, success stores true, which matches the switch the user turned on.
                _mProdConADataB.value = mProdConADataB.value?.let { data ->
                    data.copy(dLayer = !data.dLayer)
                }

            } else {
                Service.sendErrorMessage(mDialog, plm)
                // The model is unchanged, so a copy puts the switch back as cancel does.
                _mProdConADataB.value = _mProdConADataB.value?.copy()
            }
        }
    }

    /**
     * Follows the same request, dialog and revert flow as updateDLayerInDB, but with mode B102,
     * and it changes dOpen.
     */
    private fun updateDOpenInDB(indx: Int?, dType: Int) {

        val model = ResViewModel()
        val responseDataA = model.responseDataA
        val paramsForPOST: MutableMap<String, String> = mutableMapOf(
            Pair("mode", "B102"),
            Pair("DType", dType.toString()),
            Pair("Indx", indx.toString())
        )
        plm.startLoading(true)
        model.execRetrofit(Service.requestPOSTinProcA(requireActivity(), mService, paramsForPOST), plm = plm)

        responseDataA.observe(this) {
            if (it.isSuccess) {
                var title = ""
                var msg = ""
                when(dType) {
                    1-> {
                        title = "컨텐츠 오픈"
                        msg = "컨텐츠를 오픈했습니다."
                    }
                    2-> {
                        title = "컨텐츠 오픈 취소"
                        msg = "컨텐츠의 오픈을 취소했습니다."
                    }
                }
                Func.clearCacheData(requireContext())
                plm.endLoading()
                mDialog.showOkDialog(title, msg)
                mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener{
                    override fun okButtonClickListener() {}
                })
                // Toggles dOpen in the same way. The !! reads the value checked just before on the
                // same line.
                _mProdConADataB.value = mProdConADataB.value?.copy(dOpen = !mProdConADataB.value!!.dOpen)

            } else {
                Service.sendErrorMessage(mDialog, plm)
                _mProdConADataB.value = _mProdConADataB.value?.copy()
            }
        }
    }

    /**
     * Each field listed is compared with !=, which uses equals, so the image lists are compared
     * element by element. A successful toggle changes dLayer or dOpen and so counts as a change.
     * When the data is unchanged, the edit data in sharedContViewModelA is left as it was.
     */
    override fun onDestroy() {
        super.onDestroy()

        val data = mProdConADataB.value
        if (data == null ||
            firstData.indx != data.indx ||

            firstData.ceAmb != data.ceAmb ||
            firstData.ceCust != data.ceCust ||
            firstData.ceUser != data.ceUser ||

            firstData.cont != data.cont ||
            firstData.tagA != data.tagA ||

            firstData.dateR != data.dateR ||
            firstData.dateT != data.dateT ||

            firstData.typeB != data.typeB ||
            firstData.typeA != data.typeA ||

            firstData.dLayer != data.dLayer ||
            firstData.dOpen != data.dOpen ||
            firstData.noteA != data.noteA ||

            firstData.amgDataList != data.amgDataList) {

            // 데이터가 없거나 변경된 경우 편집 데이터 초기화
            sharedContViewModelA.setMyData(
                EditPConADataA(
                    fromProdConB = true
                )
            )
        }

    }
}
