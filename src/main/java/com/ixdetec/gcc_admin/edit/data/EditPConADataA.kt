package com.ixdetec.gcc_admin.edit.data

import com.ixdetec.gcc_admin.contents.data.AmgData

/**
 * Every field has a default, so an empty instance can be built. The from flags are vars so they
 * can be set after construction.
 */
data class EditPConADataA(
    var PictureList    : java.util.ArrayList<AmgData>?   = null,
    val Indx    : Int               = 0,
    val TypeA   : Int               = 0,
    val TypeB   : Int               = 0,
    val Cont    : String           = "",
    val TagA    : String           = "",
    val DLayer  : Boolean           = false,
    val DOpen   : Boolean           = false,
    val Title   : String           = "",
    val IsEditMode   : Boolean          = false,
    var fromEditCmraA: Boolean       = false,
    var fromEditPConA: Boolean       = false,
    var fromEditPConAWithUpdate: Boolean       = false,
    var fromProdConB: Boolean        = false,
    var fromDLayerA: Boolean         = false,
)
