/*
 * Lists the three states a checkbox covering several entries can show.
 */
package com.briratia.hau.food.application.ui.model

enum class MultiCheckboxState {
    Unchecked,
    Checked,
    Mixed
}
