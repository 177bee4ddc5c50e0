package com.ixdetec.gcc_admin.contents.data

import com.ixdetec.gcc_admin.util.data.TypeData

import java.util.ArrayList

//추가정보 데이터
data class ProdConBData(
    //CB 추가정보
    val pNum: Int,
    val ImageUri: ArrayList<String>,
    val CategoryA: TypeData,
    val CategoryB: TypeData,
    val Note: String,
    val Tags: String,
    val Views: Int,
    var Like: Boolean = false,
    val Ranking: Boolean = false
)
