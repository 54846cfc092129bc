/*
 * Both helpers act on the dialog's window, which exists only once the dialog has been created.
 */
package com.briratia.hau.food.application.ui.utils

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** Places the dialog at the bottom of the screen, across its full width. */
fun DialogFragment.setupDialogPosition() {
    // Before the dialog is created, or after it is gone, dialog or window is null and nothing
    // changes, so call this once the dialog exists.
    dialog?.window?.apply {
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/** Lets the dialog slide in from the bottom and out again. */
fun DialogFragment.setupAnimation() {
    dialog?.window?.setWindowAnimations(android.R.style.Animation_InputMethod)
}
