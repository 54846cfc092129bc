/*
 * Builds a bottom dialog where the user picks a shopping list sort order or asks to reorder
 * categories. bindView gives each option's icon and label one handler, which writes a single key
 * into the result through the callbacks and then dismisses the dialog. bindView also tints the
 * option that matches the current order. getResult turns that bundle back into a typed
 * SortShoppingListDialogResult, so the key constants link both sides.
 */
package com.briratia.hau.food.feature.shoppinglist.view.sort

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogCallbacks
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogContent
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.hngry.R

/**
 * activeSortOrder only decides which option is highlighted; it has no effect on what a click
 * reports.
 */
class SortShoppingListDialogContent(private val activeSortOrder: ShoppingListSortOrder) : BottomDialogContent {

    override val layout: Int = R.layout.view_sort_shopping_list

    /**
     * The order is stored as its toString text, so getResult must parse it back with fromString;
     * the result is handed over before the dialog is dismissed.
     */
    private fun notifySortOrder(callbacks: BottomDialogCallbacks, order: ShoppingListSortOrder) {
        callbacks.notifyResult {
            it.putString(COMMAND_SORT_ORDER, order.toString())
        }
        callbacks.dismissDialog()
    }

    private fun notifySortOrderBottom(callbacks: BottomDialogCallbacks) {
        notifySortOrder(callbacks, ShoppingListSortOrder.LAST_ADDED_ON_BOTTOM)
    }

    private fun notifySortOrderTop(callbacks: BottomDialogCallbacks) {
        notifySortOrder(callbacks, ShoppingListSortOrder.LAST_ADDED_ON_TOP)
    }

    private fun notifySortOrderCategory(callbacks: BottomDialogCallbacks) {
        notifySortOrder(callbacks, ShoppingListSortOrder.CATEGORY)
    }

    private fun notifySortOrderAlphabetically(callbacks: BottomDialogCallbacks) {
        notifySortOrder(callbacks, ShoppingListSortOrder.ALPHABETICALLY)
    }

    /**
     * The icon and the label of each sort option share one handler, so tapping either has the same
     * effect.
     */
    override fun bindView(view: View, callbacks: BottomDialogCallbacks) {
        view.findViewById<ImageView>(R.id.sort_bottom_icon).setOnClickListener {
            notifySortOrderBottom(callbacks)
        }
        view.findViewById<TextView>(R.id.sort_bottom_label).setOnClickListener {
            notifySortOrderBottom(callbacks)
        }

        view.findViewById<ImageView>(R.id.sort_top_icon).setOnClickListener {
            notifySortOrderTop(callbacks)
        }
        view.findViewById<TextView>(R.id.sort_top_label).setOnClickListener {
            notifySortOrderTop(callbacks)
        }

        view.findViewById<ImageView>(R.id.sort_category_icon).setOnClickListener {
            notifySortOrderCategory(callbacks)
        }
        view.findViewById<TextView>(R.id.sort_category_label).setOnClickListener {
            notifySortOrderCategory(callbacks)
        }

        view.findViewById<ImageView>(R.id.sort_alphabetically_icon).setOnClickListener {
            notifySortOrderAlphabetically(callbacks)
        }
        view.findViewById<TextView>(R.id.sort_alphabetically_label).setOnClickListener {
            notifySortOrderAlphabetically(callbacks)
        }

        // Reordering is wired to the icon only and sends a boolean flag instead of an order;
        // getResult checks only whether this key is present, not its value.
        view.findViewById<ImageView>(R.id.edit_category_icon).setOnClickListener {
            callbacks.notifyResult {
                it.putBoolean(COMMAND_REORDER, true)
            }
            callbacks.dismissDialog()
        }

        // For example, with CATEGORY active only the category icon and label get the active color;
        // the other options keep their layout colors.
        when (activeSortOrder) {
            ShoppingListSortOrder.LAST_ADDED_ON_BOTTOM -> markAsActive(
                view.findViewById(R.id.sort_bottom_icon),
                view.findViewById(R.id.sort_bottom_label)
            )
            ShoppingListSortOrder.LAST_ADDED_ON_TOP -> markAsActive(
                view.findViewById(R.id.sort_top_icon),
                view.findViewById(R.id.sort_top_label)
            )
            ShoppingListSortOrder.CATEGORY -> markAsActive(
                view.findViewById(R.id.sort_category_icon),
                view.findViewById(R.id.sort_category_label)
            )
            ShoppingListSortOrder.ALPHABETICALLY -> markAsActive(
                view.findViewById(R.id.sort_alphabetically_icon),
                view.findViewById(R.id.sort_alphabetically_label))
            else -> {
                //do nothing
            }
        }

    }

    /**
     * Resolves the theme attribute activeState to a color through the icon's context, then applies
     * the same single-color list to the icon tint and the label text.
     */
    private fun markAsActive(icon: ImageView, label: TextView) {
        val color = ColorStateList.valueOf(ColorUtils.getColor(icon.context, R.attr.activeState))
        ImageViewCompat.setImageTintList(icon, color)
        label.setTextColor(color)
    }

    companion object {

        /**
         * These bundle keys are private, so readers must go through getResult.
         */
        private const val COMMAND_SORT_ORDER = "sortShoppingListDialogContentResult_sortOrder"
        private const val COMMAND_REORDER = "sortShoppingListDialogContentResult_reorder"

        /**
         * Returns null for a null bundle or one holding neither key; if both keys are present, the
         * sort order is checked first and wins.
         */
        fun getResult(values: Bundle?): SortShoppingListDialogResult? {
            return when {
                values != null && values.containsKey(COMMAND_SORT_ORDER) -> {
                    // If the key is present but its string is null, the result falls back to
                    // ShoppingListSortOrder.DEFAULT rather than null.
                    values.getString(COMMAND_SORT_ORDER)?.let {
                        SortShoppingListDialogResult.SortBy(ShoppingListSortOrder.fromString(it))
                    } ?: SortShoppingListDialogResult.SortBy(ShoppingListSortOrder.DEFAULT)
                }
                values != null && values.containsKey(COMMAND_REORDER) -> SortShoppingListDialogResult.ReorderCategories
                else -> null
            }
        }

    }
}
