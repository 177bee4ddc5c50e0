/*
 * Declares the Retrofit endpoints and, in the companion, one shared OkHttp client and Retrofit
 * instance with helpers around them. A caller fills a field map and passes it to
 * requestPOSTinFuncA or requestPOSTinProcA, which add the stored Sson session fields. The caller
 * then hands the returned Call to callBack, which runs it asynchronously and posts a Result into a
 * LiveData. The observer turns the JSON into objects with parseDataList or parseData, or shows
 * sendErrorMessage.
 */
package com.ixdetec.gcc_admin.util.retrofit

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.ixdetec.gcc_admin.util.Func
import com.ixdetec.gcc_admin.util.Global
import com.ixdetec.gcc_admin.util.Sson
import com.ixdetec.gcc_admin.util.retrofit.data.ResponseData
import com.ixdetec.gcc_admin.util.view.CommonDialog
import com.ixdetec.gcc_admin.util.view.PercentageLoaderManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface Service {

    /**
     * Sends the map as form-encoded body fields. The ProcA variant below differs only in the
     * script it posts to.
     */
    @FormUrlEncoded
    @POST("FuncA.asp")
    fun requestPOSTinFuncAWithFieldMap(
        @FieldMap fieldMap: Map<String, String>
    ): Call<ResponseData>

    @FormUrlEncoded
    @POST("ProcA.asp")
    fun requestPOSTinProcAWithFieldMap(
        @FieldMap fieldMap: Map<String, String>
    ): Call<ResponseData>

    @GET("FuncA.asp/{mode}")
    fun requestGET(
        @Path("mode") mode: String
    ): Call<ResponseData>

    companion object {
        // This value is in seconds and applies to connect, write and read alike, so a stalled call
        // can take up to two minutes per phase before onFailure runs.
        const val timeOut = 120L
        private val client = with(OkHttpClient().newBuilder()) {
            this.connectTimeout(timeOut, TimeUnit.SECONDS)
            this.writeTimeout(timeOut, TimeUnit.SECONDS)
            this.readTimeout(timeOut, TimeUnit.SECONDS)

            this.build()
        }

        // Built once, when the companion is first used. The gcc.server system property overrides
        // the default base URL, and a later change to Global.selectedServer does not affect it.
        private val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("gcc.server", "http://admin.example/${Global.selectedServer}/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        fun requestPOSTinFuncA(
            activity: Activity,
            service: Service,
            fieldMap: MutableMap<String, String>
        ): Call<ResponseData> {
            // Writes into the caller's map, so these five keys overwrite same-named entries and
            // stay in the map after return. For example, a never-saved CeAmb is sent as "0" and a
            // null CustNm as "".
            fieldMap["CeAmb"] = Sson.CeAmb(activity).toString()
            fieldMap["CeCust"] = Sson.CeCust(activity).toString()
            fieldMap["CeUser"] = Sson.CeUser(activity).toString()
            fieldMap["CustNm"] = Sson.CustNm(activity).orEmpty()
            fieldMap["AmbNm"] = Sson.AmbNm(activity).orEmpty()
            return service.requestPOSTinFuncAWithFieldMap(fieldMap)
        }

        fun requestPOSTinProcA(
            activity: Activity,
            service: Service,
            fieldMap: MutableMap<String, String>
        ): Call<ResponseData> {
            fieldMap["CeAmb"] = Sson.CeAmb(activity).toString()
            fieldMap["CeCust"] = Sson.CeCust(activity).toString()
            fieldMap["CeUser"] = Sson.CeUser(activity).toString()
            fieldMap["CustNm"] = Sson.CustNm(activity).orEmpty()
            fieldMap["AmbNm"] = Sson.AmbNm(activity).orEmpty()
            return service.requestPOSTinProcAWithFieldMap(fieldMap)
        }

        val service: Service = retrofit.create(Service::class.java)

        internal fun callBack(
            call: Call<ResponseData>,
            liveData: MutableLiveData<Result<JsonArray>>,
            progressIndicator: ProgressBar? = null,
            plm: PercentageLoaderManager? = null
        ) {
            progressIndicator?.visibility = View.VISIBLE

            val requestedQuery = call.request().toString()
            val method = call.request().method()
            val url = call.request().url().toString()

            // Logs only the part of the request text from its first "[" through its first "]".
            Func.log(
                "Service", "callBack, " +
                        "method=$method, " +
                        "url=$url, " +
                        "data=${
                            requestedQuery.subSequence(
                                requestedQuery.indexOf("["),
                                requestedQuery.indexOf("]") + 1
                            )
                        }"
            )

            // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
            // thread, which the direct liveData.value assignments require.
            call.enqueue(object : Callback<ResponseData> {
                override fun onResponse(
                    call: Call<ResponseData>,
                    response: Response<ResponseData>
                ) {
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            Func.log("Service", "isSuccessful, response.body : ${response.body()!!}")
                            // Only this branch publishes data, taking the body field of the parsed
                            // ResponseData. The indicator and plm are left as they are.
                            liveData.value = Result.success(response.body()!!.body)
                        } else {
                            Func.log(
                                "Service",
                                "isFailed 1, ${
                                    Exception(
                                        "response is empty, status: ${response.code()}"
                                    )
                                }"
                            )
                            // The failure carries a blank Exception, and the status code reaches
                            // only the log.
                            liveData.value = Result.failure(Exception())
                            progressIndicator?.visibility = View.INVISIBLE
                            plm?.endLoading()
                        }
                    } else {
                        Func.log(
                            "Service", "isFailed 2, ${
                                Exception("response is not successful, status: ${response.code()}")
                            }"
                        )
                        liveData.value = Result.failure(Exception())
                        progressIndicator?.visibility = View.INVISIBLE
                        plm?.endLoading()
                    }
                }

                override fun onFailure(call: Call<ResponseData>, t: Throwable) {
                    Func.log("Service", "onFailure, $t")
                    // Network errors, timeouts and conversion errors arrive here and end in the
                    // same blank failure and cleanup as a non-2xx reply.
                    liveData.value = Result.failure(Exception())
                    progressIndicator?.visibility = View.INVISIBLE
                    plm?.endLoading()
                }
            })
        }

        // Serializes the value back to JSON and reads it as a T[], whose class comes from an empty
        // reflected array. For example, [{"Type":1,"TypeNm":"A"}] with TypeData yields one item. A
        // failed Result gives null, so the cast throws; that error, like any parse error, is
        // caught and the method returns an empty list.
        fun <T> parseDataList(result: Result<JsonElement>, clazz: Class<T>): List<T> {
            val dataList = java.util.ArrayList<T>()

            try {
                val gson = Gson()
                // Json String을 Class[]으로 변환함 -> List 형태로 변환하기 위해 Array.newInstance를 쓴다
                val array = gson.fromJson(
                    gson.toJson(result.getOrNull()),
                    java.lang.reflect.Array.newInstance(clazz, 0).javaClass
                ) as Array<T>
                dataList.addAll(array)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return dataList.toList()
        }

        fun <T> parseData(result: Result<JsonElement>, clazz: Class<T>): T? {
            var data: T? = null
            try {
                val gson = Gson()
                val array = gson.fromJson(
                    gson.toJson(result.getOrNull()),
                    java.lang.reflect.Array.newInstance(clazz, 0).javaClass
                ) as Array<T>
                // An empty JSON array makes first throw, which is caught. So null means no data, a
                // failed Result or a parse error, and any extra elements are ignored.
                data = array.first()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return data
        }

        // Shows a fixed, generic error dialog asking the user to retry later, with no detail about
        // the cause, then ends plm loading if one is given.
        fun sendErrorMessage(dialog: CommonDialog, plm: PercentageLoaderManager? = null) {
            dialog.showOkDialog(
                "오류 발생",
                "예상치 못한 오류가 발생했습니다. 잠시 후 다시 시도해주세요."
            )
            plm?.endLoading()
        }
    }


}
