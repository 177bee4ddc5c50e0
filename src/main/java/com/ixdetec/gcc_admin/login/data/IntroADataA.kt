/*
 * Holds a version string and an integer, with no Gson key annotations.
 */
package com.ixdetec.gcc_admin.login.data

data class IntroADataA(
    val VersA: String,
    val DSecA :Int
)
