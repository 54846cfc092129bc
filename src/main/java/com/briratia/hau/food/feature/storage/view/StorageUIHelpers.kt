/*
 * Stateless helpers for the storage screens. They toggle a touch-blocking progress overlay, show
 * tag-keyed dialogs on a fragment's parent FragmentManager, and turn a StorageChangeNotice into a
 * snackbar. Every dialog helper first looks up its tag in that manager and returns early if the
 * tag is already taken, so repeated calls do not stack duplicate dialogs. The target fragment also
 * receives the dialog's clicks, because it is cast to the dialog's callback interface.
 */
package com.briratia.hau.food.feature.storage.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
import androidx.fragment.app.Fragment
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.FetchError
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.OutdatedData
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.RemovedMultipleItems
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.SendError
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.SettingUpdated
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.TokenSuccess
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice.UserAccessDenied
import com.briratia.hau.hngry.R

object StorageUIHelpers {
    /**
     * Shows or hides the overlay and, at the same time, blocks or restores touch input for the
     * whole activity window. With a null activity, only the container's visibility changes. Each
     * call with true needs a later call with false, or the window stays untouchable.
     */
    fun setModalProgressBarVisibility(
        isVisible: Boolean,
        progressBarContainer: View,
        activity: Activity?
    ) {
        progressBarContainer.visible(isVisible)
        if (isVisible) {
            // Passing the same value as both flags and mask sets only the FLAG_NOT_TOUCHABLE bit
            // and leaves the other window flags as they are.
            activity?.window?.setFlags(
                FLAG_NOT_TOUCHABLE,
                FLAG_NOT_TOUCHABLE
            )
        } else {
            activity?.window?.clearFlags(FLAG_NOT_TOUCHABLE)
        }
    }

    fun showInvalidStorageSetupDialog(
        dialogFragmentTag: String,
        targetFragment: Fragment
    ) {
        val manager = targetFragment.parentFragmentManager
        val foundDialog = manager.findFragmentByTag(dialogFragmentTag)

        // A fragment already registered under this tag means the dialog is present, so the method
        // returns instead of adding a second one.
        if (foundDialog != null) {
            return
        }

        // This is a hard cast: the target fragment must implement
        // PositiveNegativeRoundedAlertDialogCallbacks, or the call throws ClassCastException.
        val dialogListener =
            targetFragment as PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks
        targetFragment.showYesNoDialog(
            title = R.string.storage_setup_no_location_error_title,
            message = R.string.storage_setup_no_location_error_message,
            positiveButton = R.string.button_ok,
            negativeButton = R.string.button_cancel,
            tag = dialogFragmentTag,
            callback = dialogListener
        )
    }

    fun showInvalidStorageSettingsDialog(
        dialogFragmentTag: String,
        targetFragment: Fragment
    ) {
        val manager = targetFragment.parentFragmentManager
        val foundDialog = manager.findFragmentByTag(dialogFragmentTag)

        if (foundDialog != null) {
            return
        }

        // This safe cast yields null when the fragment does not implement OnClickListener, and
        // that null is passed on as the listener.
        val dialogListener = targetFragment as? RoundedAlertDialog.OnClickListener
        targetFragment.showRoundedAlertDialog(
            title = R.string.storage_settings_no_location_dialog_title,
            message = R.string.storage_settings_no_location_dialog_message,
            tag = dialogFragmentTag,
            roundedAlertDialogOnClickListener = dialogListener
        )
    }

