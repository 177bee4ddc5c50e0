/*
 * Shows a circular progress indicator held in a layout while work runs, and blocks touches on the
 * activity window until loading ends. startLoading resets and shows the indicator, sets
 * Global.loading and adds FLAG_NOT_TOUCHABLE. updateProgress advances the indicator by a fixed
 * step, and updateEndProgress fills it, waits, then calls endLoading and the one-shot end
 * callback. endLoading undoes what startLoading set, so each start needs a matching end or the
 * window stays untouchable.
 */
package com.ixdetec.gcc_admin.util.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PercentageLoaderManager(private val activity: Activity
                              , private val lifecycleOwner: LifecycleOwner
                              , private val progressIndicatorALayout: ViewGroup) {

    private var mLoadingListener: LoadingListener? = null
    private var mLoadingSize = 0
    var mUpdateEndCallBackListener: UpdateEndCallBackListener? = null

    /**
     * Resolved on first use from the layout's first child, which must be a
     * CircularProgressIndicator or the cast throws.
     */
    private val progressIndicatorA: CircularProgressIndicator by lazy {
        progressIndicatorALayout.getChildAt(0) as CircularProgressIndicator
    }

    interface LoadingListener {
        fun onLoadingStart()
        fun onLoadingEnd()
    }

    interface UpdateEndCallBackListener {
        fun executeAfterDelay()
    }

    companion object {
        fun newInstance(activity: Activity
                        , lifecycleOwner: LifecycleOwner
                        , progressIndicatorALayout: ViewGroup) : PercentageLoaderManager
        = PercentageLoaderManager(activity = activity, lifecycleOwner = lifecycleOwner, progressIndicatorALayout = progressIndicatorALayout)
    }

    fun setOnUpdateEndCallBackListener(updateEndCallBackListener: UpdateEndCallBackListener) {
        mUpdateEndCallBackListener = updateEndCallBackListener
    }

    fun setLoadingListener(loadingListener: LoadingListener) {
        mLoadingListener = loadingListener
    }

    /**
     * This is the step each updateProgress call adds; a step of zero makes updateProgress end
     * loading instead of advancing.
     */
    fun setLoadingSize(loadingSize: Int) {
        mLoadingSize = loadingSize
    }

    fun updateProgress() {
        activity.runOnUiThread {
            if (mLoadingSize != 0) {
                // Adds the step to the current progress, so a step of 25 moves the bar from 0 to
                // 25, 50, 75 and 100 over four calls.
                progressIndicatorA.setProgressCompat(progressIndicatorA.progress + mLoadingSize, true)
            }
            else {
                endLoading()
            }
        }
    }

    fun updateEndProgress() {
        val maxProgress = 100
        progressIndicatorA.setProgressCompat(maxProgress, true)

        // The coroutine runs in the lifecycle's scope, so if the owner is destroyed during the 100
        // ms wait, neither endLoading nor the callback runs.
        lifecycleOwner.lifecycleScope.launch {
            delay(100)

            withContext( Dispatchers.Main) {

                endLoading()

                if (mUpdateEndCallBackListener != null) {
                    mUpdateEndCallBackListener!!.executeAfterDelay()
                }

                // Cleared after firing, so a callback serves one updateEndProgress and must be set
                // again for the next.
                mUpdateEndCallBackListener = null
            }
        }
    }


    fun startLoading(indeterminate: Boolean) {
        activity.runOnUiThread {
            // Reset before showing, so a reused indicator does not start from the last run's
            // value.
            progressIndicatorA.setProgressCompat(0, false)
            progressIndicatorA.isIndeterminate = indeterminate
            progressIndicatorALayout.visibility = View.VISIBLE
            progressIndicatorA.visibility = View.VISIBLE

            Global.loading = true
            // Touch input stays blocked until endLoading clears this flag.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            Func.log("plm", "2 activity.window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)")
        }
    }

    fun endLoading() {
        activity.runOnUiThread {
            progressIndicatorALayout.visibility = View.GONE
            progressIndicatorA.visibility = View.GONE
            progressIndicatorA.setProgressCompat(0, false)

            Global.loading = false
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            Func.log("plm", "1 activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)")
        }
    }
}
