package com.briratia.hau.food.feature.shoppinglist.view.share

import android.content.Intent
import androidx.fragment.app.Fragment
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.hngry.R

/**
 * Sends Intent to share the shopping list as a link via text
 * if the share link is null/blank a dialog will be shown instead
 *
 * @param shareLink (optional) share link to be processed
 */
fun Fragment.launchShareShoppingListLinkIntent(shareLink: String?): Boolean =
    if (shareLink.isNullOrBlank()) {
        // A null, empty or whitespace-only link shows this dialog instead of a share sheet.
        showRoundedAlertDialog(
            title = R.string.shopping_list_share_dialog_unavailable_title,
            message = R.string.shopping_list_share_dialog_unavailable_message,
            tag = "sharing-unavailable"
        )

        // False tells the caller that no share sheet was launched.
        false
    } else {
        // Plain-text ACTION_SEND lets any text-receiving app take the link, which is inserted into
        // the message text.
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shopping_list_share_message_subject))
            putExtra(
                Intent.EXTRA_TEXT, getString(R.string.shopping_list_share_message_text, shareLink)
            )
        }.also {
            // The chooser lets the user pick an app each time.
            startActivity(
                Intent.createChooser(
                    it, getString(R.string.shopping_list_share_menu_title)
                )
            )
        }

        true
    }
