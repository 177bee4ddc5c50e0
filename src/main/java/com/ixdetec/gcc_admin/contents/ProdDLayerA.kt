/*
 * Shows a two-column grid of content items fetched from a server and lets the user delete an item
 * after confirming. Loading starts once the base fragment reports its animation has ended: the
 * fetched rows are converted, kept in mProdConADataBList and handed to a freshly built adapter. A
 * delete sends a separate request, then reloads the whole list once the user acknowledges the
 * success dialog. A successful delete sets a flag that is checked in onDestroy, so the
 * activity-scoped shared view model is told about the change only when something was actually
 * removed.
 */
package com.ixdetec.gcc_admin.contents

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdetec.gcc_admin.contents.adapter.ProdDLayerAContentsListAdapter
import com.ixdetec.gcc_admin.contents.data.ProdConADataA
import com.ixdetec.gcc_admin.contents.data.ProdConADataB
import com.ixdetec.gcc_admin.databinding.ProdDLayerAFragmentBinding
import com.ixdetec.gcc_admin.edit.data.EditPConADataA
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.response.ResViewModel
import com.ixdetec.gcc_admin.util.sharedViewModel.SharedContViewModelA
import com.ixdetec.gcc_admin.util.view.ActivityType
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.CustomAppBar
import com.ixdetec.gcc_admin.util.view.FragmentA
import com.ixdetec.gcc_admin.util.view.autoCleared

class ProdDLayerA : FragmentA() {

    private var binding by autoCleared<ProdDLayerAFragmentBinding>()
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * can observe what onDestroy posts.
     */
    private val sharedContViewModelA: SharedContViewModelA by activityViewModels()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProdDLayerAFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The first fetch waits for the transition animation instead of starting in init.
     */
    override fun onAnimationEnd() {
        setDLayerDataInDB()
    }

    override fun init() {
        initDataBinding()
    }

    private fun initDataBinding() {
        binding.lifecycleOwner = this
    }

    /**
     * Must stay the same list that was submitted to the adapter, because the delete handler turns
     * an adapter position into a row by indexing this list.
     */
    lateinit var mProdConADataBList: ArrayList<ProdConADataB>
    fun setDLayerDataInDB() {
        // Each call builds its own ResViewModel, so every fetch, including the reload after a
        // delete, observes a fresh response holder.
        val resModel = ResViewModel()
        val res = resModel.responseDataA
        val params = hashMapOf<String, String>()
        params["mode"] = "C01"
        params["CeAmb"] = Sson.CeAmb(requireContext()).toString()
        resModel.execRetrofit(
            Service.requestPOSTinFuncA(requireActivity(), mService, params),
            binding.progressIndicatorA
        )
        // Only a successful result is handled here; on failure the list and adapter are left as
        // they were.
        res.observe(this) { result ->
            if (result.isSuccess) {
                val list = Service.parseDataList(result, ProdConADataA::class.java)
                mProdConADataBList = ArrayList()
                mProdConADataBList.addAll(Func.prodDataAtoDataB(list))
                initAdapter(mProdConADataBList)
                binding.progressIndicatorA.visibility = View.GONE
            }
        }
    }

    private lateinit var mCustomAppbar: CustomAppBar
    override fun initAppBar() {
        mCustomAppbar = CustomAppBar(this, binding.toolbarLayout, "상위 설정", ActivityType.BackButton)
    }

    private lateinit var mAdapter: ProdDLayerAContentsListAdapter
    private fun initAdapter(adapterList: ArrayList<ProdConADataB>) {
        // The span count 2 must match the span passed to the spacing decoration below.
        val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
        binding.rankingRecyclerview.layoutManager = gridLayoutManager
        val recyclerSize = Func.displaySize(requireActivity(), false)
        // Integer division sets the gap to one eightieth of the measured size, e.g. 1080 gives 13.
        val space: Int = recyclerSize/80
        // A reload calls initAdapter again, so an earlier spacing decoration is removed first to
        // keep gaps from stacking.
        if(binding.rankingRecyclerview.itemDecorationCount == 1) {
            binding.rankingRecyclerview.removeItemDecorationAt(0)
        }
        binding.rankingRecyclerview.addItemDecoration(Func.GridSpaceDecorationA(requireActivity(), adapterList.size, space, 2))
        // The adapter is recreated on every load rather than receiving a new list.
        mAdapter = ProdDLayerAContentsListAdapter()
        binding.rankingRecyclerview.adapter = mAdapter
        mAdapter.submitList(adapterList)
        mAdapter.setOnClickListener(object : ProdDLayerAContentsListAdapter.SetOnClickListener {
            override fun onClick(position: Int) {

            }

            override fun onEditClick(position: Int) {
                // The confirmation listener is attached after the dialog is shown and captures
                // this click's position.
                mDialog.showConfirmationDialog("삭제 확인", "정말 삭제하시겠습니까?")

                mDialog.setOnConfirmationClickListener(object : CommonDialog.OnConfirmationClickListener {
                    override fun positiveButtonClickListener() {
                        // Sends the server-side index of the row, not the grid position.
                        deleteDataInDB(mProdConADataBList[position].indx)
                    }

                    override fun negativeButtonClickListener() {

                    }

                })
            }

        })
    }

    fun deleteDataInDB(indx : Int) {
        val resModel = ResViewModel()
        val res = resModel.responseDataA
        val params = hashMapOf<String, String>()
        params["mode"] = "C101"
        params["DType"] = "2"
        params["Indx"] = indx.toString()
        // Loading is shown here and ended on success, or passed to sendErrorMessage on failure.
        plm.startLoading(true)
        resModel.execRetrofit(
            Service.requestPOSTinProcA(requireActivity(), mService, params),
            null,
            plm
        )
        res.observe(this) { result ->
            if (result.isSuccess) {
                // Records that the shared data changed so onDestroy notifies the other screens.
                isUpdate = true
                plm.endLoading()
                mDialog.showOkDialog("삭제 완료", "성공적으로 삭제했습니다.")
                mDialog.setOnOKClickListener(object : CommonDialog.OnOKClickListener {
                    override fun okButtonClickListener() {
                        // The list is fetched again only after the user dismisses the success
                        // dialog.
                        setDLayerDataInDB()
                    }

                })
            } else {
                Service.sendErrorMessage(mDialog, plm)
            }
        }
    }

    /**
     * Stays false unless a delete succeeds.
     */
    var isUpdate = false
    override fun onDestroy() {
        super.onDestroy()
        // Tell the shared view model that the content list was changed here
        if (isUpdate) {
            sharedContViewModelA.setMyData(EditPConADataA(fromDLayerA = true))
        }
    }
}
