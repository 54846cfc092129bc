/*
 * Contract for a suspending lookup of the products the user can currently purchase.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct

interface PurchasableProductsProvider{
    suspend operator fun invoke(): List<PurchasableProduct>
}
