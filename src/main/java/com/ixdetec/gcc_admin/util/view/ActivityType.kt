/*
 * Five constants; their declaration order fixes each ordinal.
 */
package com.ixdetec.gcc_admin.util.view

enum class ActivityType {
    OnlyTitle,
    TwoButton,
    BackAndTwoButton,
    BackAndOneButton,
    BackButton
}
