/*
 * Holds one amgNmL/amgNmO pair, matching the last two fields of ProdConADataA; ProdConADataB keeps
 * a list of them.
 */
package com.ixdetec.gcc_admin.contents.data

/**
 * Both fields are var and nullable, so either may be unset or replaced after construction.
 */
data class AmgData(
    var amgNmL: String?,
    var amgNmO: String?
)
