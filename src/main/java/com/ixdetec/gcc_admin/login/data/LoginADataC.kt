package com.ixdetec.gcc_admin.login.data

/**
 * Same fields as LoginADataB, but a separate type that cannot be used in its place.
 */
data class LoginADataC(
    val CeCust : Int,
    val CeAmb : Int,
    val AmbNm : String,
    val CustNm : String,

)
