/*
 * Runs a Play Store purchase for one product and then applies the bought item. invoke switches to
 * the IO dispatcher and waits for the client's deferred result. On success it passes the returned
 * purchase list to processPurchases, which picks the entry matching the requested SKU and hands it
 * to ApplyPurchaseCommand. A client error, a missing SKU and a failed apply all collapse into the
 * single Error result, so callers cannot tell these cases apart.
 */
package com.briratia.hau.food.feature.payment.business

import android.app.Activity

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.playstore.GooglePlayStoreClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PurchaseProductUseCase(
    private val playStoreClient: GooglePlayStoreClient,
    private val applyPurchaseCommand: ApplyPurchaseCommand,
) {
    sealed class PurchaseProductUseCaseResult {
        data class Success(
            val subscriptions: List<PurchasedProduct.Subscription>
        ) : PurchaseProductUseCaseResult()

        object Error : PurchaseProductUseCaseResult()
    }

    suspend operator fun invoke(product: PurchasableProduct, activity: Activity): PurchaseProductUseCaseResult =
        withContext(Dispatchers.IO) {
            // await suspends until the client's purchase result arrives, and the activity is
            // handed to the client unchanged.
            when (val purchaseProductResult = playStoreClient.purchaseProductAsync(product, activity).await()) {
                is GooglePlayStoreClientResult.Error -> PurchaseProductUseCaseResult.Error
                is GooglePlayStoreClientResult.Success -> processPurchases(purchaseProductResult.value, product)
            }
        }

    private suspend fun processPurchases(
        purchases: List<PurchasedPlayStoreProduct>,
        product: PurchasableProduct,
    ): PurchaseProductUseCaseResult {
        Log.i("Process successful purchase.")

        // Only the first entry with the requested SKU is applied, and other purchases in the
        // result are ignored.
        val purchase = purchases.firstOrNull { it.sku == product.sku }
        if (purchase == null) {
            Log.w("No product with SKU ${product.sku} was found in the purchase result")
            return PurchaseProductUseCaseResult.Error
        }

        val applyPurchaseResult = applyPurchaseCommand(purchase)
        return when (applyPurchaseResult) {
            is ApplyPurchaseCommand.ApplyPurchaseResult.Success ->
                PurchaseProductUseCaseResult.Success(applyPurchaseResult.subscriptions)

            ApplyPurchaseCommand.ApplyPurchaseResult.Failure -> PurchaseProductUseCaseResult.Error
        }
    }
}
