/*
 * Base fragment that lazily exposes the service, a dialog, the hosting MainActivity and its
 * loader. On view creation it runs initAppBar, then init, then registers with MainActivity so that
 * onAnimationEnd reaches the subclass.
 */
package com.ixdetec.gcc_admin.util.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.ixdetec.gcc_admin.main.MainActivity
import com.ixdetec.gcc_admin.util.retrofit.Service

abstract class FragmentA: Fragment() {

    val localClassName: String by lazy { this.javaClass.simpleName }
    val mService by lazy { Service.service }
    val mDialog by lazy { CommonDialog(requireActivity()) }
    /**
     * Casts on first use, which happens in onViewCreated, so the host activity must be
     * MainActivity.
     */
    val mainActivity by lazy { requireActivity() as MainActivity }
    val plm : PercentageLoaderManager by lazy { mainActivity.plm }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAppBar()
        init()
        mainSetShowFragmentListener()
    }

    abstract fun initAppBar()
    abstract fun init()

    private fun mainSetShowFragmentListener() {
        mainActivity.setShowFragmentListener(object : MainActivity.ShowFragmentListener {
            override fun onAnimationEnd() {
                this@FragmentA.onAnimationEnd()
            }
        })
    }
    /**
     * Does nothing unless overridden.
     */
    open fun onAnimationEnd() {}

}
