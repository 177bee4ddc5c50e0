/*
 * Holds one Type/TypeNm/DType record parsed by Gson. Its toString returns only typeNm, so any
 * display relying on toString shows the name.
 */
package com.ixdetec.gcc_admin.util.data

import com.google.gson.annotations.SerializedName

data class TypeData(
    @SerializedName("Type") val type: Int,
    @SerializedName("TypeNm") val typeNm: String,
    @SerializedName("DType") val dType: Int = 0
) {
    override fun toString(): String {
        return typeNm
    }
}
