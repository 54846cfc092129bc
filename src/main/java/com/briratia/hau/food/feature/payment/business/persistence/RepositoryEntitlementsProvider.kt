/*
 * Exposes entitlements as a StateFlow that starts with each EntitlementType converted by
 * toEntitlement(false). After that, every list the payment repository emits replaces the current
 * value. Collection starts in the given scope the first time entitlements is read and runs until
 * that scope is cancelled.
 */
package com.briratia.hau.food.feature.payment.business.persistence

import com.briratia.hau.food.feature.payment.business.entitlement.Entitlement
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.toEntitlement
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RepositoryEntitlementsProvider(
    private val scope: CoroutineScope,
    private val paymentRepository: PaymentRepository
) : EntitlementsProvider {

    /**
     * Because this is lazy, the repository is not subscribed until first access, and the collector
     * is launched only once.
     */
    private val entitlementsFlow: MutableStateFlow<List<Entitlement>> by lazy {
        MutableStateFlow(EntitlementType.values().map { it.toEntitlement(false) })
            .apply {
                // Each emission replaces the whole list, so an entitlement absent from an emission
                // is no longer exposed.
                paymentRepository.observeEntitlements()
                    .onEach { value = it }
                    .launchIn(scope)
            }
    }

    override val entitlements: StateFlow<List<Entitlement>>
        get() = entitlementsFlow
}
