/*
 * Fetches the user's subscriptions and entitlements from the payment web service and, on success,
 * replaces the locally stored copies with them. The caller gets either a bare Failure or the
 * downloaded subscription list.
 */
package com.briratia.hau.food.feature.payment.business.subscription

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.webapi.PaymentWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadSubscriptionsUseCase(
    private val paymentWebService: PaymentWebService,
    private val paymentRepository: PaymentRepository,
) {

    sealed class DownloadSubscriptionsResult {
        object Failure : DownloadSubscriptionsResult()
        data class Success(val subscriptions: List<PurchasedProduct.Subscription>) : DownloadSubscriptionsResult()
    }

    /**
     * Runs on the IO dispatcher, so callers may invoke it from the main thread; the when
     * expression is the returned DownloadSubscriptionsResult.
     */
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        Log.i("Download subscriptions")
        when (val result = paymentWebService.getSubscriptions()) {
            is Result.Error -> {
                Log.w("Could not download subscriptions", result.exception)
                DownloadSubscriptionsResult.Failure
            }

            is Result.Success -> {
                Log.i("Received ${result.data.subscriptions.size} subscriptions with entitlements: ${result.data.entitlements}")
                // Subscriptions and entitlements are each cleared and refilled in their own
                // transact block, not in one shared block.
                paymentRepository.transact {
                    paymentRepository.deleteAllSubscriptions()
                    paymentRepository.insertSubscriptions(result.data.subscriptions)
                }
                paymentRepository.transact {
                    paymentRepository.deleteAllEntitlements()
                    paymentRepository.insertEntitlements(result.data.entitlements)
                }
                // Only the subscriptions are returned; the entitlements are stored but not passed
                // back.
                DownloadSubscriptionsResult.Success(result.data.subscriptions)
            }
        }
    }
}
