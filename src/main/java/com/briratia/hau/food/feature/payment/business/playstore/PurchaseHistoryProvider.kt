/*
 * Contract for a suspending lookup of the products the user has bought in the past.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.feature.payment.business.model.HistoricalPurchasedProduct

interface PurchaseHistoryProvider {
    suspend operator fun invoke(): List<HistoricalPurchasedProduct>
}
