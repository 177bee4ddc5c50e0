/*
 * Wraps one Body string in an immutable data class with value equality.
 */
package com.ixdetec.gcc_admin.util.retrofit.data

data class ProcData (
    val Body : String
)
