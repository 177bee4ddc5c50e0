/*
 * Shows a bottom-anchored activity listing categories from Global and returns the tapped one to
 * its caller as an activity result. After binding the layout, init sizes the window, reads the
 * requested ModalType from the intent, picks the lists and builds one or two RecyclerViews. Every
 * tap goes through clickAction, which notifies any registered SetOnClickListener, puts the item as
 * Gson JSON plus a Type into the result intent, and finishes.
 */
package com.ixdetec.gcc_admin.util.view

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdetec.gcc_admin.R
import com.ixdetec.gcc_admin.databinding.CategoryBottomSheetBinding
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.data.TypeData
import com.ixdetec.gcc_cust.util.adapter.CategoryAdapter
import com.google.gson.Gson
import java.util.ArrayList

/*
    CategoryBottomSheet
    - category_bottom_sheet.xml
*/
class CategoryBottomSheet : AppCompatActivity(), View.OnClickListener {
    interface SetOnClickListener { fun onClick(position: Int) }
    lateinit var binding: CategoryBottomSheetBinding
    lateinit var mSetOnClickListener: SetOnClickListener

    private var mType = ModalType.CategoryA
    private lateinit var selectedData: ArrayList<TypeData>
    private lateinit var dataA: ArrayList<TypeData>
    private lateinit var dataB: ArrayList<TypeData>

    private lateinit var mAdapterA: CategoryAdapter
    private lateinit var mAdapterB: CategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.category_bottom_sheet)
        init()
    }

    private fun init() {
        // Order matters: setCategoryData fills mType and the lateinit lists that initRecyclerview
        // and initSecondLayout read, so running those first throws
        // UninitializedPropertyAccessException.
        setSheetSize()
        initDataBinding(); setCategoryData()
        initRecyclerview(); initSecondLayout()
    }

    private fun initDataBinding() {
        binding.setCategoryBottomSheetData(this)
    }

    private fun setSheetSize() {
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        // The sheet takes 75% of the size Func.displaySize reports, truncated by toInt, e.g. 2000
        // gives 1500.
        params.height = (Func.displaySize(this, true) * 0.75).toInt()
        window.attributes = params
        window.setGravity(Gravity.BOTTOM)
    }

    private fun setCategoryData() {
        // A missing Type extra falls back to CategoryA; the cast assumes any extra that is present
        // is a ModalType.
        mType = (intent.getSerializableExtra("Type") ?: ModalType.CategoryA) as ModalType
        dataA = Global.typeAList; dataB = Global.typeBList
        // For CategoryA or CategoryB the all-categories text is hidden and the title set; any
        // other mode, such as Two, keeps that text and shows Global.typeAList in the first list.
        selectedData = when (mType) {
            ModalType.CategoryA -> { binding.allCategoryTxt.visibility = View.GONE; binding.categoryTitleA.text = "제품 카테고리"; Global.typeAList }
            ModalType.CategoryB -> { binding.allCategoryTxt.visibility = View.GONE; binding.categoryTitleA.text = "업종 카테고리"; Global.typeBList }
            else -> Global.typeAList
        }
    }

    private fun initSecondLayout() {
        if (mType == ModalType.Two) {
            binding.categoryBLayout.visibility = View.VISIBLE
            binding.categoryRecyclerviewB.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // Drops a decoration left from an earlier call so spacing does not stack if this runs
            // again on the same view.
            if (binding.categoryRecyclerviewB.itemDecorationCount == 1) binding.categoryRecyclerviewB.removeItemDecorationAt(0)
            binding.categoryRecyclerviewB.addItemDecoration(Func.VerticalSpaceDecoration(this,dataB.size, 0))
            mAdapterB = CategoryAdapter()
            binding.categoryRecyclerviewB.adapter = mAdapterB; mAdapterB.submitList(dataB)
            mAdapterB.setOnClickListener(object : CategoryAdapter.SetOnClickListener {
                override fun onClick(position: Int) {
                    clickAction(position, dataB[position], ModalType.CategoryB)
                }
            })
        } else binding.categoryBLayout.visibility = View.GONE
    }

    private fun initRecyclerview() {
        binding.categoryRecyclerviewA.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapterA = CategoryAdapter()
        binding.categoryRecyclerviewA.adapter = mAdapterA; mAdapterA.submitList(selectedData)
        mAdapterA.setOnClickListener(object : CategoryAdapter.SetOnClickListener {
            override fun onClick(position: Int) {
                // In Two mode the first list stands for CategoryA, so the result names that list
                // rather than the mode; otherwise the mode itself is sent.
                clickAction(position, selectedData[position], if (mType == ModalType.Two) ModalType.CategoryA else mType)
            }
        })
    }

    private fun clickAction(position: Int, data: TypeData, type: ModalType = mType) {
        // The in-process listener is optional and runs before the result is set; position is the
        // index within whichever list was tapped.
        if (::mSetOnClickListener.isInitialized) mSetOnClickListener.onClick(position)
        val intent = Intent()
        intent.putExtra("SelectedCategoryData", Gson().toJson(data))
        // The Type is that of the list tapped; the "all" row gives the sheet's mode.
        intent.putExtra("Type", type)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun setOnClickListener(listener: SetOnClickListener) {
        mSetOnClickListener = listener
    }

    override fun finish() {
        super.finish()
        // Runs on every call to finish, including the one in clickAction, so the exit animation
        // follows each close.
        overridePendingTransition(R.anim.exit_none, R.anim.modal_exit)
    }

    override fun onClick(view: View?) {
        when (view) {
            // Position 0 and a TypeData built with 0 stand for the all-categories choice, not for
            // a row of either list.
            binding.allCategoryTxt -> { clickAction(0, TypeData(0,"전체")) }
        }
    }
}
