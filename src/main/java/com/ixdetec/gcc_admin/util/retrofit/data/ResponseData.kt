package com.ixdetec.gcc_admin.util.retrofit.data

import com.google.gson.JsonArray

/**
 * Body stays an untyped JsonArray, so consumers read its elements themselves.
 */
data class ResponseData(
    val Mode : String,
    val Body : JsonArray
)
