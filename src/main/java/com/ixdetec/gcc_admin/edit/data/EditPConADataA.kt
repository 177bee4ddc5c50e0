/*
 * Bundles a nullable list of AmgData with an index, two type codes, content text, tags, two flags,
 * a title and an edit-mode flag. Every field has a default, so an instance built without arguments
 * is allowed. Only the list and the five from* flags are var and can change after construction.
 */
package com.ixdetec.gcc_admin.edit.data

import com.ixdetec.gcc_admin.contents.data.AmgData

data class EditPConADataA(
    var pictureList    : java.util.ArrayList<AmgData>?   = null,
    val indx    : Int               = 0,
    val typeA   : Int               = 0,
    val typeB   : Int               = 0,
    val cont    : String           = "",
    val tagA    : String           = "",
    val dLayer  : Boolean           = false,
    val dOpen   : Boolean           = false,
    val title   : String           = "",
    val isEditMode   : Boolean          = false,
    var fromEditCmraA: Boolean       = false,
    var fromEditPConA: Boolean       = false,
    var fromEditPConAWithUpdate: Boolean       = false,
    var fromProdConB: Boolean        = false,
    var fromDLayerA: Boolean         = false,
)
