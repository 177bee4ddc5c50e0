/*
 * Gson maps login JSON keys such as CeUser and Dadmn onto three integers, two names and one
 * Boolean flag.
 */
package com.ixdetec.gcc_admin.login.data

import com.google.gson.annotations.SerializedName

data class LoginADataA(
    @SerializedName("CeUser") val ceUser : Int,
    @SerializedName("CeAmb") val ceAmb : Int,
    @SerializedName("CeCust") val ceCust : Int,
    @SerializedName("AmbNm") val ambNm : String,
    @SerializedName("CustNm") val custNm : String,
    @SerializedName("Dadmn") val dadmn : Boolean
)
