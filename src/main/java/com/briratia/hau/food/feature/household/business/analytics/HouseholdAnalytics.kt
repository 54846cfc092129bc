/*
 * Defines the analytics events sent from household flows as one sealed hierarchy, so a `when` over
 * them can be checked for exhaustiveness. Each subtype fixes its event identifier. The two data
 * classes also build a parameters map from their constructor values, so each instance carries its
 * own data. The other subtypes are singleton objects with no per-event data. Several events come
 * in created/joined pairs, and a second set of the same pairs uses identifiers containing "gtk".
 */
package com.briratia.hau.food.feature.household.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

sealed class HouseholdAnalytics : AnalyticsEvent() {

    object CreationClickPrevious : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_create_prev"
    }

    object CreationClickNext : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_create_next"
    }

    /**
     * The count is sent as text: timesClicked = 3 gives parameters {"total_clicks" to "3"}.
     */
    data class CreationSurpriseMeClicked(val timesClicked: Int) : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_surprise_me"
        override val parameters: Map<String, String> =
            mapOf("total_clicks" to timesClicked.toString())
    }

    /**
     * The name goes out unmodified under the key "name".
     */
    data class CreationNameEdited(val householdName: String) : HouseholdAnalytics() {
        override val identifier: String = "edit_gtk_hh_create_hh_name"
        override val parameters: Map<String, String> = mapOf("name" to householdName)
    }

    /**
     * This event and AddMemberGtkCreated differ only in their identifier string.
     */
    object AddMemberCreated : HouseholdAnalytics() {
        override val identifier: String = "click_hh_created_add_member"
    }

    object AddMemberJoined : HouseholdAnalytics() {
        override val identifier: String = "click_hh_joined_add_member"
    }

    object NextCreated : HouseholdAnalytics() {
        override val identifier: String = "click_hh_created_go"
    }

    object NextJoined : HouseholdAnalytics() {
        override val identifier: String = "click_hh_joined_go"
    }

    /**
     * The identifier matches AddMemberCreated's except for the added "gtk_" segment.
     */
    object AddMemberGtkCreated : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_created_add_member"
    }

    object AddMemberGtkJoined : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_joined_add_member"
    }

    object NextGtkCreated : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_created_go"
    }

    object NextGtkJoined : HouseholdAnalytics() {
        override val identifier: String = "click_gtk_hh_joined_go"
    }
}
