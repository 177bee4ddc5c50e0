package com.ixdetec.gcc_admin.contents.data

import com.google.gson.annotations.SerializedName

//기본정보 데이터
data class ProdConADataA(
    @SerializedName("Indx") val indx: Int,
    @SerializedName("CeAmb") val ceAmb: Int,
    @SerializedName("CeCust") val ceCust: Int,
    @SerializedName("CeUser") val ceUser: Int,
    @SerializedName("Cont") val cont: String,
    @SerializedName("TagA") val tagA: String,
    @SerializedName("DateR") val dateR: String,
    @SerializedName("DateT") val dateT: String,
    @SerializedName("TypeA") val typeA: Int,
    @SerializedName("TypeB") val typeB: Int,
    @SerializedName("DLayer") val dLayer: Boolean,
    @SerializedName("DOpen") val dOpen: Boolean,
    @SerializedName("NoteA") val noteA: String,
    @SerializedName("AmgNmL") val amgNmL: String?,
    @SerializedName("AmgNmO") val amgNmO: String?
)
