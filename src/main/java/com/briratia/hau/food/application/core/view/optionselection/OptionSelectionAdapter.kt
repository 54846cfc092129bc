/*
 * Feeds selection options into a RecyclerView, inflating one item layout per row and reporting
 * each tap to the constructor callback as a row position.
 */
package com.briratia.hau.food.application.core.view.optionselection

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briratia.hau.hngry.R

class OptionSelectionAdapter(
    private val context: Context,
    private val onItemSelected: (position: Int) -> Unit
) : RecyclerView.Adapter<SelectionOptionViewHolder>() {
    /**
     * Starts empty, so no rows show until setItems is called.
     */
    private var items = listOf<SelectionOption>()

    override fun getItemCount() = items.size

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<SelectionOption>) {
        items = value
        // Every row is redrawn because the whole list is replaced at once.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectionOptionViewHolder, position: Int) {
        // The position is captured when the row is bound, so the callback gets the row's index in
        // the list that was current at bind time.
        holder.setSelectionOption(items[position], onItemSelected = { onItemSelected(position) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectionOptionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_selection_option, parent, false)
        return SelectionOptionViewHolder(view)
    }
}
