package com.briratia.hau.food.feature.payment.business

import com.briratia.hau.food.feature.payment.business.model.ProductPrice
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.playstore.AvailablePurchasesProvider
import com.briratia.hau.food.feature.payment.business.playstore.PurchasableProductsProvider
import com.briratia.hau.food.feature.payment.business.playstore.PurchaseHistoryProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Use case to retrieve subscription pricing data for the payment screen.
 *
 * This use case performs the following operations:
 * 1. Retrieves available subscription products with their prices
 * 2. Converts yearly subscription price into a monthly-equivalent price
 * 3. Evaluates user's purchase history to determine free trial eligibility
 * 4. Checks the available purchases to determine whether the user is already subscribed
 */
class GetPaymentDetailsUseCase(
    private val productsProvider: PurchasableProductsProvider,
    private val historyProvider: PurchaseHistoryProvider,
    private val availablePurchasesProvider: AvailablePurchasesProvider,
) {
    /**
     * Executes the use case to fetch pricing and offer details in the background.
     *
     * **Workflow:**
     * 1. Retrieves available subscription products
     * 2. Identifies yearly and monthly subscription products by their subscription type
     * 3. Converts yearly price to monthly-equivalent (yearly price / 12)
     * 4. Checks purchase history to determine if user has previously subscribed (free trial eligibility)
     * 5. Checks available purchases to determine if user is currently subscribed
     *
     * @return [PaymentDetails] containing subscription products and calculated pricing information
     */
    suspend operator fun invoke(): PaymentDetails = withContext(Dispatchers.IO) {
        val availableProducts = productsProvider()

        // Identify subscription products by their subscription type
        val yearlySubscriptionProduct = availableProducts.firstOrNull(::isYearlySubscription)
        // Only the first product of each subscription type is used; later duplicates are ignored.
        val monthlySubscriptionProduct = availableProducts.firstOrNull(::isMonthlySubscription)

        // Dividing the micro-unit amount by 12 gives a monthly equivalent for comparing against
        // the monthly plan, e.g. 120_000_000 micro units a year becomes 10_000_000 a month. Other
        // price fields are carried over by copy(). The result is null when no yearly product
        // exists.
        val yearlyPriceConvertedToMonths = yearlySubscriptionProduct?.price?.let { price ->
            price.copy(microUnits = price.microUnits / 12)
        }

        // The history and current-purchase lookups run one after the other, both on the IO
        // dispatcher.
        PaymentDetails(
            yearlySubscriptionProduct = yearlySubscriptionProduct,
            monthlySubscriptionProduct = monthlySubscriptionProduct,
            yearlyPriceConvertedToMonths = yearlyPriceConvertedToMonths,
            isEligibleForFreeTrial = isEligibleForFreeTrial(
                yearlySubscriptionProduct,
                monthlySubscriptionProduct
            ),
            isAlreadySubscribed = isAlreadySubscribed(
                yearlySubscriptionProduct,
                monthlySubscriptionProduct
            )
        )
    }

    /**
     * A past purchase of either the yearly or the monthly SKU removes the trial. An empty history,
     * or both products being null, makes the user eligible.
     */
    private suspend fun isEligibleForFreeTrial(
        yearlySubscriptionProduct: PurchasableProduct?,
        monthlySubscriptionProduct: PurchasableProduct?
    ): Boolean = historyProvider().any {
        (yearlySubscriptionProduct != null && it.sku == yearlySubscriptionProduct.sku) ||
                (monthlySubscriptionProduct != null && it.sku == monthlySubscriptionProduct.sku)
    }.not()

    /**
     * True only if a current purchase matches one of the found SKUs. With both products null this
     * is always false.
     */
    private suspend fun isAlreadySubscribed(
        yearlySubscriptionProduct: PurchasableProduct?,
        monthlySubscriptionProduct: PurchasableProduct?
    ): Boolean = availablePurchasesProvider().any {
        (yearlySubscriptionProduct != null && it.sku == yearlySubscriptionProduct.sku) ||
                (monthlySubscriptionProduct != null && it.sku == monthlySubscriptionProduct.sku)
    }

    private fun isMonthlySubscription(product: PurchasableProduct): Boolean {
        // The `is` check must come first so that the `type.type` access is smart-cast to
        // Subscription.
        return product.type is ProductType.Subscription &&
                product.type.type == ProductType.Subscription.SubscriptionType.Monthly
    }

    private fun isYearlySubscription(product: PurchasableProduct): Boolean {
        return product.type is ProductType.Subscription &&
                product.type.type == ProductType.Subscription.SubscriptionType.Yearly
    }

    private companion object {}

    /**
     * @property monthlySubscriptionProduct The monthly subscription product or null if not found
     * @property yearlyPriceConvertedToMonths The yearly price converted to monthly equivalent price
     * (yearly price / 12 months) or null if not found
     */
    data class PaymentDetails(
        val yearlySubscriptionProduct: PurchasableProduct?,
        val monthlySubscriptionProduct: PurchasableProduct?,
        val yearlyPriceConvertedToMonths: ProductPrice?,
        val isEligibleForFreeTrial: Boolean,
        val isAlreadySubscribed: Boolean,
    )
}
