/*
 * Immutable pairing of a numeric code with a display name.
 */
package com.ixdetec.gcc_admin.util.view

data class Item(
    val code: Int,
    val name: String,
)
