package com.ixdetec.gcc_admin.contents.data

import com.ixdetec.gcc_admin.util.data.TypeData

import java.util.ArrayList

//기본정보 데이터
data class ProdConADataB(
    val Indx: Int,
    val CeAmb: Int,
    val CeCust: Int,
    val CeUser: Int,
    val Cont: String,
    val TagA: String,
    val DateR: String,
    val DateT: String,
    val TypeA: TypeData,
    val TypeB: TypeData,
    var DLayer: Boolean,
    var DOpen: Boolean,
    val NoteA: String,
    val AmgDataList: ArrayList<AmgData>
)
