/*
 * Supplies the list of available purchases through one suspending call.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.feature.payment.business.model.AvailablePurchase

interface AvailablePurchasesProvider {
    suspend operator fun invoke(): List<AvailablePurchase>
}
