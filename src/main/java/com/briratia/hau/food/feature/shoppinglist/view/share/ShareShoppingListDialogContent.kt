/*
 * Bottom dialog content with two buttons, add member and share as text. Each tap dismisses the
 * dialog and then reports its choice by writing the enum constant's name into the result bundle
 * under a private key, which getResult maps back to the enum. A weak reference to the last bound
 * view lets setMemberButtonAlpha change the add-member button after binding. The alpha it sets is
 * also stored, so a later bindView uses it in place of the constructor's initial alpha.
 */
package com.briratia.hau.food.feature.shoppinglist.view.share

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogCallbacks
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogContent
import com.briratia.hau.hngry.R
import java.lang.ref.WeakReference

/**
 * Presentable content for a dialog to trigger specific share functionalities of the shopping list.
 */
class ShareShoppingListDialogContent(private val initialAddMemberButtonAlpha: Float) : BottomDialogContent {

    @LayoutRes
    override val layout: Int = R.layout.view_share_shopping_list

    /**
     * A weak reference means get() returns null once the view is collected, and an alpha update
     * then takes effect only at the next bind.
     */
    private var view: WeakReference<View>? = null
    private var updatedAddMemberButtonAlpha: Float? = null

    override fun bindView(view: View, callbacks: BottomDialogCallbacks) {
        this.view = WeakReference(view)

        view.findViewById<View>(R.id.button_add_member).apply {
            // A stored update wins over the initial value, so a rebind keeps the last alpha set.
            alpha = updatedAddMemberButtonAlpha ?: initialAddMemberButtonAlpha
            findViewById<ImageView>(com.appsflyer.R.id.icon).setImageResource(R.drawable.ic_add_person)
            findViewById<TextView>(R.id.label).setText(R.string.shopping_list_share_invite_member_button)
            setOnClickListener {
                callbacks.apply {
                    dismissDialog()
                    notifyResult {
                        it.putString(
                            RESULT_KEY,
                            ShareShoppingListDialogResult.AddMember.name
                        )
                    }
                }
            }
        }

        view.findViewById<View>(R.id.button_share_as_text).apply {
            findViewById<ImageView>(com.appsflyer.R.id.icon).setImageResource(R.drawable.ic_share_text)
            findViewById<TextView>(R.id.label).setText(R.string.shopping_list_share_as_text_button)
            setOnClickListener {
                callbacks.apply {
                    dismissDialog()
                    notifyResult {
                        it.putString(
                            RESULT_KEY,
                            ShareShoppingListDialogResult.ShareAsText.name
                        )
                    }
                }
            }
        }
    }

    fun setMemberButtonAlpha(alpha: Float) {
        updatedAddMemberButtonAlpha = alpha
        // The safe calls make this a no-op when no view is bound yet or the view is gone; the
        // value stored above still applies at the next bind.
        view?.get()?.findViewById<View>(R.id.button_add_member)?.apply { this.alpha = alpha }
    }

    companion object {

        /**
         * The button handlers write under this key and getResult reads from it, so both must use
         * the same key.
         */
        private const val RESULT_KEY = "shareShoppingListDialogContentResult"

        /**
         * Returns a [ShareShoppingListDialogResult] if [result] holds such, null
         * otherwise.
         */
        fun getResult(result: Bundle?): ShareShoppingListDialogResult? =
            result?.getString(RESULT_KEY)?.let {
                // Matching is by constant name, so a missing or unknown string yields null, and
                // renaming a constant changes the string that is stored.
                ShareShoppingListDialogResult.values().firstOrNull { v -> it == v.name }
            }
    }
}
