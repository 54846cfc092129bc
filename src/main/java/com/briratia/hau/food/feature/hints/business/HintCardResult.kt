/*
 * Outcome codes for hint card dialogs; fromCode returns null for any code no entry has, such as 0.
 */
package com.briratia.hau.food.feature.hints.business

enum class HintCardResult(val code: Int) {
    ActionButtonClicked(1),
    CloseButtonClicked(2),
    ;

    companion object {
        fun fromCode(code: Int) = values().associateBy(HintCardResult::code)[code]
    }
}
