/*
 * Builds the analytics events for a get-to-know flow of answer pages, a notification-permission
 * step and notification topic choices. Each subclass of the sealed GetToKnowAnalytics fixes an
 * identifier string and builds its parameters map once, when the instance is constructed, from its
 * constructor values. Events that report an answer page pass that page's answer list and the
 * user's selections to the shared transformToTracking, which gives one flag per answer. Some
 * events merge those flags with variant and existing-user fields. Many events come in two forms:
 * one takes isExistingUser as a value, and an AsExistingUser form uses an identifier with an extra
 * e segment and sends only the variant.
 */
package com.briratia.hau.food.feature.gettoknow.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowAnswer
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowNotificationFlow
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection

/**
 * Being sealed, all event kinds are listed here, so a when over GetToKnowAnalytics can cover every
 * subclass without an else branch. Adding a subclass forces any such exhaustive when to handle it.
 */
sealed class GetToKnowAnalytics : AnalyticsEvent() {

    /**
     * The constructor values are private, so callers can only read identifier and parameters.
     * Equality, hashCode and copy come from the data class and use only allow and variant;
     * identifier is a constant and parameters is derived from those same values.
     */
    data class PermitNotificationsAsExistingUserEvent(
        private val allow: Boolean,
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "permit_gtk_e_what_notifications"
        /**
         * Built once when the event is created and never rebuilt, so the map always matches the
         * values passed to the constructor.
         */
        override val parameters: Map<String, String> = mapOf(
            "allow" to allow.toNumericalString(),
            "variant" to variant.analyticsValue(),
        )
    }

    /**
     * Sends only the variant. Whether the user allowed or denied is carried by which of the two
     * classes is used, not by a parameter.
     */
    data class PermitNotificationsAllowAsExistingUserEvent(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "permit_gtk_e_what_notifications_allow"
        override val parameters: Map<String, String> = mapOf("variant" to variant.analyticsValue())
    }

    data class PermitNotificationsDenyAsExistingUserEvent(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "permit_gtk_e_what_notifications_deny"
        override val parameters: Map<String, String> = mapOf("variant" to variant.analyticsValue())
    }

    /**
     * The general form of the permission event. Existing users are marked by a flag here, while
     * the AsExistingUser classes above use separate identifiers.
     */
    data class PermitNotificationsEvent(
        private val allow: Boolean,
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "permit_gtk_what_notifications"
        /**
         * Each value goes through toNumericalString or analyticsValue, so every entry fits the
         * Map<String, String> that parameters requires.
         */
        override val parameters: Map<String, String> = mapOf(
            "allow" to allow.toNumericalString(),
            "variant" to variant.analyticsValue(),
            "allow_e" to isExistingUser.toNumericalString(),
        )
    }

    data class PermitNotificationsAllowEvent(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "permit_gtk_what_notifications_allow"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    data class PermitNotificationsDenyEvent(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "permit_gtk_what_notifications_deny"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    /**
     * A singleton with no constructor values. It overrides only identifier and keeps whatever
     * parameters AnalyticsEvent provides.
     */
    object ClickDescribeYourselfPrevEvent : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_how_describe_prev"
    }

    /**
     * Takes the whole answer list, not just the selections, so unselected answers are reported
     * too, each with its own flag.
     */
    data class ClickDescribeYourselfNextEvent(
        private val selectedAnswers: Set<GetToKnowSelection>,
        private val answers: List<GetToKnowAnswer>,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_how_describe_next"
        /**
         * Runs during construction. transformToTracking reads only its arguments, not instance
         * state, so calling it from an initializer is fine.
         */
        override val parameters: Map<String, String> = transformToTracking(
            selectedAnswers = selectedAnswers,
            answers = answers,
        )
    }

    object ClickHowUsePrevEvent : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_how_use_prev"
    }

    data class ClickHowUseNextEvent(
        private val selectedAnswers: Set<GetToKnowSelection>,
        private val answers: List<GetToKnowAnswer>,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_how_use_next"
        override val parameters: Map<String, String> = transformToTracking(
            selectedAnswers = selectedAnswers,
            answers = answers,
        )
    }

    data class ClickWhyUseNextEvent(
        private val selectedAnswers: Set<GetToKnowSelection>,
        private val answers: List<GetToKnowAnswer>,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_why_use_next"
        override val parameters: Map<String, String> = transformToTracking(
            selectedAnswers = selectedAnswers,
            answers = answers,
        )
    }

