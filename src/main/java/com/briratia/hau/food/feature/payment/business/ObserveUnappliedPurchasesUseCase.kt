/*
 * Maps the stream of unapplied purchases kept in payment preferences to a stream of results. An
 * empty list becomes NoPurchases, and any other list becomes SomePurchases tagged with a reason
 * read from the login repository each time a list is emitted.
 */
package com.briratia.hau.food.feature.payment.business

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveUnappliedPurchasesUseCase(
    private val loginRepository: LoginRepository,
    private val paymentPreferences: PaymentPreferences,
) {
    sealed class UnappliedPurchasesResult {
        /**
         * The purchase list is private, so outside code can read only the reason.
         */
        data class SomePurchases(
            private val purchases: List<PurchasedPlayStoreProduct>,
            val reason: Reason,
        ) : UnappliedPurchasesResult()

        object NoPurchases : UnappliedPurchasesResult()

        enum class Reason {
            NotLoggedIn, Anonymous
        }
    }

    operator fun invoke(): Flow<UnappliedPurchasesResult> =
        paymentPreferences.observeUnappliedPurchases()
            .map { purchases ->
                if (purchases.isEmpty()) UnappliedPurchasesResult.NoPurchases
                else getResultWithReason(purchases)
            }

    private fun getResultWithReason(purchases: List<PurchasedPlayStoreProduct>): UnappliedPurchasesResult.SomePurchases {
        // A user who is not anonymous is reported as NotLoggedIn. For example, two stored
        // purchases with isAnonymousUser false give SomePurchases(those two, NotLoggedIn).
        val reason = when (loginRepository.isAnonymousUser()) {
            true -> UnappliedPurchasesResult.Reason.Anonymous
            false -> UnappliedPurchasesResult.Reason.NotLoggedIn
        }
        return UnappliedPurchasesResult.SomePurchases(purchases, reason)
    }
}
