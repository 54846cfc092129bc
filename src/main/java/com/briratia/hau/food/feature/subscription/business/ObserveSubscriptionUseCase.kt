/*
 * Turns the repository's stream of subscription lists into a stream of the subscription that
 * grants a requested entitlement type.
 */
package com.briratia.hau.food.feature.subscription.business

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

class ObserveSubscriptionUseCase(
    private val paymentRepository: PaymentRepository,
) {

    /**
     * A list with no match emits nothing, not null; when several match, the first in list order
     * wins.
     */
    operator fun invoke(type: EntitlementType): Flow<PurchasedProduct.Subscription> =
        paymentRepository.observeSubscriptions()
            .mapNotNull { subscriptions ->
                subscriptions.firstOrNull { it.entitlements.any { it.type == type } }
            }
}
