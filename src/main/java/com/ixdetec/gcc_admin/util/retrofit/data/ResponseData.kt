/*
 * Gson fills Mode and reads the JSON key "Body" into the body array.
 */
package com.ixdetec.gcc_admin.util.retrofit.data

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class ResponseData(
    val Mode : String,
    @SerializedName("Body") val body : JsonArray
)
