/*
 * Turns one storage row's prepared values into an Epoxy data-binding model and adds accessibility
 * text to the row's views each time it binds. parseToDataBindingEpoxyModel picks the vertical or
 * the standard generated model, copies every value onto it, and wraps the caller's callbacks as
 * click listeners. Both branches set the same properties in the same order, so a property added to
 * one layout's model must be added to the other as well. setupAccessibility runs from onBind,
 * after the layout is bound, and finds its child views by id inside the bound root.
 */
package com.briratia.hau.food.feature.storage.business.model

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.storage.ExpirationIndicatorType
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItem
import com.briratia.hau.hngry.ListStorageItemBindingModel_
import com.briratia.hau.hngry.ListStorageItemVerticalBindingModel_
import com.briratia.hau.hngry.R

class StorageListItemWrapper {

    companion object {

        /**
         * Runs on every bind, and recycled rows keep the view state of the item they showed
         * before, so it sets or clears each description here rather than relying on earlier
         * values. It expects both layouts to hold views with these three ids.
         */
        private fun setupAccessibility(
            holder: DataBindingEpoxyModel.DataBindingHolder,
            name: ProductName,
            isNotOnShoppingList: Boolean,
            isRemainingTimeVisible: Boolean,
            expirationAccessibilityText: String,
            isAddToShoppingListLocked: Boolean,
        ) {
            val context = holder.dataBinding.root.context
            // The first fold branch yields the fixed text Unknown and the second the wrapped name;
            // the formatted strings below insert this text.
            val productName = name.fold(
                { "Unknown" },
                { it.name }
            )

            holder.dataBinding.root.findViewById<ImageView>(R.id.button_add_to_shoppinglist).run {
                // The extra hint is attached only while the item can still be added; once it is on
                // the shopping list, the button gets only a content description.
                if (isNotOnShoppingList) {
                    val disabledAddItemToShoppingListHint =
                        context.getString(
                            R.string.storage_item_grouped_add_to_shopping_list_accessibility_hint_android,
                            productName,
                        )

                    setAccessibilityAction(disabledAddItemToShoppingListHint)
                }

                // The two strings take different format arguments: the add label is read with
                // none, while the already-on-list hint gets the product name, so with
                // isNotOnShoppingList false and name Milk the description is that hint formatted
                // with Milk.
                val addButtonTextResource = when (isNotOnShoppingList) {
                    true -> R.string.storage_item_grouped_add_to_shopping_list_accessibility_label
                    false -> R.string.storage_item_grouped_is_already_on_shopping_list_accessibility_hint
                }
                contentDescription = when (isNotOnShoppingList) {
                    true -> context.getString(addButtonTextResource)
                    false -> context.getString(addButtonTextResource, productName)
                }

                // The locked value is appended after a comma to the description just set, so it is
                // read after the add or already-on-list text.
                if (isAddToShoppingListLocked) {
                    contentDescription = contentDescription.toString() + ", " +
                            context.getString(R.string.xtra_hngry_locked_feature_accessibility_value)
                }
            }

            // The details button gets the same hint for every item, whatever its shopping-list or
            // expiry state.
            holder.dataBinding.root.findViewById<View>(R.id.button_details_disclosure).run {
                val accessibilityHint =
                    context.getString(R.string.storage_item_detail_button_accessibility_hint_android)
                setAccessibilityAction(accessibilityHint)
            }

            holder.dataBinding.root.findViewById<View>(R.id.remaining_time).run {
                // Setting null while the time is hidden removes text left by a previously bound
                // row, so a hidden field is not read out.
                contentDescription = if (isRemainingTimeVisible) expirationAccessibilityText else null
            }
        }

        /**
         * Does no formatting of its own: dates, expiration span, colours and icons arrive ready to
         * show and are only copied onto the model. The id is the key Epoxy uses to match models
         * across list updates. The listener lambdas ignore Epoxy's four arguments and call back
         * with storageItemId for details and adding, or with item for long click and selection, so
         * each row's listeners keep the values given in this call.
         */
        fun parseToDataBindingEpoxyModel(
            isVertical: Boolean,
            id: String,
            storageItemId: StorageItemId,
            icon: ProductIcon,
            name: ProductName,
            note: String,
            quantity: Double,
            unit: QuantityUnit,
            item: StorageViewItem,
            isHeader: Boolean,
            isRemainingTimeVisible: Boolean,
            isSmartSortDebugInfoVisible: Boolean,
            smartSortDebugInfo: String,
            isAddToShoppingListIconLocked: Boolean,
            hasProductImage: Boolean,
            boughtDate: String,
            expirationString: SpannableString,
            @ColorInt expirationTextColor: Int,
            type: ExpirationIndicatorType?,
            @DrawableRes addItemToShoppingListIcon: Int,
            isSelected: Boolean,
            @ColorInt backgroundColor: Int,
            presentItemDetails: (StorageItemId) -> Unit,
            addItemToShoppingList: (StorageItemId) -> Unit,
            itemLongClick: (StorageViewItem) -> Boolean,
            onSelectItem: (StorageViewItem) -> Unit,
            expirationAccessibilityText: String,
            isNotOnShoppingList: Boolean
        ): DataBindingEpoxyModel {
            // Only the generated model class, and so the layout, depends on isVertical; the
            // properties, listeners and onBind step are the same in both branches.
            return when (isVertical) {
                // onBind is set last in the chain and calls setupAccessibility with the same
                // values the model shows, so spoken text matches what is visible.
                true -> ListStorageItemVerticalBindingModel_()
                    .id(id)
                    .storageItemId(storageItemId)
                    .icon(icon)
                    .name(name)
                    .note(note)
                    .quantity(quantity)
                    .unit(unit)
                    .bought(boughtDate)
                    .expiration(expirationString)
                    .expirationTextColor(expirationTextColor)
                    .expirationIndicator(type)
                    .isHeader(isHeader)
                    .isRemainingTimeVisible(isRemainingTimeVisible)
                    .isSmartSortDebugInfoVisible(isSmartSortDebugInfoVisible)
                    .smartSortDebugInfo(smartSortDebugInfo)
                    .addItemToShoppingListIcon(addItemToShoppingListIcon)
                    .addItemToShoppingListIconLocked(isAddToShoppingListIconLocked)
                    .presentDetailsListener { _, _, _, _ ->
                        presentItemDetails(storageItemId)
                    }
                    .addItemToShoppingList { _, _, _, _ ->
                        addItemToShoppingList(storageItemId)
                    }
                    .isSelected(isSelected)
                    .backgroundColor(backgroundColor)
                    .itemLongClick { _, _, _, _ ->
                        itemLongClick(item)
                    }
                    .selectItem { _, _, _, _ ->
                        onSelectItem(item)
                    }
                    .hasProductImage(hasProductImage)
                    .onBind { _, holder, _ ->
                        setupAccessibility(
                            holder = holder,
                            name = name,
                            isNotOnShoppingList = isNotOnShoppingList,
                            isRemainingTimeVisible = isRemainingTimeVisible,
                            expirationAccessibilityText = expirationAccessibilityText,
                            isAddToShoppingListLocked = isAddToShoppingListIconLocked,
                        )
                    }

                else -> ListStorageItemBindingModel_()
                    .id(id)
                    .storageItemId(storageItemId)
                    .icon(icon)
                    .name(name)
                    .note(note)
                    .quantity(quantity)
                    .unit(unit)
                    .bought(boughtDate)
                    .expiration(expirationString)
                    .expirationTextColor(expirationTextColor)
                    .expirationIndicator(type)
                    .isHeader(isHeader)
                    .isRemainingTimeVisible(isRemainingTimeVisible)
                    .isSmartSortDebugInfoVisible(isSmartSortDebugInfoVisible)
                    .smartSortDebugInfo(smartSortDebugInfo)
                    .addItemToShoppingListIcon(addItemToShoppingListIcon)
                    .addItemToShoppingListIconLocked(isAddToShoppingListIconLocked)
                    .presentDetailsListener { _, _, _, _ ->
                        presentItemDetails(storageItemId)
                    }
                    .addItemToShoppingList { _, _, _, _ ->
                        addItemToShoppingList(storageItemId)
                    }
                    .isSelected(isSelected)
                    .backgroundColor(backgroundColor)
                    .itemLongClick { _, _, _, _ ->
                        itemLongClick(item)
                    }
                    .selectItem { _, _, _, _ ->
                        onSelectItem(item)
                    }
                    .hasProductImage(hasProductImage)
                    .onBind { _, holder, _ ->
                        setupAccessibility(
                            holder = holder,
                            name = name,
                            isNotOnShoppingList = isNotOnShoppingList,
                            isRemainingTimeVisible = isRemainingTimeVisible,
                            expirationAccessibilityText = expirationAccessibilityText,
                            isAddToShoppingListLocked = isAddToShoppingListIconLocked,
                        )
                    }
            }
        }
    }
}
