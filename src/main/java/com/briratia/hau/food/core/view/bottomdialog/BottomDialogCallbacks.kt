package com.briratia.hau.food.core.view.bottomdialog

import android.os.Bundle

/**
 * Handed to BottomDialogContent.bindView so that inflated content can dismiss the dialog or report
 * a result.
 */
interface BottomDialogCallbacks {
    /**
     * Dismisses the currently opened [BottomDialog] fragment.
     */
    fun dismissDialog()

    /**
     * Dismisses the currently opened [BottomDialog] fragment and allows the
     * underlying [FragmentManager] to lose its state.
     *
     * Use this function in case when it's needed to dismiss the dialog after the state may
     * already be saved. For instance when
     * [androidx.fragment.app.Fragment.onSaveInstanceState] is called.
     *
     * @see dismissDialog
     */
    fun dismissDialogAllowingStateLoss()

    fun notifyResult(onResult: (Bundle) -> Unit)
}
