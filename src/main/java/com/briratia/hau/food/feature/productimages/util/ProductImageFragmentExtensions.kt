/*
 * Fragment extensions for the product image screens: opening app settings after a permission
 * denial, showing the add or edit picture bottom sheet, showing the new-image hint card, and
 * showing two error dialogs. Results come back in one of two ways. The bottom sheet uses a
 * fragment-result listener keyed by its tag. The error dialogs use callback interfaces that the
 * calling fragment must itself implement.
 */
package com.briratia.hau.food.feature.productimages.util

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.view.ButtonLayoutType
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogConfiguration
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogFragment
import com.briratia.hau.food.feature.hints.business.HintCard
import com.briratia.hau.food.feature.hints.view.HintCardDialog
import com.briratia.hau.food.feature.productimages.view.EditProductImageDialogContent
import com.briratia.hau.hngry.R

/**
 * Opens the system app details screen for com.briratia.hau.hngry, where the user can grant
 * previously denied permissions.
 */
fun Fragment.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", "com.briratia.hau.hngry", null)
        )
    )
}

/**
 * The transaction is handed to dialog.show below instead of being committed here, so the lint
 * check is suppressed.
 */
@SuppressLint("CommitTransaction")
fun Fragment.showEditPictureDialog(tag: String, listener: (String, Bundle) -> Unit, isAdd: Boolean) {
    val transaction = parentFragmentManager.beginTransaction()
    val dialog = BottomDialogFragment.newInstance(
        BottomDialogConfiguration(
            title = if (isAdd) R.string.product_detail_add_image_title else R.string.product_detail_edit_image_title,
            content = EditProductImageDialogContent(isAdd)
        ),
        tag
    )
    dialog.show(transaction, tag)
    // The request key is the same tag the dialog was shown with, so listener only receives results
    // set under that tag.
    dialog.setFragmentResultListener(tag, listener)
}

fun Fragment.showNewProductImageHintCard(tag: String): HintCardDialog {
    val hintCard = HintCard.NewProductImage
    val dialog = HintCardDialog.newInstance(hintCard, tag)
    dialog.show(parentFragmentManager, tag)
    // The dialog is returned so the caller can keep a reference to it or dismiss it.
    return dialog
}

// The calling fragment must implement the dialog callbacks
fun Fragment.showPermissionErrorDialog(tag: String) {
    // The cast throws ClassCastException if the fragment does not implement the callbacks.
    showYesNoDialog(
        R.string.product_detail_camera_access_denied_dialog_title,
        R.string.product_detail_camera_access_denied_dialog_message,
        R.string.product_detail_camera_access_denied_dialog_settings_button,
        R.string.product_detail_camera_access_denied_dialog_cancel_button,
        ButtonLayoutType.Vertical,
        tag,
        callback = this as PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks
    )
}

// The calling fragment must implement the click listener
fun Fragment.showProductImageErrorDialog(tag: String) {
    // The same cast rule applies here for RoundedAlertDialog.OnClickListener.
    showRoundedAlertDialog(
        R.string.product_detail_add_image_error_dialog_title,
        R.string.product_detail_add_image_error_dialog_message,
        tag = tag,
        roundedAlertDialogOnClickListener = this as RoundedAlertDialog.OnClickListener
    )
}
