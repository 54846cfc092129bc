/*
 * Models a purchased product as a sealed hierarchy. The Subscription case holds its date range, an
 * optional resume date, state, entitlements, SKU, source platform and billing period. Its
 * constructor is internal, so only this module can create instances. Equality and hashing are
 * hand-written over all eight fields, and isFreeTrial is derived from state.
 */
package com.briratia.hau.food.feature.payment.business.model

import com.briratia.hau.food.feature.payment.business.entitlement.Entitlement

import org.threeten.bp.OffsetDateTime

sealed class PurchasedProduct {
    enum class PlatformType {
        Android,
        Ios,
    }

    class Subscription internal constructor(
        val startDate: OffsetDateTime,
        val endDate: OffsetDateTime,
        val resumeDate: OffsetDateTime?,
        val state: SubscriptionState,
        val entitlements: List<Entitlement>,
        val sku: SKU,
        val platformType: PlatformType,
        val period: SubscriptionPeriod,
    ) : PurchasedProduct() {
        enum class SubscriptionState {
            FreeTrialActive,
            FreeTrialCancelled,
            Active,
            Cancelled,
            Paused,
        }

        enum class SubscriptionPeriod {
            Monthly,
            Yearly,
        }

        /**
         * True for both FreeTrialActive and FreeTrialCancelled, so a cancelled trial still counts
         * as a trial. Active, Cancelled and Paused give false.
         */
        val isFreeTrial
            get() = state == SubscriptionState.FreeTrialActive || state == SubscriptionState.FreeTrialCancelled

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subscription) return false
            if (startDate != other.startDate) return false
            if (endDate != other.endDate) return false
            if (resumeDate != other.resumeDate) return false
            if (state != other.state) return false
            // List equality compares elements in order, so the same entitlements in a different
            // order make two subscriptions unequal.
            if (entitlements != other.entitlements) return false
            if (sku != other.sku) return false
            if (platformType != other.platformType) return false
            return period == other.period
        }

        override fun hashCode(): Int {
            var result = startDate.hashCode()
            result = result * 31 + endDate.hashCode()
            // A null resumeDate contributes 0, which matches equals, where two nulls compare
            // equal.
            result = result * 31 + (resumeDate?.hashCode() ?: 0)
            result = result * 31 + state.hashCode()
            result = result * 31 + entitlements.hashCode()
            result = result * 31 + sku.hashCode()
            result = result * 31 + platformType.hashCode()
            result = result * 31 + period.hashCode()
            return result
        }

        override fun toString(): String {
            return "Subscription(startDate=$startDate, endDate=$endDate, resumeDate=$resumeDate, " +
                "state=$state, entitlements=$entitlements, " +
                "sku=$sku, platformType=$platformType, period=$period)"
        }
    }
}
