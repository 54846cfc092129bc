/*
 * Recognizes and builds the category for the user's own products: isNullOrEmpty on the id decides
 * membership, and the built category carries emptyUUID and a localized name.
 */
package com.briratia.hau.food.feature.products.repository.extensions

import android.content.Context
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.hngry.R

val ProductCategory.isCustomProductsCategory
    get() = id.isNullOrEmpty()

/**
 * The Context is used only to resolve the localized category name.
 */
fun ProductCategory.Companion.myProductsCategory(context: Context): ProductCategory =
    ProductCategory(emptyUUID, context.getString(R.string.shopping_list_item_category_my_products), "own_product")
