/*
 * Builds a Material Chip for a store tag by inflating the shared chip layout and labelling it with
 * the store name and an optional count.
 */
package com.briratia.hau.food.feature.tags.view

import android.content.Context
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.google.android.material.chip.Chip
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.hngry.R

import java.util.UUID

fun StoreTagDetails.getChipForStoreTag(
    context: Context,
    showAsSelected: Boolean = false,
    count: Int? = null,
    onChecked: ((UUID, Boolean) -> Unit)? = null,
): Chip {
    val chip = View.inflate(context, R.layout.component_chip, null) as Chip
    // A null or zero count adds nothing; a count of 3 appends " (3)", giving e.g. "Market (3)".
    val countString = count?.takeIf { it != 0 }?.let { " ($it)" } ?: ""

    chip.run {
        text = this@getChipForStoreTag.storeName + countString
        chipIcon = AppCompatResources.getDrawable(context, R.drawable.ic_store)

        // With no callback the chip is disabled as a read-only label; otherwise it is checkable
        // and reports the tag id with its new checked state.
        if (onChecked != null) {
            isCheckable = true
            // isChecked is set before the listener is attached, so the initial state does not fire
            // onChecked.
            isChecked = showAsSelected
            setOnCheckedChangeListener { button, _ ->
                onChecked(this@getChipForStoreTag.tagId, button.isChecked)
            }
        } else {
            isEnabled = false
        }

    }
    return chip
}
