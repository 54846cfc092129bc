/*
 * Shows product search results for the shopping list in a RecyclerView and, when at least one
 * store tag is selected and there are results, puts an extra tag-assignment row at the top. The
 * caller pushes new data through update, which replaces the stored lists and flags and rebinds
 * every row. Each ViewHolder's bind either fills a normal result row or builds the tag row, with
 * its chip panel, colors and expand/collapse link. The panel measurements are kept in
 * adapter-level fields that expandChipPanel fills and collapseChipPanel reads, so a collapse
 * relies on the last expand's measurement.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.view.getChipForStoreTag
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ListSearchresultItemBinding

/**
 * Adapter for the search results of the shopping list.
 * Manages all [ListSearchresultItemBinding] items on the list.
 *
 * When tags are selected, the adapter includes one additional item at the top, before all other search matches,
 * for assigning the selected tags to search results.
 */
class ShoppingListSearchAdapter(
    private var searchMatches: List<SearchMatch>,
    private var selectedTags: List<StoreTagDetails>,
    private var isTagAssignSelected: Boolean,
    var isTagAssignExpanded: Boolean,
    val viewModel: ProductSearchViewModel,
    private val developmentSettings: DevelopmentSettings,
) : RecyclerView.Adapter<ShoppingListSearchAdapter.ViewHolder>() {

    /**
     * Set by update only when the expansion flag actually changes, so a plain data refresh redraws
     * the tag row without replaying the panel animation.
     */
    private var animateExpandCollapse = false

    /**
     * Pixel sizes and row data of the tag row's chip panel; -1 means not measured yet.
     * measureTagAssignView writes them and both panel animations read them.
     */
    var totalHeight = -1
    var chipPanelHeight = -1
    var chipHeight = -1
    var chipRows = mapOf<View, Int>()
    var totalRows = -1

    /**
     * Whether the additional item for displaying the tag editing view should shown.
     */
    private val showStoreTags
        get() = selectedTags.any() && searchMatches.any()

    /**
     * Offset index to account for the extra store tag item.
     */
    private val storeTagOffset
        get() = if (showStoreTags) 1 else 0

    /**
     * Example: 5 matches and 2 selected tags give 6 rows; with no tags or no matches the extra row
     * is dropped and the count equals the match count.
     */
    override fun getItemCount(): Int {
        return searchMatches.size + storeTagOffset
    }

    /**
     * Updates all [ListSearchresultItemBinding] items for layout invalidation.
     *
     * @param list list of new search matches to display.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun update(
        list: List<SearchMatch>,
        tags: List<StoreTagDetails>,
        isTagAssignSelected: Boolean,
        isTagAssignExpanded: Boolean,
    ) {
        Log.d("update")
        searchMatches = list
        selectedTags = tags
        this.isTagAssignSelected = isTagAssignSelected
        // animate only when the expansion state changes
        animateExpandCollapse = this.isTagAssignExpanded != isTagAssignExpanded
        this.isTagAssignExpanded = isTagAssignExpanded
        // A full rebind is used because the extra top row can appear or vanish, which shifts every
        // position by one.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag row reuses the first match only so bind has a SearchMatch to work with; its
        // result view is hidden for that row.
        if (position == 0 && storeTagOffset > 0) {
            holder.bind(searchMatches[0], true)
        } else {
            // Shifts past the extra row: with the offset, position 3 shows searchMatches[2], and
            // position 1 shows searchMatches[0].
            holder.bind(searchMatches[position - storeTagOffset], false)
        }
        // Keeps the RecyclerView from reusing this holder for another position, so its added chip
        // views and animated heights stay with this row.
        holder.setIsRecyclable(false)
        holder.itemView.findViewById<TextView>(R.id.shoppinglist_searchresult_debug).isSelected = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListSearchresultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: ListSearchresultItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Collapses the app chips panel.
         */
        fun collapseChipPanel() {
            // Each frame shrinks the container from totalHeight by the elapsed share of the panel
            // height and hides chips row by row; rowsShown starts from the last measured row
            // count.
            val containerAnimation = object : Animation() {
                private var rowsShown = totalRows
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    // At the end the fixed height is dropped in favour of WRAP_CONTENT, so the
                    // view sizes to whatever content remains.
                    binding.assignTagsView.layoutParams.height = if (interpolatedTime == 1f) {
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        val y = chipPanelHeight * interpolatedTime

                        // hide the chips of the current row once the panel
                        // drops below the threshold of the previous row
                        if (y <= chipHeight * (rowsShown - 1)) {
                            // Hides the chips whose stored row index equals rowsShown; the counter
                            // is lowered at most once per frame.
                            chipRows.filterValues { it == rowsShown }.keys.forEach { it.visibility = View.GONE }
                            rowsShown--
                        }

                        (totalHeight - y).toInt()
                    }
                    if (interpolatedTime == 1f) {
                        // Takes the chip panel out of the container once the animation ends, so it
                        // no longer takes up space.
                        binding.assignTagsView.removeView(binding.panelChips)
                    }
                    // Changing layoutParams.height has no effect until a new layout pass is
                    // requested.
                    binding.assignTagsView.requestLayout()
                }
            }
            // Duration in milliseconds.
            containerAnimation.duration = 300
            binding.assignTagsView.startAnimation(containerAnimation)
        }

        /**
         * Shows the app chips panel in an animation.
         */
        fun expandChipPanel() {
            // Measures while the panel is still laid out at full size, before the height is pinned
            // below.
            measureTagAssignView()
            // set initial height
            val collapsedHeight = totalHeight - chipPanelHeight
            binding.assignTagsView.layoutParams.height = collapsedHeight
            val panelChips = binding.panelChips
            // Every chip starts hidden; the animation reveals them a row at a time.
            panelChips.children.forEach {
                it.visibility = View.GONE
            }
            val containerAnimation = object : Animation() {
                private var rowsShown = 0
                override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                    binding.assignTagsView.layoutParams.height = if (interpolatedTime == 1f) {
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    } else {
                        val y = chipPanelHeight * interpolatedTime
                        // Example: chipPanelHeight 120 and 3 rows give chipHeight 40, so row 0
                        // appears on the first frame, row 1 once y reaches 40 (a third of the way)
                        // and row 2 at 80.
                        if (y >= chipHeight * rowsShown) {
                            chipRows.filterValues { it == rowsShown }.keys.forEach { it.visibility = View.VISIBLE }
                            rowsShown++
                        }
                        (collapsedHeight + y).toInt()
                    }

                    binding.assignTagsView.requestLayout()
                }
            }
            containerAnimation.duration = 300
            binding.assignTagsView.startAnimation(containerAnimation)
        }

        /**
         * StateListDrawable uses the first state that matches, so pressed wins over selected and
         * the empty state set last is the fallback for all other states.
         */
        private fun getDrawableStateList(
            binding: ListSearchresultItemBinding,
            drawable: Drawable,
            @DrawableRes selectedDrawable: Int,
            @DrawableRes pressedDrawable: Int,
        ): StateListDrawable {
            return StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), ContextCompat.getDrawable(binding.root.context, pressedDrawable))
                addState(intArrayOf(android.R.attr.state_selected), ContextCompat.getDrawable(binding.root.context, selectedDrawable))
                addState(intArrayOf(), drawable)
            }
        }

        private fun getDrawableWithBorderColor(
            binding: ListSearchresultItemBinding,
            @DrawableRes resource: Int,
            @AttrRes fillColor: Int,
            @AttrRes strokeColor: Int,
        ): Drawable {
            // mutate gives this copy its own state, so changing stroke and fill does not alter
            // other users of the same resource; the resource must exist.
            val drawable = ContextCompat.getDrawable(binding.root.context, resource)!!.mutate()
            // Unwraps an InsetDrawable to reach the shape inside; the cast throws if the resource
            // is not a GradientDrawable, either alone or inside an inset.
            val gradientDrawable = (if (drawable is InsetDrawable) drawable.drawable else drawable) as GradientDrawable
            val context = binding.root.context
            with(gradientDrawable) {
                setStroke(1, ColorUtils.getColor(context, strokeColor))
                setColor(ColorUtils.getColor(context, fillColor))
            }
            // Returns the outer drawable so any inset is kept.
            return drawable
        }

        @SuppressLint("RestrictedApi")
        private fun measureTagAssignView() {
            // Reads laid-out sizes, so it gives useful numbers only after a layout pass.
            totalHeight = binding.assignTagsView.height
            // panel height includes the panel's top margin
            chipPanelHeight = binding.panelChips.height +
                ((binding.panelChips.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            // Maps each chip view to the row the panel placed it in; the animations look up chips
            // by these row numbers.
            chipRows = binding.panelChips.children.associateWithTo(mutableMapOf()) {
                binding.panelChips.getRowIndex(it)
            }
            // Row indexes start at 0, so the highest index plus one is the row count; max() throws
            // if the panel has no chips.
            totalRows = chipRows.values.max() + 1
            // Integer division: a 126 px panel with 3 rows gives chipHeight 42, and any remainder
            // is dropped.
            chipHeight = chipPanelHeight / totalRows
        }

        /**
         * Set colors for a background of assign tags container.
         */
        private fun setBackground(binding: ListSearchresultItemBinding, @AttrRes fillColor: Int, @AttrRes strokeColor: Int) {
            // Only the unselected default state gets the given colors; the selected and pressed
            // states use their drawable resources unchanged.
            binding.assignTagsView.background = getDrawableStateList(
                binding,

                getDrawableWithBorderColor(
                    binding,

                    R.drawable.component_radio_button_unselected, fillColor, strokeColor
                ),

                R.drawable.component_radio_button_selected,
                R.drawable.component_radio_button_pressed
            )
        }

        /**
         * Set colors for a check mark button inside assign tags container.
         */
        private fun setCheckMarkColors(binding: ListSearchresultItemBinding, @AttrRes fillColor: Int, @AttrRes strokeColor: Int) {
            binding.checkmark.background = getDrawableStateList(
                binding,

                getDrawableWithBorderColor(
                    binding,

                    R.drawable.component_radio_button_checkmark_unselected, fillColor, strokeColor
                ),

                R.drawable.component_radio_button_checkmark_selected,
                R.drawable.component_radio_button_checkmark_pressed
            )
        }

        /**
         * Aligns the bottom of the check mark button in assign tags container with the bottom of the text link.
         */
        private fun setUpCheckmarkConstraints() {
            // Copies the container's current constraints so only the checkmark's bottom anchor is
            // changed when the set is applied.
            val constraintSet = ConstraintSet().also { it.clone(binding.assignTagsView) }
            constraintSet.apply {
                clear(binding.checkmark.id, ConstraintSet.BOTTOM)
                connect(binding.checkmark.id, ConstraintSet.BOTTOM, binding.textLink.id, ConstraintSet.BOTTOM)
                binding.assignTagsView.setConstraintSet(this)
            }
        }

        /**
         * Sets up UI components related to expanding/collapsing the tags overview.
         */
        private fun setUpExpandCollapseTagAssignElements() {
            // The summary string is filled with the number of selected tags.
            binding.tagSummary.text = itemView.context.getString(R.string.shopping_list_search_assign_tags_summary, selectedTags.size)
            setUpTextLink()
            setUpCheckmarkConstraints()

            if (animateExpandCollapse) {
                binding.root.run {
                    // measureTagAssignView needs real heights, so when the row is not laid out yet
                    // or a layout is pending, the animation waits for the next layout pass.
                    if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                        // schedule our action for the next layout pass
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                                // Removes itself first so the listener runs once, not on every
                                // later layout change.
                                removeOnLayoutChangeListener(this)

                                if (isTagAssignExpanded) {
                                    expandChipPanel()
                                } else {
                                    collapseChipPanel()
                                }
                            }
                        })
                    } else {
                        // already laid out, animate directly
                        if (isTagAssignExpanded) {
                            expandChipPanel()
                        } else {
                            collapseChipPanel()
                        }
                    }
                }
            }
        }

        /**
         * Sets all visibilities for UI components related to tagging logic on the tags assign search result.
         *
         * @param setUpExpandButton whether to show the chip panel and fill it with the selected tags.
         */
        private fun setUpGeneralTagAssignElements(setUpExpandButton: Boolean) {
            // The summary, link and its click area are shown only with 4 or more tags; fewer tags
            // are always shown in full without an expand control.
            binding.tagSummary.visible(selectedTags.size >= 4)
            binding.textLink.visible(selectedTags.size >= 4)
            binding.textLinkClickArea.visible(selectedTags.size >= 4)

            // When assignment is selected, the colors set earlier or by the layout stay as they
            // are.
            if (!isTagAssignSelected) {
                setCheckMarkColors(binding, R.attr.backgroundList, R.attr.secondary02)
                setBackground(binding, R.attr.backgroundList, R.attr.primaryOrange)
            }

            with(binding.panelChips) {
                visible(setUpExpandButton)
                // Adds one chip view for each selected tag every time the row is bound.
                if (setUpExpandButton) {
                    selectedTags.forEach { storeTag ->
                        addView(storeTag.getChipForStoreTag(binding.root.context))
                    }
                }
            }
        }

        /**
         * Sets the text of text link for show/hide tags.
         */
        private fun setUpTextLink() {
            @StringRes val textLinkId =
                if (isTagAssignExpanded) R.string.shopping_list_search_assign_tags_show_less
                else R.string.shopping_list_search_assign_tags_show_all
            // The link label follows the expansion flag: show less when expanded, show all
            // otherwise.
            val text = itemView.context.getString(textLinkId)
            val spannable = SpannableString(text)
            applyActionSpan(
                text,
                spannable,
                ColorUtils.getColor(itemView.context, if (isTagAssignSelected) R.attr.signalGreen03 else R.attr.textPrimary)
            ) {
                // Clicking the link only asks the view model to toggle expansion; the row changes
                // when new state comes back through update.
                viewModel.toggleTagAssignExpansion()
            }
            binding.textLink.text = spannable
        }

        fun bind(searchMatch: SearchMatch, showAssignTags: Boolean) {
            binding.searchResultView.visible(!showAssignTags)
            binding.searchResultView.setOnClickListener {
                // A product already on the list opens its details; any other match is added to the
                // list, with the search list given as the source.
                if (searchMatch.product.isAdded) viewModel.goToProductDetails(searchMatch.product.id, searchMatch.product.note, searchMatch.product.getProductName(), viewModel.searchResultsAddedItems())
                else viewModel.addItem(searchMatch, searchMatches, ShoppingListAddItemSource.SearchList)
            }
            binding.assignTagsView.visible(showAssignTags)

            binding.setViewModel(viewModel)
            binding.setDevelopmentSettings(developmentSettings)
            binding.setSearchMatch(searchMatch)
            binding.setSearchMatches(searchMatches)
            // The chip is shown only when tags are selected, assignment is on and the product is
            // not yet added.
            binding.setHasChip(selectedTags.any() && isTagAssignSelected && !searchMatch.product.isAdded)
            // Example: one tag shows that tag's store name, three tags show "3", and no tags show
            // empty text.
            binding.setChipText(when (selectedTags.size) {
                0 -> ""
                1 -> selectedTags.first().storeName
                else -> selectedTags.size.toString()
            })

            if (showAssignTags) {
                // Chips are built for fewer than 4 tags, when expanded, or while an animation
                // runs, so a collapsing panel still has chips to hide; 5 tags, collapsed and not
                // animating build none.
                val setUpExpandButton = selectedTags.size < 4 || isTagAssignExpanded || animateExpandCollapse
                setUpGeneralTagAssignElements(setUpExpandButton)
                if (selectedTags.size >= 4) {
                    setUpExpandCollapseTagAssignElements()
                }
            }

            // Applies the data-binding values now instead of on the next frame, so the row is
            // drawn with current data.
            binding.executePendingBindings()
        }
    }
}
