package com.briratia.hau.food.core.view.bottomdialog

import android.view.View

/**
 * A [BottomDialogContent] defines the content of a [BottomDialog].
 *
 * @see BottomDialog
 * @see BottomDialogConfiguration
 */
interface BottomDialogContent {

    /**
     * Return the id of the layout, which will be rendered inside the [BottomDialog].
     */
    val layout: Int

    /**
     * Called after the [LayoutRes] with [layout] is inflated and accessible. The developer needs to
     * override it for updating the content view. See [BottomDialogCallbacks] for additional
     * functionality.
     */
    fun bindView(view: View, callbacks: BottomDialogCallbacks)
}
