/*
 * Runs the subscription payment screen. It loads the monthly and yearly products and free-trial
 * eligibility, exposes them as LiveData state, starts purchases, logs analytics events and sends
 * navigation to the router. bindUI launches fetchProductData, which fills the cached product
 * fields and the view state. The purchase handlers read those cached fields, so they do nothing
 * until a fetch has stored a product. The progress indicator is turned on before each fetch or
 * purchase and turned off when it finishes.
 */
package com.briratia.hau.food.feature.payment.business

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.AppsFlyerAnalytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.PurchaseProductUseCase.PurchaseProductUseCaseResult
import com.briratia.hau.food.feature.payment.business.analytics.PaymentAnalyticsEvent.FirstTimeOnPaymentScreen
import com.briratia.hau.food.feature.payment.business.analytics.PaymentAnalyticsEvent.ShowAccountUpgrade
import com.briratia.hau.food.feature.payment.business.analytics.PaymentAnalyticsEvent.SubscriptionStarted
import com.briratia.hau.food.feature.payment.business.model.ProductPrice
import com.briratia.hau.food.feature.payment.business.model.ProductType.Subscription.SubscriptionType
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import com.briratia.hau.food.feature.payment.usecase.GetIsAnonymousUseCase
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.payment.view.PaymentRouter
import kotlinx.coroutines.launch

class PaymentViewModel(
    private val getPaymentDetailsUseCase: GetPaymentDetailsUseCase,
    private val purchaseProductUseCase: PurchaseProductUseCase,
    getIsAnonymousUseCase: GetIsAnonymousUseCase,
    private val router: PaymentRouter,
    private val analytics: Analytics,
    private val appsFlyerAnalytics: AppsFlyerAnalytics,
    private val paymentPreferences: PaymentPreferences,
) : ViewModel() {

    /**
     * Cached from the most recent fetch and only read when tagging the SubscriptionStarted event
     * after a successful purchase.
     */
    private var isEligibleForFreeTrial = false

    /**
     * Both products stay null until fetchProductData stores them, and a null product makes the
     * matching purchase handler a no-op.
     */
    private var monthlyProduct: PurchasableProduct? = null
    private var yearlyProduct: PurchasableProduct? = null

    /**
     * Anonymity is read once, here at construction, and later fetches carry it over unchanged; all
     * price fields start null until a fetch fills them.
     */
    private val viewState = MutableLiveData(
        PaymentViewState(
            isProgressIndicatorShown = false,
            yearlyPrice = null,
            monthlyPrice = null,
            yearlyPricePerMonth = null,
            isAnonymousUser = getIsAnonymousUseCase(),
            isEligibleForFreeTrial = false,
            isAlreadySubscribedErrorShown = false,
        )
    )

    data class PaymentViewState(
        val isProgressIndicatorShown: Boolean,
        val yearlyPrice: ProductPrice?,
        val monthlyPrice: ProductPrice?,
        val yearlyPricePerMonth: ProductPrice?,
        val isAnonymousUser: Boolean,
        val isEligibleForFreeTrial: Boolean,
        val isAlreadySubscribedErrorShown: Boolean,
    )

    /**
     * Suspends while the payment details load. The spinner is shown first, and all price and
     * eligibility fields are written in a single state update afterwards.
     */
    private suspend fun fetchProductData() {
        viewState.update { viewState ->
            viewState.copy(isProgressIndicatorShown = true)
        }

        // The details object supplies the per-month yearly price directly, so nothing is computed
        // from the yearly price here.
        val paymentDetails = getPaymentDetailsUseCase()
        yearlyProduct = paymentDetails.yearlySubscriptionProduct
        monthlyProduct = paymentDetails.monthlySubscriptionProduct
        isEligibleForFreeTrial = paymentDetails.isEligibleForFreeTrial

        viewState.update { viewState ->
            viewState.copy(
                isProgressIndicatorShown = false,
                yearlyPrice = yearlyProduct?.price,
                monthlyPrice = monthlyProduct?.price,
                yearlyPricePerMonth = paymentDetails.yearlyPriceConvertedToMonths,
                isAnonymousUser = viewState.isAnonymousUser,
                isEligibleForFreeTrial = paymentDetails.isEligibleForFreeTrial,
                isAlreadySubscribedErrorShown = paymentDetails.isAlreadySubscribed
            )
        }
    }

    /**
     * The spinner is set synchronously before the coroutine starts, so the UI shows progress even
     * before the use case runs; each of the two result branches turns it off again.
     */
    private fun purchaseProduct(product: PurchasableProduct, activity: Activity) {
        viewState.update { viewState ->
            viewState.copy(isProgressIndicatorShown = true)
        }
        viewModelScope.launch {
            val result = purchaseProductUseCase(product = product, activity = activity)

            when (result) {
                PurchaseProductUseCaseResult.Error -> {
                    // A failed purchase only logs and hides the spinner; the user stays on this
                    // screen with no error state set.
                    Log.w(
                        message = "Error purchasing $product"
                    )

                    viewState.update { viewState ->
                        viewState.copy(isProgressIndicatorShown = false)
                    }
                }

                is PurchaseProductUseCaseResult.Success -> {
                    Log.i(message = "Successfully purchased and applied $product")

                    viewState.update { viewState ->
                        viewState.copy(isProgressIndicatorShown = false)
                    }

                    // isFreeTrial comes from the eligibility cached at fetch time, not from the
                    // purchase result.
                    val analyticsEvent = SubscriptionStarted.getEvent(
                        product = product,
                        subscriptions = result.subscriptions,
                        isInApp = true,
                        isFreeTrial = isEligibleForFreeTrial
                    )
                    appsFlyerAnalytics.logEvent(analyticsEvent)

                    // Only the Success branch navigates to the success screen.
                    router.presentSuccessfulPurchaseScreen()
                }
            }

        }
    }

    /**
     * Every call launches a new fetch and returns the same LiveData instance, so calling it again
     * reloads products and overwrites the cached fields.
     */
    fun bindUI(): LiveData<PaymentViewState> {
        viewModelScope.launch {
            fetchProductData()
        }
        return viewState
    }

    fun onCloseTapped() {
        router.goBack()
    }

    fun onConfirmAlreadySubscribedError() {
        // The flag is cleared before navigating back, so a later observer of this state does not
        // show the error again.
        viewState.updateNow { viewState ->
            viewState.copy(isAlreadySubscribedErrorShown = false)
        }
        router.goBack()
    }

    fun onPaymentScreenShown(adType: PaymentAdType) {
        // The persisted flag limits the FirstTimeOnPaymentScreen event to the first showing. The
        // flag is set after the event is logged.
        if (!paymentPreferences.isPaymentScreenShown()) {
            val event = FirstTimeOnPaymentScreen(adType)
            analytics.logEvent(event)
            paymentPreferences.setPaymentScreenShown()
        }
    }

    fun onPurchaseMonthlyProduct(activity: Activity) {
        monthlyProduct?.let {
            purchaseProduct(it, activity)
        }
    }

    fun onPurchaseYearlyProduct(activity: Activity) {
        yearlyProduct?.let {
            purchaseProduct(it, activity)
        }
    }

    fun onShowBenefitsClick() {
        router.presentBenefitsInfo()
    }

    fun onUpgradeToPurchase(
        adType: PaymentAdType,
        subscriptionType: SubscriptionType
    ) {
        // The upgrade event is logged before routing, with the same ad type and subscription type
        // that are passed to the router.
        val event = ShowAccountUpgrade(adType, subscriptionType)
        analytics.logEvent(event)

        router.presentUpgradeUserScreen(adType, subscriptionType)
    }

}
