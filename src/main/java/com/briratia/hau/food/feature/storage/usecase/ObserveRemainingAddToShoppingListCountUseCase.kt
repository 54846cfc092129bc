/*
 * Reports how many more add-to-shopping-list actions remain. Pro users get Unlimited, and everyone
 * else gets a stored count mapped to Limited or None. Pro status is the XtraHngry entitlement
 * passed through the runtime feature-flag check.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.featureflag.xtraHngryUnlocked
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.model.RemainingAddToShoppingListCount

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ObserveRemainingAddToShoppingListCountUseCase(
    private val runtimeBehavior: RuntimeBehavior,
    private val entitlementsProvider: EntitlementsProvider,
    private val storagePreferences: StoragePreferences,
) {
    /**
     * isPro is evaluated once when invoke is called, not per emission, so a later entitlement
     * change needs a new invoke to take effect.
     */
    operator fun invoke(): Flow<RemainingAddToShoppingListCount> =
        if (isPro()) {
            flowOf(RemainingAddToShoppingListCount.Unlimited)
        } else {
            storagePreferences
                .observeRemainingAddToShoppingListCount()
                .map { count ->
                    if (count > 0) {
                        // Only positive counts are Limited: 3 gives Limited(3), while 0 or any
                        // negative value gives None.
                        RemainingAddToShoppingListCount.Limited(count)
                    } else {
                        RemainingAddToShoppingListCount.None
                    }
                }
        }

    internal fun isPro(): Boolean {
        val xtrahngryEntitled = entitlementsProvider.isGranted(EntitlementType.XtraHngry)
        return runtimeBehavior.xtraHngryUnlocked(xtrahngryEntitled)
    }
}
