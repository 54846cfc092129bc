/*
 * Sends a Play Store purchase to the server, then renews the ticket and reloads the subscription
 * list, all on the IO dispatcher. A web service error returns Failure at once, skipping renewal
 * and download. A failed download also returns Failure.
 */
package com.briratia.hau.food.feature.payment.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.payment.business.webapi.PaymentWebService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyPurchaseCommand(
    private val paymentWebService: PaymentWebService,
    private val downloadSubscriptionsUseCase: DownloadSubscriptionsUseCase,
    private val renewTicketCommand: RenewTicketCommand
) {

    /**
     * Success carries the freshly downloaded subscriptions. Failure carries nothing, so a caller
     * cannot tell whether the purchase call or the download failed.
     */
    sealed class ApplyPurchaseResult {
        data class Success(val subscriptions: List<PurchasedProduct.Subscription>) : ApplyPurchaseResult()
        object Failure : ApplyPurchaseResult()
    }

    suspend operator fun invoke(product: PurchasedPlayStoreProduct) = withContext(Dispatchers.IO) {
        when (paymentWebService.purchaseProduct(product)) {
            is Result.Error -> ApplyPurchaseResult.Failure
            is Result.Success -> {
                Log.i("Purchase of ${product.sku} was successful")

                // Runs only after the server accepted the purchase. Its return value is not
                // checked, so the download runs whatever the renewal outcome.
                renewTicketCommand.renewTicket()

                when (val result = downloadSubscriptionsUseCase.invoke()) {
                    is DownloadSubscriptionsUseCase.DownloadSubscriptionsResult.Success -> ApplyPurchaseResult.Success(result.subscriptions)
                    is DownloadSubscriptionsUseCase.DownloadSubscriptionsResult.Failure -> ApplyPurchaseResult.Failure
                }
            }
        }
    }
}
