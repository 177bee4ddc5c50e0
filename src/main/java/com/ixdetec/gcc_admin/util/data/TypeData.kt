package com.ixdetec.gcc_admin.util.data

data class TypeData(
    val Type: Int,
    val TypeNm: String,
    val DType: Int = 0
) {
    override fun toString(): String {
        return TypeNm
    }
}
