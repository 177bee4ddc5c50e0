/*
 * Enumerates three modal kinds, with no fields or behavior.
 */
package com.ixdetec.gcc_admin.util.view

enum class ModalType {
    CategoryA, CategoryB, Two
}
