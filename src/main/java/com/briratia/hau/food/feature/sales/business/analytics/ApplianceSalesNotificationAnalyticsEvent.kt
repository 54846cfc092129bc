/*
 * Defines the analytics events logged for appliance-sale notifications. There are three
 * notification kinds (regular, last call and campaign extension), and each has a schedule event
 * and a click event. Every event carries the same two parameters: a cohort name taken from
 * targetGroup and a cohort model taken from model. Callers only pick the subclass and pass those
 * two strings. Because the class is sealed, its subtypes are all listed here, so a `when` over it
 * can be exhaustive.
 */
package com.briratia.hau.food.feature.sales.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

sealed class ApplianceSalesNotificationAnalyticsEvent : AnalyticsEvent() {
    /**
     * The companion is private, so only the subclasses nested here can use these names and keys.
     * Changing a string changes what is recorded.
     */
    private companion object {
        /**
         * Schedule events use the "view_msg_" prefix and click events use "click_msg_". The pairs
         * below add a suffix for each notification kind.
         */
        val EVENT_NAME_NOTIFICATION_SCHEDULE = "view_msg_lhsales"
        val EVENT_NAME_NOTIFICATION_CLICK = "click_msg_lhsales"

        val EVENT_NAME_LAST_CALL_NOTIFICATION_SCHEDULE = "view_msg_lhsales_last_call"
        val EVENT_NAME_LAST_CALL_NOTIFICATION_CLICK = "click_msg_lhsales_last_call"

        val EVENT_NAME_EXTENSION_NOTIFICATION_SCHEDULE = "view_msg_lhsales_campaign_extension"
        val EVENT_NAME_EXTENSION_NOTIFICATION_CLICK = "click_msg_lhsales_campaign_extension"

        /**
         * These keys are shared by the parameters map of every subclass.
         */
        val PARAM_USER_COHORT_NAME = "user_cohort_name"
        val PARAM_USER_COHORT_MODEL = "user_cohort_model"
    }

    /**
     * As a data class, two instances with equal targetGroup and model are equal.
     */
    data class NotificationSchedule(
        private val targetGroup: String,
        private val model: String
    ) : ApplianceSalesNotificationAnalyticsEvent() {
        override val identifier = EVENT_NAME_NOTIFICATION_SCHEDULE
        /**
         * The map is built once, at construction, from the constructor values. For example,
         * targetGroup "A" and model "B" give {user_cohort_name=A, user_cohort_model=B}.
         */
        override val parameters = mapOf(
            PARAM_USER_COHORT_NAME to targetGroup,
            PARAM_USER_COHORT_MODEL to model
        )
    }

    data class NotificationClick(
        private val targetGroup: String,
        private val model: String
    ) : ApplianceSalesNotificationAnalyticsEvent() {
        override val identifier = EVENT_NAME_NOTIFICATION_CLICK
        override val parameters = mapOf(
            PARAM_USER_COHORT_NAME to targetGroup,
            PARAM_USER_COHORT_MODEL to model
        )
    }

    /**
     * Same parameters as the regular events, but the last-call event names.
     */
    data class LastCallNotificationSchedule(
        private val targetGroup: String,
        private val model: String
    ) : ApplianceSalesNotificationAnalyticsEvent() {
        override val identifier = EVENT_NAME_LAST_CALL_NOTIFICATION_SCHEDULE
        override val parameters = mapOf(
            PARAM_USER_COHORT_NAME to targetGroup,
            PARAM_USER_COHORT_MODEL to model
        )
    }

    data class LastCallNotificationClick(
        private val targetGroup: String,
        private val model: String
    ) : ApplianceSalesNotificationAnalyticsEvent() {
        override val identifier = EVENT_NAME_LAST_CALL_NOTIFICATION_CLICK
        override val parameters = mapOf(
            PARAM_USER_COHORT_NAME to targetGroup,
            PARAM_USER_COHORT_MODEL to model
        )
    }

    /**
     * Same parameters, but the campaign-extension event names.
     */
    data class ExtensionNotificationSchedule(
        private val targetGroup: String,
        private val model: String
    ) : ApplianceSalesNotificationAnalyticsEvent() {
        override val identifier = EVENT_NAME_EXTENSION_NOTIFICATION_SCHEDULE
        override val parameters = mapOf(
            PARAM_USER_COHORT_NAME to targetGroup,
            PARAM_USER_COHORT_MODEL to model
        )
    }

    data class ExtensionNotificationClick(
        private val targetGroup: String,
        private val model: String
    ) : ApplianceSalesNotificationAnalyticsEvent() {
        override val identifier = EVENT_NAME_EXTENSION_NOTIFICATION_CLICK
        override val parameters = mapOf(
            PARAM_USER_COHORT_NAME to targetGroup,
            PARAM_USER_COHORT_MODEL to model
        )
    }
}
