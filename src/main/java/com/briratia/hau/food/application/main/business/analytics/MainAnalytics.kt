/*
 * Defines a closed set of analytics events for the main screen, each a singleton carrying a fixed
 * identifier string.
 */
package com.briratia.hau.food.application.main.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

sealed class MainAnalytics : AnalyticsEvent() {

    object ChangeShoppingList : MainAnalytics() {

        override val identifier = "changeShoppingList"

    }

    object Logout : MainAnalytics() {

        override val identifier = "logout"

    }

}
