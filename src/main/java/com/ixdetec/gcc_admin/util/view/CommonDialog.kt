/*
 * Wraps MaterialAlertDialogBuilder to show non-cancelable dialogs in MyDialogTheme: an OK prompt,
 * a confirm or cancel choice, or a single-choice list. Callers register the matching listener
 * through a setter before any button is pressed. Each button lambda reads the listener field at
 * click time, so a listener set after show still receives the click.
 */
package com.ixdetec.gcc_admin.util.view

import android.app.Activity
import com.ixdetec.gcc_admin.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CommonDialog(private val activity: Activity) {
    private lateinit var mOnClickConfirmationListener: OnConfirmationClickListener
    /**
     * Nullable, so an OK press with no listener set does nothing; the two lateinit listeners throw
     * UninitializedPropertyAccessException if a button fires before their setter runs.
     */
    private var mOnClickOkListener: OnOKClickListener? = null
    private lateinit var mOnClickListListener: OnClickListListener
    interface OnConfirmationClickListener {
        fun positiveButtonClickListener()
        fun negativeButtonClickListener()
    }
    interface OnOKClickListener { fun okButtonClickListener() }
    interface OnClickListListener {
        fun listClickListener(item: Item)
        fun positiveButtonClickListener()
        fun negativeButtonClickListener()
    }

    // OK 버튼
    fun showOkDialog(title: String, msg: String, btnNm: String = "확인") {
        MaterialAlertDialogBuilder(activity, R.style.MyDialogTheme).apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(false)
            setPositiveButton(btnNm) { _, _ -> mOnClickOkListener?.okButtonClickListener() }
        }.show()
    }

    // 확인, 취소 버튼
    fun showConfirmationDialog(title: String, msg: String, posBtnNm: String = "확인", negBtnNm: String = "취소") {
        MaterialAlertDialogBuilder(activity, R.style.MyDialogTheme).apply {
            setTitle(title)
            setMessage(msg)
            setCancelable(false)
            setPositiveButton(posBtnNm) { _, _ -> mOnClickConfirmationListener.positiveButtonClickListener() }
            setNegativeButton(negBtnNm) { _, _ -> mOnClickConfirmationListener.negativeButtonClickListener() }
        }.show()
    }

    // 확인, 취소 버튼
    fun showListDialog(title: String, msg: String, items: List<Item>) {
        val item = arrayListOf<String>()
        // Names are copied in order so the index passed back as which maps straight to items.
        items.forEach { aItem -> item.add(aItem.name) }
        MaterialAlertDialogBuilder(activity, R.style.MyDialogTheme).apply {
            setTitle(title)
            setCancelable(false)
            // Index 0 is shown checked, but listClickListener fires only on a tap, so confirming
            // without tapping reports no item.
            setSingleChoiceItems(item.toTypedArray(),0
            ) { _, which ->
                mOnClickListListener.listClickListener(items[which])
            }
            // Neither button passes the chosen item, so only listClickListener tells the caller
            // which one was picked.
            setPositiveButton("확인") { _, _ -> mOnClickListListener.positiveButtonClickListener() }
            setNegativeButton("취소") { _, _ -> mOnClickListListener.negativeButtonClickListener() }
        }.show()
    }

    // Provide listener to listen click action
    fun setOnConfirmationClickListener(onClickListener: OnConfirmationClickListener) {
        mOnClickConfirmationListener = onClickListener
    }
    fun setOnOKClickListener(onClickListener: OnOKClickListener) {
        mOnClickOkListener = onClickListener
    }
    fun setOnClickListListener(onClickListener: OnClickListListener) {
        mOnClickListListener = onClickListener
    }
}
