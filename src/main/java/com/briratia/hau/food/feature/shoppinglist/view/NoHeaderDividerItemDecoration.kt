/*
 * Draws the supplied drawable as a divider below each visible RecyclerView child that carries a
 * tag, skipping children whose tag names a header-like row.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class NoHeaderDividerItemDecoration(
    context: Context,
    orientation: Int,
    private val divider: Drawable?
) : DividerItemDecoration(context, orientation) {

    companion object {
        /**
         * Each entry is matched as a substring of the lowercased tag, so a tag such as
         * "SectionHeader" is skipped.
         */
        private val ignoreList: List<String> = listOf("header", "carousel", "noitems", "headline")
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no drawable, no dividers are drawn.
        if (divider == null) {
            return
        }

        // Dividers span the list's width between its left and right padding.
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        (0 until childCount)
            .map { i -> parent.getChildAt(i) }
            .mapNotNull { item ->
                val tag = item.tag?.toString()?.lowercase(Locale.getDefault())

                // Only tagged children whose tag matches none of the ignored names get a divider
                tag?.let { itemTag ->
                    if (!ignoreList.map { itemTag.contains(it) }.contains(true)) item else null
                }
            }
            .forEach { item ->
                val itemTop: Int =
                    item.bottom + (item.layoutParams as RecyclerView.LayoutParams).bottomMargin
                // The divider starts below the child's bottom margin and is as tall as the
                // drawable. For example, bottom 200 and margin 8 give a divider from 208 to 208
                // plus the drawable's height.
                val itemBottom: Int = itemTop + divider.intrinsicHeight

                // The divider takes the child's alpha, so an item at alpha 0.5 gets a divider at
                // alpha 127.
                divider.alpha = (item.alpha * 0xFF).toInt()

                divider.setBounds(left, itemTop, right, itemBottom)
                divider.draw(canvas)
            }
    }
}
