/*
 * Shows or hides a view, hiding it with GONE unless another visibility is given.
 */
package com.briratia.hau.food.core.extensions

import android.view.View

fun View.visible(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    this.visibility = if (visible) View.VISIBLE else hiddenVisibility
}
