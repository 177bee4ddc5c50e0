/*
 * Holds nullable type codes, contents, tags and two flags that default to false.
 */
package com.ixdetec.gcc_admin.edit.data

data class EditPConAInputSaveData(
    val TypeA: Int?,
    val TypeB: Int?,
    val Contents: String?,
    val Tags: String?,
    val DLayer: Boolean? = false,
    val DOpen: Boolean? = false,
)
