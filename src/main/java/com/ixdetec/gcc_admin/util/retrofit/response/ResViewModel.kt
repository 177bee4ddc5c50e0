/*
 * Runs a Retrofit call and exposes its outcome as a Result of JsonArray. execRetrofit passes the
 * call, the private LiveData and any progress widgets to Service.callBack. Observers read the
 * outcome through responseDataA. The class is open so screen view models can extend it.
 */
package com.ixdetec.gcc_admin.util.retrofit.response

import android.widget.ProgressBar

import androidx.lifecycle.ViewModel

import com.ixdetec.gcc_admin.util.retrofit.Service
import com.ixdetec.gcc_admin.util.retrofit.data.ResponseData
import com.ixdetec.gcc_admin.util.view.LiveDataOnMain
import com.ixdetec.gcc_admin.util.view.PercentageLoaderManager
import com.google.gson.JsonArray

import retrofit2.Call

open class ResViewModel : ViewModel() {
    //region - Data 관련
    private val _responseDataA = LiveDataOnMain<Result< JsonArray>>()
    /**
     * Returns the same LiveDataOnMain instance, not a read-only copy.
     */
    val responseDataA: LiveDataOnMain<Result< JsonArray>> get() = this._responseDataA
    //endregion
    fun execRetrofit(
        call: Call<ResponseData>,
        pb : ProgressBar? = null,
        plm : PercentageLoaderManager? = null
    ) {
        // A null pb or plm is passed through as null.
        Service.callBack(call, _responseDataA, pb, plm)
    }

}
