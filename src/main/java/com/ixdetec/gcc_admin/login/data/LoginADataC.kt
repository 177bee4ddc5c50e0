/*
 * Keeps LoginADataA's CeCust, CeAmb, AmbNm and CustNm keys, without CeUser or Dadmn.
 */
package com.ixdetec.gcc_admin.login.data

import com.google.gson.annotations.SerializedName

data class LoginADataC(
    @SerializedName("CeCust") val ceCust : Int,
    @SerializedName("CeAmb") val ceAmb : Int,
    @SerializedName("AmbNm") val ambNm : String,
    @SerializedName("CustNm") val custNm : String,

)
