/*
 * Defines the common fields of a product and derives display and identity values from them. The
 * default methods turn raw fields into typed results: an empty name becomes ProductName.Unknown, a
 * null id falls back to an identifier built from the name, and the icon string chooses between the
 * Custom, Unknown and Managed icon kinds.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import java.util.UUID

interface Product {
    val id: UUID?
    val name: String
    val normalizedName: String?
    val icon: String
    val unit: QuantityUnit
    val categoryId: UUID?
    val consumptionDays: Int?

    fun getProductName(): ProductName {
        return if (name.isEmpty()) {
            ProductName.Unknown
        } else {
            ProductName.Known(name)
        }
    }

    fun getIdentifier(): ProductIdentifier {
        return id?.let { ProductIdentifier.Managed(it) } ?: ProductIdentifier.Custom(name)
    }

    fun getProductIcon(): ProductIcon {
        // "own_product" is CustomProduct's default icon, so custom products map to
        // ProductIcon.Custom unless they are given another icon.
        return when (icon) {
            "own_product" -> {
                ProductIcon.Custom
            }
            "", "unknown_product" -> {
                ProductIcon.Unknown
            }
            else -> {
                ProductIcon.Managed(icon)
            }
        }
    }
}
