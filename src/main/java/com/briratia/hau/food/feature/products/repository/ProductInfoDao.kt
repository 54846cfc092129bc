/*
 * Declares storage operations for product info, with one concrete overload that adapts typed
 * arguments to the string-based lookup. Callers with a UUID category use the second
 * getProductInfo. It converts the category with sanitizedToString and lowercases normalizedName
 * with toDefaultLowercase before delegating to the abstract version.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo
import java.util.UUID

abstract class ProductInfoDao {

    abstract suspend fun getProductInfo(
        productId: UUID,
        categoryId: String,
        name: String,
        normalizedName: String,
    ): DbProductInfo?

    suspend fun getProductInfo(
        productId: UUID,
        categoryId: UUID,
        name: String,
        normalizedName: String
    ) = getProductInfo(
        productId = productId,
        categoryId = categoryId.sanitizedToString(),
        name = name,
        normalizedName = normalizedName.toDefaultLowercase()
    )

    abstract suspend fun getAnyProductInfoId(): List<UUID>

    /**
     * Defaults productId to emptyUUID converted with sanitizedToString, the same conversion the
     * typed overload applies to category ids.
     */
    abstract suspend fun getProductInfoListForCustomProducts(productId: String = emptyUUID.sanitizedToString()): List<DbProductInfo>

    abstract suspend fun insertProductInfo(productInfo: DbProductInfo)

    abstract suspend fun insertProductInfos(infos: List<DbProductInfo>)

    abstract suspend fun updateProductInfo(productInfo: DbProductInfo): Int

    abstract suspend fun deleteProductInfos(infoList: List<DbProductInfo>)
}
