/*
 * Shows one long-lived undo snackbar for shopping-list add and buy events. The bar is built once
 * per instance and anchored above the bottom navigation when possible. show() rewrites its text
 * and undo action for each event and calls show only while the bar is hidden, so repeated events
 * update the same bar. Text comes from snackBarTitle, which for adds may append a remaining-count
 * sentence from getTitle, and hide() dismisses the bar.
 */
package com.briratia.hau.food.application.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase.UndoEvent
import com.briratia.hau.food.feature.storage.business.model.RemainingAddToShoppingListCount
import com.briratia.hau.hngry.R
import java.util.Locale

class UndoActionSnackBar(private val view: View) {

    /**
     * Created with empty text and no timeout, so it stays up until hide() dismisses it; show()
     * fills in the text later.
     */
    private val snackBar: Snackbar =
        Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
            .also { snackbar ->
                try {
                    // Throws IllegalArgumentException when no view with this id exists in the
                    // hierarchy; the error is only logged and the bar keeps its default position.
                    snackbar.setAnchorView(R.id.bottom_navigation)
                } catch (e: IllegalArgumentException) {
                    Log.e(e)
                }
                snackbar.applyMaximumNumberOfLines(6)
            }

    /**
     * Returns the extra sentence about remaining adds, or null for Unlimited so that nothing is
     * appended.
     */
    private fun getTitle(count: RemainingAddToShoppingListCount, context: Context) =
        when (count) {
            RemainingAddToShoppingListCount.Unlimited -> null
            RemainingAddToShoppingListCount.None ->
                context.getString(R.string.shopping_list_undo_add_none_left)
            is RemainingAddToShoppingListCount.Limited ->
                context.getString(R.string.shopping_list_undo_add_multiple_left, count.remainingCount)
        }

    @SuppressLint("DefaultLocale")
    @Suppress("DEPRECATION")
    private fun snackBarTitle(event: UndoEvent, context: Context) = when (event) {
        is UndoEvent.UndoAdd -> {
            // Exactly one product is named in the message; any other size, including zero, uses
            // the generic multiple-products text.
            val title = if (event.productNames.size == 1) {
                context.getString(R.string.shopping_list_undo_add, event.productNames[0].asText(context))
            } else {
                context.getString(R.string.shopping_list_undo_add_multiple)
            }
            val remainingCount = event.remainingAddToShoppingListCount
            if (remainingCount != null) {
                // With a Limited count of 2, the title is followed by a space and the
                // multiple-left string formatted with 2; a null from getTitle keeps the title
                // unchanged.
                getTitle(remainingCount, context)?.let { title.plus(" $it") } ?: title
            } else {
                title
            }
        }
        is UndoEvent.UndoBuy -> {
            if (event.productNames.size == 1) {
                val firstProductName = event.productNames[0].asText(context)
                // Only the first character is title-cased in the default locale, so "milk" becomes
                // "Milk" and "Milk" is left as is.
                val firstProductUpper = firstProductName.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault())
                    else it.toString()
                }
                context.getString(R.string.shopping_list_undo_buy, firstProductUpper)
            } else {
                context.getString(R.string.shopping_list_undo_buy_multiple, event.productNames.size)
            }
        }
    }

    fun hide() {
        snackBar.dismiss()
    }

    fun show(event: UndoEvent, onUndoTapped: () -> Unit) {
        with(snackBar) {
            // Text and action are replaced on every call, so the undo callback always belongs to
            // the latest event.
            setText(snackBarTitle(event, view.context))
            setAction(R.string.shopping_list_undo_button) { onUndoTapped() }
            // A bar that is already visible is left showing and only gets the new text and action.
            if (isShown.not()) show()
        }
    }
}
