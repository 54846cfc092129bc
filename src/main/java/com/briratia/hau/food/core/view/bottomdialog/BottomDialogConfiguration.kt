package com.briratia.hau.food.core.view.bottomdialog

import androidx.annotation.StringRes

/**
 * A [BottomDialogConfiguration] is a description, which describes the content of a
 * [BottomDialogFragment]. It holds all required resource ids for displaying this dialog.
 *
 * Each [BottomDialogContent] is rendered via a [BottomDialog].
 *
 * @param title The id of the dialogs title, which will be rendered inside the dialog.
 * @param content The content of the dialog, which will be loaded and added as a sub
 * content.
 *
 * @see BottomDialogContent
 */
data class BottomDialogConfiguration(
    @StringRes val title: Int,
    val content: BottomDialogContent
)
