package com.ixdetec.gcc_admin.contents.data

import com.ixdetec.gcc_admin.util.data.TypeData

import java.util.ArrayList

//기본정보 데이터
data class ProdConADataB(
    val indx: Int,
    val ceAmb: Int,
    val ceCust: Int,
    val ceUser: Int,
    val cont: String,
    val tagA: String,
    val dateR: String,
    val dateT: String,
    val typeA: TypeData,
    val typeB: TypeData,
    var dLayer: Boolean,
    var dOpen: Boolean,
    val noteA: String,
    val amgDataList: ArrayList<AmgData>
)
