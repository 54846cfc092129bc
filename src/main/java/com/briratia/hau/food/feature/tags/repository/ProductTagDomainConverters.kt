/*
 * Converts store tags between the API, database, domain and view models. API tags become database
 * rows. Database rows become domain tags, and these, or raw database tag rows, become view details
 * for display. General store names are kept as keys or string resource ids until a Context is
 * given, while specific store names stay literal text. Country codes pass through StoreCountry
 * parsing, which drops unknown codes.
 */
package com.briratia.hau.food.feature.tags.repository

import android.content.Context

import com.briratia.hau.food.core.extensions.getEmptyUUID
import com.briratia.hau.food.core.extensions.getLocalizedString
import com.briratia.hau.food.core.extensions.uuidFromString
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.tags.database.DbGeneralStoreTag
import com.briratia.hau.food.feature.tags.database.DbProductStoreTag
import com.briratia.hau.food.feature.tags.database.DbProductTag
import com.briratia.hau.food.feature.tags.database.DbSpecificStoreTag
import com.briratia.hau.food.feature.tags.model.ApiProductTag
import com.briratia.hau.food.feature.tags.model.ProductStoreTag
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.tags.model.StoreCountry
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.hngry.R

import java.util.UUID

/**
 * Maps each of the eight known general store keys to its localized string resource. Any other key
 * gives -1, which callers pass on to getLocalizedString unchanged.
 */
fun getGeneralStoreStringResource(key: String): Int {
    return when (key) {
        "general_store_drugstore" -> R.string.general_store_drugstore
        "general_store_pharmacy" -> R.string.general_store_pharmacy
        "general_store_butcher" -> R.string.general_store_butcher
        "general_store_bakery" -> R.string.general_store_bakery
        "general_store_hardware_store" -> R.string.general_store_hardware_store
        "general_store_farm_shop" -> R.string.general_store_farm_shop
        "general_store_weekly_market" -> R.string.general_store_weekly_market
        "general_store_supermarket" -> R.string.general_store_supermarket
        else -> -1
    }
}

/**
 * A tag that parses as a UUID is stored in UUID string form. Any other tag is kept as its raw
 * text.
 */
private fun ApiProductTag.getTagIdentifier(): String {
    val uuid = uuidFromString(this.tag)
    return uuid?.toString() ?: this.tag
}

/**
 * A custom product is stored by name with the empty UUID, and a managed product by id with an
 * empty name. This way exactly one of the two fields identifies the product.
 */
fun ApiProductTag.toDbProductTag(): DbProductTag {
    val id = ProductIdentifier.fromString(this.product)
    return DbProductTag(
        this.shoppingListId,
        when (id) {
            is ProductIdentifier.Custom -> id.name
            is ProductIdentifier.Managed -> ""
        },
        when (id) {
            is ProductIdentifier.Custom -> getEmptyUUID()
            is ProductIdentifier.Managed -> id.productId
        },
        this.note,
        this.getTagIdentifier(),
        ProductTagType.fromString(this.type),
    )
}

/**
 * The general store tag is checked first, so a row carrying both kinds of tag becomes a
 * GeneralStore.
 */
fun DbProductStoreTag.toDomain(): ProductStoreTag? {
    if (this.generalStoreTag != null) {
        return ProductStoreTag.GeneralStore(
            shoppingListId = this.product.shoppingListId,
            identifier = getProductIdentifier(this.product.productId, this.product.productName, this.product.noteId),
            tagId = this.generalStoreTag.id,
            storeNameRes = getGeneralStoreStringResource(this.generalStoreTag.key)
        )
    }
    if (this.specificStoreTag != null) {
        return ProductStoreTag.SpecificStore(
            shoppingListId = this.product.shoppingListId,
            identifier = getProductIdentifier(this.product.productId, this.product.productName, this.product.noteId),
            tagId = this.specificStoreTag.id,
            storeName = this.specificStoreTag.name,
            countries = this.specificStoreTag.countries.mapNotNull { countryCode ->
                StoreCountry.fromCountryCode(countryCode)
            }.toSet()
        )
    }
    // Rows with neither kind of store tag have no domain form.
    return null
}

/**
 * General store names are resolved through the Context only at this point, so the result follows
 * the current locale.
 */
fun ProductStoreTag.toView(context: Context): StoreTagDetails {
    return when (this) {
        is ProductStoreTag.SpecificStore -> StoreTagDetails.SpecificStore(
            tagId = this.tagId,
            storeName = this.storeName,
            countries = this.countries
        )

        is ProductStoreTag.GeneralStore -> StoreTagDetails.GeneralStore(
            tagId = this.tagId,
            storeName = context.getLocalizedString(this.storeNameRes)
        )
    }
}

/**
 * Resolves the key through the same resource table, so an unknown key reaches getLocalizedString
 * as -1.
 */
fun DbGeneralStoreTag.toView(context: Context): StoreTagDetails.GeneralStore {
    return StoreTagDetails.GeneralStore(
        tagId = this.id,
        storeName = context.getLocalizedString(getGeneralStoreStringResource(this.key))
    )
}

/**
 * Keeps the literal store name and drops country codes that StoreCountry does not recognise.
 */
fun DbSpecificStoreTag.toView(): StoreTagDetails.SpecificStore {
    return StoreTagDetails.SpecificStore(
        tagId = this.id,
        storeName = this.name,
        countries = this.countries.mapNotNull { countryCode ->
            StoreCountry.fromCountryCode(countryCode)
        }.toSet()
    )
}
