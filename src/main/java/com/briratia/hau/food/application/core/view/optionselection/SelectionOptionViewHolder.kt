/*
 * Binds one SelectionOption into a recycled row, showing the icon only for IconAndText and the
 * icon_selected view only when the option is selected; setSelectionOption is the single entry
 * point.
 */
package com.briratia.hau.food.application.core.view.optionselection

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.core.databinding.imageResourceName
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.hngry.R

class SelectionOptionViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These getters run findViewById on every access instead of caching the view.
     */
    private val iconView get() = itemView.findViewById<ImageView>(R.id.icon)
    private val titleView get() = itemView.findViewById<TextView>(R.id.title)
    private val iconSelectedView get() = itemView.findViewById<ImageView>(R.id.icon_selected)

    private fun configureForText(selectionOption: SelectionOption.Text) {
        // Hidden explicitly because a recycled row may still show an icon from an earlier
        // IconAndText bind.
        iconView.visible(false)

        titleView.text = selectionOption.text(itemView.context)
        iconSelectedView.visible(selectionOption.isSelected)
    }

    private fun configureForIconAndText(selectionOption: SelectionOption.IconAndText) {
        iconView.visible(true)
        iconView.imageResourceName(selectionOption.iconName)

        titleView.text = selectionOption.text(itemView.context)
        iconSelectedView.visible(selectionOption.isSelected)
    }

    fun setSelectionOption(option: SelectionOption, onItemSelected: () -> Unit) {
        // Replaces any listener from an earlier bind, so clicks call only the latest callback.
        itemView.setOnClickListener {
            onItemSelected()
        }

        when (option) {
            is SelectionOption.Text -> {
                configureForText(option)
            }
            is SelectionOption.IconAndText -> {
                configureForIconAndText(option)
            }
        }
    }
}