    fun showRemoveItemsDialog(
        dialogFragmentTag: String,
        targetFragment: Fragment
    ) {
        val manager = targetFragment.parentFragmentManager
        val foundDialog = manager.findFragmentByTag(dialogFragmentTag)

        if (foundDialog != null) {
            return
        }

        val dialogListener =
            targetFragment as? PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks

        // This dialog is built and shown directly rather than through showYesNoDialog. The same
        // tag goes to newInstance, show and setCallback.
        val dialog = PositiveNegativeRoundedAlertDialog.newInstance(
            titleRes = R.string.storage_delete_multiple_dialog_title,
            messageRes = R.string.storage_delete_multiple_dialog_message,
            buttonPositive = R.string.button_remove,
            buttonNegative = R.string.button_cancel,
            tag = dialogFragmentTag
        )
        dialog.show(targetFragment.parentFragmentManager, dialogFragmentTag)
        // The callback is attached to this instance only after show() has run. A null listener
        // from the safe cast above is passed through unchanged.
        dialog.setCallback(
            callbacks = dialogListener,

            tag = dialogFragmentTag
        )
    }

    fun showOutdatedDataDialog(
        dialogFragmentTag: String,
        targetFragment: Fragment
    ) {
        val manager = targetFragment.parentFragmentManager
        val foundDialog = manager.findFragmentByTag(dialogFragmentTag)

        if (foundDialog != null) {
            return
        }

        val dialogListener = targetFragment as? RoundedAlertDialog.OnClickListener

        // Unlike the other single-button dialogs here, this one sets its own button label.
        targetFragment.showRoundedAlertDialog(
            title = R.string.storage_already_updated_error_title,
            message = R.string.storage_already_updated_error_message,
            button = R.string.storage_already_updated_error_button,
            tag = dialogFragmentTag,
            roundedAlertDialogOnClickListener = dialogListener
        )
    }

    fun showPurchasesThresholdWarningDialog(
        context: Context,
        dialogFragmentTag: String,
        targetFragment: Fragment,
        count: Int
    ) {
        val manager = targetFragment.parentFragmentManager
        val foundDialog = manager.findFragmentByTag(dialogFragmentTag)

        if (foundDialog != null) {
            return
        }

        val dialogListener =
            targetFragment as? RoundedAlertDialog.OnClickListener

        // Both texts are resolved here because the message needs count formatted into it; for
        // example, a count of 50 fills the message's placeholder with 50. The String overloads of
        // showRoundedAlertDialog are used for that reason.
        val items = context.getString(
            R.string.storage_dialog_purchase_limit_exceeded_title
        )
        val longText = context.getString(
            R.string.storage_dialog_purchase_limit_exceeded_message,
            count
        )

        targetFragment.showRoundedAlertDialog(
            titleString = items,
            messageString = longText,
            tag = dialogFragmentTag,
            roundedAlertDialogOnClickListener = dialogListener

        )
    }

    fun showSnackbarForNotice(
        change: StorageChangeNotice,
        barContainer: View,
        context: Context
    ) {
        // Picks the snackbar text for the notice. Because the `when` covers the sealed class with
        // no else branch, a new notice type must get a branch here. RemovedMultipleItems uses its
        // count twice: once to choose the plural form and once as the format argument, so in
        // English 1 gives the singular text and 3 gives the plural text with 3 filled in.
        val messageText = when (change) {
            is SendError -> context.getString(
                R.string.storage_unknown_error_message
            )
            is FetchError -> context.getString(
                R.string.backend_dialog_networkError_text
            )
            is RemovedMultipleItems ->
                context.resources.getQuantityString(
                    R.plurals.storage_multiple_items_deleted_toast,
                    change.numberOfAffectedItems,
                    change.numberOfAffectedItems
                )
            SettingUpdated ->
                context.getString(
                    R.string.storage_settings_update_success
                )
            // Access denial has no text of its own and falls back to the generic backend error
            // message.
            UserAccessDenied ->
                context.getString(
                    R.string.backend_unknown_error_text
                )
            // Yields no message, so no snackbar appears for this notice.
            OutdatedData -> null // do nothing
            // Shows its fixed text directly, then yields null so the final let does not show a
            // second snackbar.
            TokenSuccess -> {
                barContainer.snack("Token copied to clipboard")
                null // do nothing
            }
        }

        // if we have message text, show a Snackbar
        messageText?.let { barContainer.snack(it) }
    }
}
