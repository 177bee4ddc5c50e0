package com.ixdetec.gcc_admin.contents.data

/**
 * Both names are nullable and mutable; ProdConADataB keeps a list of these.
 */
data class AmgData(
    var AmgNmL: String?,
    var AmgNmO: String?
)
