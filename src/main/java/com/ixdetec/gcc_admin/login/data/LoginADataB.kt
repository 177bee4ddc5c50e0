/*
 * Same four fields as LoginADataC, but with no SerializedName keys.
 */
package com.ixdetec.gcc_admin.login.data

data class LoginADataB(
    val ceCust: Int,
    val ceAmb: Int,
    val ambNm: String,
    val custNm: String,
)
