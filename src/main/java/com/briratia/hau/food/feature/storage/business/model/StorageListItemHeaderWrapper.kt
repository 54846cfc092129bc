/*
 * Builds the Epoxy data-binding model for a grouped storage item header, picking either the
 * vertical or the standard layout binding. Both builders receive the same attributes and
 * callbacks. Each click lambda closes over groupKey or id, so callers get back the group key, or
 * for add-to-shopping-list the item id. Accessibility work runs from onBind, so it looks up views
 * in the bound layout and overwrites their descriptions each time a model binds.
 */
package com.briratia.hau.food.feature.storage.business.model

import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType
import com.briratia.hau.hngry.ListStorageItemHeaderBindingModel_
import com.briratia.hau.hngry.ListStorageItemHeaderVerticalBindingModel_
import com.briratia.hau.hngry.R

/**
 * Has no instance state. Everything is in the companion and is used statically.
 */
class StorageListItemHeaderWrapper {
    companion object {
        /**
         * The two branches must stay in step. An attribute or callback added to one builder but
         * not the other makes the vertical and standard headers behave differently.
         */
        fun parseToDataBindingEpoxyModel(
            isVertical: Boolean,
            groupKey: String,
            id: StorageItemId,
            icon: ProductIcon,
            name: ProductName,
            note: String,
            isSmartSortDebugInfoVisible: Boolean,
            smartSortDebugInfo: String,
            addItemToShoppingListIconLocked: Boolean,
            expiration: String?,
            expirationTextColor: Int,
            expirationIndicatorTypes: List<ExpirationIndicatorType>,
            arrowDirection: ChevronView.Direction,
            addItemToShoppingListIcon: Int,
            isSelected: Boolean,
            backgroundColor: Int,
            hasProductImage: Boolean,
            toggleGroupCollapse: (groupId: String) -> Unit,
            headerItemClicked: (groupId: String) -> Unit,
            addItemToShoppingList: (groupId: StorageItemId) -> Unit,
            headerItemLongClicked: (groupId: String) -> Boolean,
            showAddToShoppingList: Boolean
        ): DataBindingEpoxyModel {
            return if (isVertical) {
                // The model id is groupKey followed by the item id's string value, for example
                // "g1" and "42" give "g142", so Epoxy identity rests on that combined string.
                // Arrow clicks toggle collapse for groupKey, header click and long click report
                // groupKey, and the shopping-list button reports the item id.
                ListStorageItemHeaderVerticalBindingModel_().id(groupKey + id.stringValue).groupKey(groupKey).icon(icon)
                    .name(name).note(note)
                    .expiration(expiration)
                    .expirationTextColor(expirationTextColor)
                    .expirationIndicators(expirationIndicatorTypes)
                    .arrowDirection(arrowDirection)
                    .arrowClicked { _, _, _, _ -> toggleGroupCollapse(groupKey) }
                    .isSmartSortDebugInfoVisible(isSmartSortDebugInfoVisible)
                    .smartSortDebugInfo(smartSortDebugInfo)
                    .addItemToShoppingListIcon(addItemToShoppingListIcon)
                    .addItemToShoppingListIconLocked(addItemToShoppingListIconLocked)
                    .headerClicked { _, _, _, _ -> headerItemClicked(groupKey) }
                    .addItemToShoppingList { _, _, _, _ -> addItemToShoppingList(id) }
                    .itemLongClick { _, _, _, _ -> headerItemLongClicked(groupKey)}
                    .isSelected(isSelected)
                    .backgroundColor(backgroundColor)
                    .hasProductImage(hasProductImage)
                    .onBind { _, holder, _ ->
                        setupAccessibility(
                            holder,
                            name,
                            showAddToShoppingList,
                            arrowDirection,
                            addItemToShoppingListIconLocked
                        )
                    }
            } else {
                // Mirrors the vertical builder attribute for attribute, only on the standard
                // header binding.
                ListStorageItemHeaderBindingModel_().id(groupKey + id.stringValue).groupKey(groupKey).icon(icon)
                    .name(name).note(note)
                    .expiration(expiration)
                    .expirationTextColor(expirationTextColor)
                    .expirationIndicators(expirationIndicatorTypes)
                    .arrowDirection(arrowDirection)
                    .arrowClicked { _, _, _, _ -> toggleGroupCollapse(groupKey) }
                    .isSmartSortDebugInfoVisible(isSmartSortDebugInfoVisible)
                    .smartSortDebugInfo(smartSortDebugInfo)
                    .addItemToShoppingListIcon(addItemToShoppingListIcon)
                    .addItemToShoppingListIconLocked(addItemToShoppingListIconLocked)
                    .headerClicked { _, _, _, _ -> headerItemClicked(groupKey) }
                    .addItemToShoppingList { _, _, _, _ -> addItemToShoppingList(id) }
                    .itemLongClick { _, _, _, _ -> headerItemLongClicked(groupKey)}
                    .isSelected(isSelected)
                    .backgroundColor(backgroundColor)
                    .hasProductImage(hasProductImage)
                    .onBind { _, holder, _ ->
                        setupAccessibility(
                            holder,
                            name,
                            showAddToShoppingList,
                            arrowDirection,
                            addItemToShoppingListIconLocked
                        )
                    }
            }
        }

        /**
         * Needs the bound layout to contain button_add_to_shoppinglist and groupArrow. Both
         * lookups are used without null checks, so a layout missing either view fails here at bind
         * time.
         */
        private fun setupAccessibility(
            holder: DataBindingEpoxyModel.DataBindingHolder,
            productName: ProductName,
            showAddToShoppingList: Boolean,
            direction: ChevronView.Direction,
            isLocked: Boolean
        ) {
            val context = holder.dataBinding.root.context
            // An unknown product is spoken as the fixed text "Unknown", not a string resource.
            val productNameString = productName.fold(
                unknown = { "Unknown" },
                known = { it.name }
            )

            val headerAddToShoppingList = holder.dataBinding.root.findViewById<View>(R.id.button_add_to_shoppinglist)
            // The action hint naming the product is attached only when adding is offered.
            if (showAddToShoppingList) {
                headerAddToShoppingList.setAccessibilityAction(
                    context.getString(
                        R.string.storage_item_grouped_add_to_shopping_list_accessibility_hint_android,
                        productNameString
                    )
                )
            }
            // When adding is not offered, the label becomes the "already on shopping list" text
            // with the product name.
            headerAddToShoppingList.contentDescription = if (showAddToShoppingList) {
                context.getString(R.string.storage_item_grouped_add_to_shopping_list_accessibility_label)
            } else {
                context.getString(
                    R.string.storage_item_grouped_is_already_on_shopping_list_accessibility_hint,
                    productNameString
                )
            }
            // Appends the locked-feature text after a comma to whichever label was just chosen, so
            // it must run after the assignment above. For example, a label "Add" becomes "Add, "
            // followed by the locked text.
            if (isLocked) {
                headerAddToShoppingList.contentDescription = "${headerAddToShoppingList.contentDescription}, ${context.getString(R.string.xtra_hngry_locked_feature_accessibility_value)}"
            }

            val arrow = holder.dataBinding.root.findViewById<ChevronView>(R.id.groupArrow)
            // DOWN selects the "show" hint and any other direction selects "hide", and that word
            // is formatted into the expand action hint.
            arrow.setAccessibilityAction(
                context.getString(
                    R.string.storage_item_grouped_expand_button_accessibility_hint_android,
                    if (direction == ChevronView.Direction.DOWN) {
                        context.getString(R.string.storage_item_grouped_expand_button_show_accessibility_hint)
                    } else {
                        context.getString(R.string.storage_item_grouped_expand_button_hide_accessibility_hint)
                    }
                )
            )
            // The label uses the same rule: DOWN gives the expand label, and every other direction
            // gives the collapse label.
            arrow.contentDescription = if (direction == ChevronView.Direction.DOWN) {
                context.getString(R.string.storage_item_grouped_expand_button_accessibility_label)
            } else {
                context.getString(R.string.storage_item_grouped_collapse_button_accessibility_label)
            }
        }
    }
}
