/*
 * Declares eleven enum constants, with no fields or behavior beyond name and ordinal.
 */
package com.ixdetec.gcc_admin.util

enum class Mode {
    A01,
    A02,
    A03,
    A04,
    A101,
    B01,
    B02,
    B101,
    B102,
    C01,
    C101,
}
