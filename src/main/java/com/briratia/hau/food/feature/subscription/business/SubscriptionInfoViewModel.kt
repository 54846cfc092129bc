/*
 * Turns the XtraHngry subscription stream into screen state and provides a lookup for the
 * subscription management URL. bindUI collects observeSubscriptionUseCase inside a liveData
 * builder and maps each emitted subscription into a SubscriptionInfoViewState. That state works
 * out whether resubscribing is offered and whether the purchase came from a platform other than
 * Android. getSubscriptionManagementUrl is a separate suspend call for the same entitlement.
 */
package com.briratia.hau.food.feature.subscription.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct.PlatformType
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct.Subscription.SubscriptionPeriod
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct.Subscription.SubscriptionState

import org.threeten.bp.OffsetDateTime

class SubscriptionInfoViewModel(
    private val observeSubscriptionUseCase: ObserveSubscriptionUseCase,
    private val getSubscriptionManagementUrlUseCase: GetSubscriptionManagementUrlUseCase,
) : ViewModel() {

    data class SubscriptionInfoViewState(
        val platform: PlatformType,
        val startDate: OffsetDateTime,
        val endDate: OffsetDateTime,
        val resumeDate: OffsetDateTime?,
        val status: SubscriptionState,
        val period: SubscriptionPeriod,
    ) {
        // Resubscribing is only offered for ended or paused subscriptions bought on this platform
        val canResubscribe: Boolean
            get() = (listOf(
                SubscriptionState.Cancelled,
                SubscriptionState.FreeTrialCancelled,
                SubscriptionState.Paused
            ).contains(status) || (resumeDate?.isAfter(OffsetDateTime.now()) == true)) && purchasedOnDifferentPlatform.not()

        /**
         * True for every platform except Android. When true, canResubscribe is false even if the
         * state is Cancelled, FreeTrialCancelled or Paused, or the resumeDate lies in the future.
         */
        val purchasedOnDifferentPlatform: Boolean
            get() = platform != PlatformType.Android
    }

    fun bindUI(): LiveData<SubscriptionInfoViewState> {
        // The builder's coroutine collects the flow only while the LiveData has active observers.
        return liveData {
            observeSubscriptionUseCase(EntitlementType.XtraHngry)
                .collect {
                    val viewState = SubscriptionInfoViewState(
                        platform = it.platformType,
                        startDate = it.startDate,
                        endDate = it.endDate,
                        resumeDate = it.resumeDate,
                        status = it.state,
                        period = it.period,
                    )
                    // Every collected subscription is emitted as a new state, with no
                    // deduplication of equal states.
                    emit(viewState)
                }
        }
    }

    suspend fun getSubscriptionManagementUrl(): String {
        // Queries the same XtraHngry entitlement that bindUI observes.
        return getSubscriptionManagementUrlUseCase(EntitlementType.XtraHngry)
    }
}