    /**
     * Reports the notification page's answer flags together with the flow variant and whether the
     * user already exists.
     */
    data class ClickWhatNotificationsNextEvent(
        private val selectedAnswers: Set<GetToKnowSelection>,
        private val answers: List<GetToKnowAnswer>,
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_what_notifications_next"
        /**
         * Map plus keeps the entries of the left map and lets the right map replace any key both
         * share. If an answer's event were "variant" or "existing_user", its "1" or "0" would
         * replace that field. For example, an answer with event "variant" that is selected ends up
         * as variant = "1".
         */
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        ) + transformToTracking(
            selectedAnswers = selectedAnswers,
            answers = answers,
        )
    }

    /**
     * Carries only flow context, not answers, because going back submits no selection.
     */
    data class ClickWhatNotificationsPrevEvent(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_what_notifications_back"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "allow_e" to isExistingUser.toNumericalString(),
        )
    }

    /**
     * The existing-user form of the back event. It sends only the variant, and its identifier has
     * the e segment.
     */
    data class ClickWhatNotificationsPrevAsExistingUserEvent(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_e_what_notifications_back"
        override val parameters: Map<String, String> = mapOf("variant" to variant.analyticsValue())
    }

    data class ClickOptionalNotificationsConfEvent(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_what_notifications_opt_conf"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "allow_e" to isExistingUser.toNumericalString(),
        )
    }

    data class ClickOptionalNotificationsConfAsExistingUserEvent(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_e_what_notifications_opt_conf"
        override val parameters: Map<String, String> = mapOf("variant" to variant.analyticsValue())
    }

    /**
     * Unlike the configure events, skip carries no variant or user flag. It is a single shared
     * instance.
     */
    object ClickOptionalNotificationsSkipEvent : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_what_notifications_opt_skip"
    }

    /**
     * Same merge as ClickWhatNotificationsNextEvent but without the existing-user field, so only
     * "variant" can be replaced by an answer flag with the same key.
     */
    data class ClickWhatNotificationsNextAsExistingUserEvent(
        private val selectedAnswers: Set<GetToKnowSelection>,
        private val answers: List<GetToKnowAnswer>,
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "click_gtk_e_what_notifications_next"
        /**
         * The variant entry comes first, and the answer flags follow in answer-list order, because
         * both maps keep insertion order.
         */
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
        ) + transformToTracking(
            selectedAnswers = selectedAnswers,
            answers = answers,
        )
    }

    /**
     * One class per notification topic. Each sends the same variant and existing_user fields and
     * differs only in its identifier.
     */
    data class SelectMembers(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_notif_members"

        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    data class SelectFoodWasteTips(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_notif_food_waste_tips"

        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    data class SelectIntelligentNotifications(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_notif_intelligent_noti"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    data class SelectFeatureAnnouncements(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_notif_feature_announcements"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    data class SelectExclusiveNews(
        private val variant: GetToKnowNotificationFlow,
        private val isExistingUser: Boolean,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_notif_exclusive_news"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
            "existing_user" to isExistingUser.toNumericalString(),
        )
    }

    /**
     * The existing-user forms of the topic events. They drop the flag and send only the variant
     * under identifiers with the e segment.
     */
    data class SelectMembersAsExistingUser(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_e_notif_members"

        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
        )
    }

    data class SelectFoodWasteTipsAsExistingUser(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_e_notif_food_waste_tips"

        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
        )
    }

    data class SelectIntelligentNotificationsAsExistingUser(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_e_notif_intelligent_noti"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
        )
    }

    data class SelectFeatureAnnouncementsAsExistingUser(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_e_notif_feature_announcements"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
        )
    }

    data class SelectExclusiveNewsAsExistingUser(
        private val variant: GetToKnowNotificationFlow,
    ) : GetToKnowAnalytics() {

        override val identifier: String = "select_gtk_e_notif_exclusive_news"
        override val parameters: Map<String, String> = mapOf(
            "variant" to variant.analyticsValue(),
        )
    }

    // Maps each answer's event name to "1" if it was selected, otherwise "0".
    fun transformToTracking(
        selectedAnswers: Set<GetToKnowSelection>,
        answers: List<GetToKnowAnswer>,
    ): Map<String, String> {
        // LinkedHashMap keeps the keys in the order of the answers list. Empty answers give an
        // empty map, and selections that match no answer in the list are never reported.
        return LinkedHashMap<String, String>().apply {
            // If two answers share the same event key, the later answer's flag replaces the
            // earlier one, but the key keeps its first position. Example: answers a, b, c with
            // only b selected give a=0, b=1, c=0, in that order.
            answers.forEach { answer ->

                put(
                    key = answer.id.event,
                    value = when (selectedAnswers.contains(answer.id)) {
                        // The lookup uses answer.id, so a selection counts only if it equals that
                        // answer's id in the set. Its event name plays no part in the match.
                        true -> "1"
                        false -> "0"
                    },
                )
            }
        }
    }

    /**
     * The empty companion gives GetToKnowAnalytics.Companion as a receiver, so extension functions
     * can be declared on it and called as GetToKnowAnalytics.name.
     */
    companion object
}
