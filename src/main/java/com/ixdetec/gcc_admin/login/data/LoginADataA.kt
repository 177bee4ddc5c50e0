package com.ixdetec.gcc_admin.login.data

/**
 * Value holder; equality compares all six fields, including the Dadmn flag.
 */
data class LoginADataA(
    val CeUser : Int,
    val CeAmb : Int,
    val CeCust : Int,
    val AmbNm : String,
    val CustNm : String,
    val Dadmn : Boolean
)
