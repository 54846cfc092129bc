/*
 * Defines the analytics events for the sales banners on the shopping list and household screens.
 * Each event is a subclass of the sealed type with a fixed identifier and a parameters map that is
 * rebuilt on every read. Every map holds one timing value as a string, keyed exposure_time_sec for
 * visibility events and time_till_action for CTA, copy and close events. The cohort name and model
 * keys are added only when they are non-null.
 */
package com.briratia.hau.food.feature.sales.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

sealed class ApplianceSalesBannerAnalyticsEvent : AnalyticsEvent() {
    companion object

    class ShoppinglistSalesBannerVisibility(
        private val group: String?, private val model: String?, private val exposureTime: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        /**
         * A getter, so a fresh HashMap is built on each access. For example, group "A", model null
         * and exposureTime 5 give {exposure_time_sec=5, user_cohort_name=A}.
         */
        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap.put("exposure_time_sec", exposureTime.toString())
                // Null cohort values leave their keys out instead of storing null, so consumers
                // see the key only when a value exists.
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }

        /**
         * Shopping list banner events share the lhsales_sl_banner suffix, and household ones use
         * lhsales_hh_banner.
         */
        override val identifier = "view_lhsales_sl_banner"
    }

    /**
     * Click on the shopping list banner CTA. The duration is reported as the time until the
     * action.
     */
    class ShoppinglistSalesBannerCTA(
        private val group: String?, private val model: String?, private val duration: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap["time_till_action"] = duration.toString()
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }

        override val identifier = "click_lhsales_sl_banner_cta"
    }

    /**
     * Copying the coupon code from the shopping list banner. It uses the same key set as the CTA
     * event.
     */
    class ShoppinglistSalesBannerCopyCode(
        private val group: String?, private val model: String?, private val timeTillAction: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        override val identifier = "copy_lhsales_sl_banner_code"

        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap["time_till_action"] = timeTillAction.toString()
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }
    }

    /**
     * Closing the shopping list banner. The timing is stored as time_till_action, like the other
     * user actions.
     */
    class ShoppinglistCloseSalesBanner(
        private val group: String?, private val model: String?, private val timeTillAction: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        override val identifier = "close_lhsales_sl_banner"

        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap["time_till_action"] = timeTillAction.toString()
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }
    }

    /**
     * Household banner visibility. The constructor names its value duration, but the map stores it
     * under exposure_time_sec, matching the shopping list visibility event.
     */
    class HouseholdSalesBannerVisibility(
        private val group: String?, private val model: String?, private val duration: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        override val identifier = "view_lhsales_hh_banner"

        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap["exposure_time_sec"] = duration.toString()
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }
    }

    /**
     * Household banner CTA click. Its duration goes under time_till_action.
     */
    class HouseholdSalesBannerCTA(
        private val group: String?, private val model: String?, private val duration: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        override val identifier = "click_lhsales_hh_banner_cta"

        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap["time_till_action"] = duration.toString()
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }
    }

    /**
     * Copying the coupon code from the household banner. It mirrors
     * ShoppinglistSalesBannerCopyCode apart from its identifier.
     */
    class HouseholdSalesBannerCopyCode(
        private val group: String?, private val model: String?, private val timeTillAction: Int
    ) : ApplianceSalesBannerAnalyticsEvent() {
        override val identifier = "copy_lhsales_hh_banner_code"

        override val parameters: Map<String, Any> get() {
            return hashMapOf<String, String>().also { eventMap ->
                eventMap["time_till_action"] = timeTillAction.toString()
                group?.let { eventMap["user_cohort_name"] = group }
                model?.let { eventMap["user_cohort_model"] = model }
            }
        }
    }
}
