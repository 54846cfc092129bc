/*
 * Holds, as one immutable value, everything the shopping list item detail screen displays for an
 * item. Because it is a data class, a changed field means a new instance made with copy, and
 * equality compares every field.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.freshmag.FreshMagDesign
import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import java.util.UUID

/**
 * Category, adder name, product image and both fresh-mag strings may be null.
 * selectedQuickAssignTags holds only UUIDs, while storeTags and storeTagQuickAssign hold full
 * StoreTagDetails.
 */
data class ShoppingListItemViewState(
    val productName: ProductName,
    val productIcon: ProductIcon,
    val note: String,
    val quantity: QuantityViewState,
    val unit: QuantityUnit,
    val category: ProductCategory?,
    val addedByUserName: String?,
    val productImage: ProductImageDetails?,
    val showAddProductImageError: Boolean,
    val freshMagText: String?,
    val freshMagLink: String?,
    val freshMagDesign: FreshMagDesign,
    val storeTags: List<StoreTagDetails>,
    val storeTagQuickAssign: List<StoreTagDetails>,
    val selectedQuickAssignTags: List<UUID>
)
