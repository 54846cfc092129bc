package com.briratia.hau.food.feature.tags.database

/**
 * a product store tag is the actual mapping from a product to a store tag.
 * In contrast to the product tag, this represents the store association of a tag.
 * */
data class DbProductStoreTag(
    val product: DbProductTag,
    val generalStoreTag: DbGeneralStoreTag?,
    val specificStoreTag: DbSpecificStoreTag?,
) {

    /**
     * Either store tag may be null. The companion is there for extensions.
     */
    companion object
}
