/*
 * Attaches click handlers and a title to a toolbar view tree whose shape depends on the
 * ActivityType. The constructor reads the FrameLayout at toolbarLayout's child 0 and wires its
 * children so that clicks forward to an optional OnClickListener, which can be supplied later;
 * setTitle writes into the same tree.
 */
package com.ixdetec.gcc_admin.util.view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.fragment.app.Fragment

class CustomAppBar (
    private val fragment: Fragment?,
    private val toolbarLayout: LinearLayout,
    title: String,
    type: ActivityType,
    backType: BackType = BackType.Normal,
    private val act: Activity? = null
) {
    private var mOnClickListener: OnClickListener? = null
    /**
     * Resolved on the first back tap: the fragment's activity if a fragment was given, otherwise
     * act, so at least one of the two must be non-null.
     */
    private val activity by lazy { fragment?.requireActivity() ?: act!! }

    interface OnClickListener {
        fun onBackBtnClick()
        fun onFirstBtnClick()
        fun onSecondBtnClick()
    }

    /**
     * Each branch expects fixed indices: the button box at FrameLayout child 1 holding two
     * buttons, or a single clickable view there for BackAndOneButton; other types only get a
     * title.
     */
    init {
        when(type) {
            ActivityType.BackButton -> {
                setBackButton()
            }
            ActivityType.TwoButton -> {
                val frameLayout = toolbarLayout.getChildAt(0) as FrameLayout
                val buttonBox = frameLayout.getChildAt(1) as LinearLayout
                buttonBox[0].setOnClickListener {
                    mOnClickListener?.onFirstBtnClick()
                }

                buttonBox[1].setOnClickListener {
                    mOnClickListener?.onSecondBtnClick()
                }
            }
            ActivityType.BackAndTwoButton -> {
                setBackButton()

                val frameLayout = toolbarLayout.getChildAt(0) as FrameLayout
                val buttonBox = frameLayout.getChildAt(1) as LinearLayout
                buttonBox[0].setOnClickListener {
                    mOnClickListener?.onFirstBtnClick()
                }

                buttonBox[1].setOnClickListener {
                    mOnClickListener?.onSecondBtnClick()
                }
            }
            ActivityType.BackAndOneButton -> {
                // With BackType.Custom no listener is put on the back view here.
                if (backType != BackType.Custom) setBackButton()
                val frameLayout = toolbarLayout.getChildAt(0) as FrameLayout
                frameLayout.getChildAt(1).setOnClickListener {
                    mOnClickListener?.onFirstBtnClick()
                }
            }
            else -> {}
        }
        setTitle(title)
    }

    private fun setBackButton() {
        val frameLayout = toolbarLayout.getChildAt(0) as FrameLayout
        val view = frameLayout.getChildAt(0) as LinearLayout
        // The listener runs first, then default back handling runs regardless, so onBackBtnClick
        // cannot cancel navigation.
        view.getChildAt(0).setOnClickListener {
            mOnClickListener?.onBackBtnClick()
            activity.onBackPressed()
        }
    }
    fun setTitle(title: String) {
        val frameLayout = toolbarLayout.getChildAt(0) as FrameLayout
        val view = frameLayout.getChildAt(0)
        // Child 0 is either a back-and-title row with the TextView at index 1, or a bare TextView;
        // any other view leaves the title unchanged.
        when(view) {
            is LinearLayout -> (view.getChildAt(1) as TextView).text = title
            is TextView -> view.text = title
        }
    }

    fun setOnClickListener(listener: OnClickListener) {
        // Handlers read this field when clicked, so setting it after construction still takes
        // effect.
        mOnClickListener = listener
    }
}
