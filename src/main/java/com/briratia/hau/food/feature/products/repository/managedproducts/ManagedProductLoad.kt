/*
 * Holds the product list decoded from JSON through kotlinx.serialization and turns it into Room
 * ManagedProduct entities. getManagedProducts maps each entry, taking seasonality bounds for the
 * requested region and reducing the per-region link map to one string through getFreshMagLink.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import java.util.Locale
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive

@Serializable
data class ManagedProductLoad(
    private val products: List<SerializableManagedProduct>
) {
    /**
     * Tries the device locale's country key first, then "BASE", then the first key whose value is
     * not JsonNull; for example, with no locale entry and {"BASE": ..., "FR": ...} it picks BASE.
     * It returns null for a null or empty map, or when every value is JsonNull.
     */
    private fun getFreshMagLink(product: SerializableManagedProduct):String? {
        if(!product.freshMagLink.isNullOrEmpty()) {
            val isoCode = Locale.getDefault().country
            var region: String?
            region = if (product.freshMagLink?.get(isoCode) != null && product.freshMagLink[isoCode] != JsonNull) {
                isoCode
            }else if (product.freshMagLink?.get("BASE") != null && product.freshMagLink["BASE"] != JsonNull) {
                "BASE"
            }else product.freshMagLink.keys.firstOrNull { product.freshMagLink[it] != JsonNull}

            return region?.let{
                // jsonPrimitive throws if the chosen value is a JSON object or array, and content
                // gives the primitive's text.
                product.freshMagLink?.get(it)?.jsonPrimitive?.content
            }
        } else return null
    }

    /**
     * A region with no seasonality entry leaves both bounds null, and getSeasonalProducts then
     * returns that product for any timestamp.
     */
    fun getManagedProducts(region: String): List<ManagedProduct> {
        return products.map {product ->
            ManagedProduct(
                id = product.id,
                name = product.name,
                normalizedName = product.normalizedName,
                icon = product.icon,
                unit = product.unit,
                categoryId = product.categoryId,
                consumptionDays = product.consumptionDays,
                freshMagShoppingSummary = product.freshMagShoppingSummary,
                freshMagStorageSummary = product.freshMagStorageSummary ,
                freshMagLink = getFreshMagLink(product),
                seasonalityStart = product.seasonality?.get(region)?.range?.start?.time,
                seasonalityEnd = product.seasonality?.get(region)?.range?.endInclusive?.time,
            )
        }
    }
}
