package com.ixdetec.gcc_admin.util.view

/**
 * Constant order fixes ordinals; reorder only if none are stored.
 */
enum class BackType {
    Custom, // 커스텀
    Normal // 일반
}
