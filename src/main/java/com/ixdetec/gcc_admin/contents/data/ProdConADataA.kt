package com.ixdetec.gcc_admin.contents.data

//기본정보 데이터
data class ProdConADataA(
    val Indx: Int,
    val CeAmb: Int,
    val CeCust: Int,
    val CeUser: Int,
    val Cont: String,
    val TagA: String,
    val DateR: String,
    val DateT: String,
    val TypeA: Int,
    val TypeB: Int,
    val DLayer: Boolean,
    val DOpen: Boolean,
    val NoteA: String,
    val AmgNmL: String?,
    val AmgNmO: String?
)
