/*
 * Holds the answers a user picks while stepping through get-to-know questions and notification
 * settings, stores them as a user profile, and logs analytics for each step. All selections live
 * in one mutable set inside LiveData. setOption edits that set in place and re-posts it, while
 * finish, finishAndDismiss and skipNotificationSettings hand a copy of it to
 * StoreUserProfileUseCase. Tracking calls go through trackEvents, which logs a base event and, for
 * existing users, a second existing-user event. The flow variant read from remote config tags most
 * of the notification events.
 */
package com.briratia.hau.food.feature.gettoknow.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.gettoknow.business.analytics.GetToKnowAnalytics
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowAnswer
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowNotificationFlow
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowQuestion
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.model.isNotificationSelectionType
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.router.GetToKnowRouter
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.household.business.analytics.HouseholdAnalytics
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.business.NotificationManager

import java.util.LinkedHashSet

import kotlinx.coroutines.launch

class GetToKnowViewModel(
    val router: GetToKnowRouter,
    private val analytics: Analytics,
    private val storeUserProfileUseCase: StoreUserProfileUseCase,
    private val notificationManager: NotificationManager,
    private val getToKnowPreferences: GetToKnowPreferences,
    remoteConfig: RemoteConfig,
) : ViewModel() {

    /**
     * A LinkedHashSet keeps selections in the order they were chosen and ignores duplicates.
     * Because the set is changed in place, each change needs notifyObserver before observers see
     * it.
     */
    val selectedOptions: MutableLiveData<MutableSet<GetToKnowSelection>> =
        MutableLiveData(LinkedHashSet())
    /**
     * This is read once, when the ViewModel is built, so a later remote config change does not
     * reach the events logged here.
     */
    private val flowVariant: GetToKnowNotificationFlow = remoteConfig.getToKnowNotificationFlow

    private fun <T> notifyObserver(liveData: MutableLiveData<T>) {
        // Setting the same instance again makes LiveData dispatch to observers once more. As with
        // any setValue, this must run on the main thread.
        liveData.value = liveData.value
    }

    /**
     * toSet gives the use case a copy, so later setOption calls cannot change the set being
     * stored. Nothing is stored if the LiveData holds null.
     */
    private fun storeSelection() {
        viewModelScope.launch {
            selectedOptions.value?.let {
                storeUserProfileUseCase.invoke(it.toSet())
            }
        }
    }

    /**
     * Adding an id that is already selected, or removing one that is not, leaves the set
     * unchanged, but observers are still notified.
     */
    fun setOption(isSelected: Boolean, id: GetToKnowSelection) {
        if (isSelected) {
            selectedOptions.value?.add(id)
        } else {
            selectedOptions.value?.remove(id)
        }

        notifyObserver(selectedOptions)
    }

    fun trackNextClicked(
        question: GetToKnowQuestion,
        answers: List<GetToKnowAnswer>,
        isExistingUser: Boolean
    ): Unit? {
        // Returns null only when the LiveData holds no set, and Unit otherwise. Questions not
        // listed below log nothing.
        return selectedOptions.value?.let {
            when (question) {
                GetToKnowQuestion.WhyUseHngry -> analytics.logEvent(GetToKnowAnalytics.ClickWhyUseNextEvent(it, answers))
                GetToKnowQuestion.HowUseHngry -> analytics.logEvent(GetToKnowAnalytics.ClickHowUseNextEvent(it, answers))
                GetToKnowQuestion.DescribeYourself -> analytics.logEvent(GetToKnowAnalytics.ClickDescribeYourselfNextEvent(it, answers))
                // The notification step logs its next-click event, plus the existing-user twin
                // when it applies, and then one selection event for each chosen channel.
                GetToKnowQuestion.Notifications -> {
                    trackEvents(
                        event = GetToKnowAnalytics.ClickWhatNotificationsNextEvent(it, answers, flowVariant, isExistingUser),
                        existingUserEvent = GetToKnowAnalytics.ClickWhatNotificationsNextAsExistingUserEvent(it, answers, flowVariant),
                        isExistingUser = isExistingUser
                    )
                    trackNotifications(answers, flowVariant, isExistingUser)
                }
                else -> Unit
            }
        }
    }

    fun trackPreviousClicked(question: GetToKnowQuestion, isExistingUser: Boolean) {
        // Only these three questions log a previous-click event; any other question, WhyUseHngry
        // included, logs nothing.
        when (question) {
            GetToKnowQuestion.HowUseHngry -> analytics.logEvent(GetToKnowAnalytics.ClickHowUsePrevEvent)
            GetToKnowQuestion.DescribeYourself -> analytics.logEvent(GetToKnowAnalytics.ClickDescribeYourselfPrevEvent)
            GetToKnowQuestion.Notifications -> {
                trackEvents(
                    event = GetToKnowAnalytics.ClickWhatNotificationsPrevEvent(flowVariant, isExistingUser),
                    existingUserEvent = GetToKnowAnalytics.ClickWhatNotificationsPrevAsExistingUserEvent(flowVariant),
                    isExistingUser = isExistingUser
                )
            }
            else -> Unit
        }
    }

    fun trackOptionalNotificationsConfigureNext(isExistingUser: Boolean) {
        trackEvents(
            event = GetToKnowAnalytics.ClickOptionalNotificationsConfEvent(flowVariant, isExistingUser),
            existingUserEvent = GetToKnowAnalytics.ClickOptionalNotificationsConfAsExistingUserEvent(flowVariant),
            isExistingUser = isExistingUser
        )
    }

    fun trackOptionalNotificationsSkip() {
        analytics.logEvent(GetToKnowAnalytics.ClickOptionalNotificationsSkipEvent)
    }

    /**
     * The combined permit event carrying allow is always logged first, then the allow-specific or
     * deny-specific event. An existing user therefore produces four events, and a new user two.
     */
    fun trackPermitNotifications(allow: Boolean, isExistingUser: Boolean) {
        trackGlobalPermitNotifications(allow, isExistingUser)
        if (allow) {
            trackEvents(
                event = GetToKnowAnalytics.PermitNotificationsAllowEvent(flowVariant, isExistingUser),
                existingUserEvent = GetToKnowAnalytics.PermitNotificationsAllowAsExistingUserEvent(flowVariant),
                isExistingUser = isExistingUser
            )
        } else {
            trackEvents(
                event = GetToKnowAnalytics.PermitNotificationsDenyEvent(flowVariant, isExistingUser),
                existingUserEvent = GetToKnowAnalytics.PermitNotificationsDenyAsExistingUserEvent(flowVariant),
                isExistingUser = isExistingUser
            )
        }
    }

    private fun trackGlobalPermitNotifications(allow: Boolean, isExistingUser: Boolean) {
        trackEvents(
            event = GetToKnowAnalytics.PermitNotificationsEvent(allow, flowVariant, isExistingUser = isExistingUser),
            existingUserEvent = GetToKnowAnalytics.PermitNotificationsAsExistingUserEvent(allow, flowVariant),
            isExistingUser = isExistingUser
        )
    }

    private fun trackNotifications(
        selectedOptions: List<GetToKnowAnswer>,
        variant: GetToKnowNotificationFlow,
        isExistingUser: Boolean
    ) {
        // Here selectedOptions is the answers list, not the field. For example, answers mapping to
        // News and FoodWaste, for an existing user, log SelectExclusiveNews and its twin, then
        // SelectFoodWasteTips and its twin, following the answers' order.
        getSelectedNotifications(selectedOptions).forEach { selectedNotification ->
            when (selectedNotification) {
                NotificationChannel.IntelligentNotifications -> trackEvents(
                    event = GetToKnowAnalytics.SelectIntelligentNotifications(variant, isExistingUser),
                    existingUserEvent = GetToKnowAnalytics.SelectIntelligentNotificationsAsExistingUser(variant),
                    isExistingUser = isExistingUser
                )
                NotificationChannel.FeatureAnnouncement -> trackEvents(
                    event = GetToKnowAnalytics.SelectFeatureAnnouncements(variant, isExistingUser),
                    existingUserEvent = GetToKnowAnalytics.SelectFeatureAnnouncementsAsExistingUser(variant),
                    isExistingUser = isExistingUser
                )
                NotificationChannel.FoodWaste -> trackEvents(
                    event = GetToKnowAnalytics.SelectFoodWasteTips(variant, isExistingUser),
                    existingUserEvent = GetToKnowAnalytics.SelectFoodWasteTipsAsExistingUser(variant),
                    isExistingUser = isExistingUser
                )
                NotificationChannel.HouseholdUpdates -> trackEvents(
                    event = GetToKnowAnalytics.SelectMembers(variant, isExistingUser),
                    existingUserEvent = GetToKnowAnalytics.SelectMembersAsExistingUser(variant),
                    isExistingUser = isExistingUser
                )
                NotificationChannel.News -> trackEvents(
                    event = GetToKnowAnalytics.SelectExclusiveNews(variant, isExistingUser),
                    existingUserEvent = GetToKnowAnalytics.SelectExclusiveNewsAsExistingUser(variant),
                    isExistingUser = isExistingUser
                )
                else -> Unit
            }
        }
    }

    /**
     * The base event is always logged. existingUserEvent is logged as a second event only for
     * existing users, although every caller builds both events.
     */
    private fun trackEvents(
        event: GetToKnowAnalytics,
        existingUserEvent: GetToKnowAnalytics,
        isExistingUser: Boolean
    ) {
        analytics.logEvent(event)

        if (isExistingUser) {
            analytics.logEvent(existingUserEvent)
        }
    }

    /**
     * Keeps only answers whose id is a notification selection type, maps each id to a channel, and
     * drops any id that maps to null.
     */
    private fun getSelectedNotifications(list: List<GetToKnowAnswer>) =
        list.filter { it.id.isNotificationSelectionType() }
            .map { it.id.mapToNotificationChannel() }
            .mapNotNull { it }

    fun allowAllNotifications() {
        notificationManager.setAllChannelsEnabledState(true)
        // Channels are enabled before logging. The user is passed as existing, so both the
        // combined permit event and its existing-user twin are logged.
        trackGlobalPermitNotifications(true, true)
    }

    fun disableAllNotifications() {
        notificationManager.setAllChannelsEnabledState(false)
        // Like allowAllNotifications, but with the state false; it is logged with allow false and
        // as an existing user.
        trackGlobalPermitNotifications(false, true)
    }

    fun skipNotificationSettings() {
        getToKnowPreferences.setSignUpTimestamp()
        // Notification choices are removed before storeSelection runs, so the stored profile keeps
        // only the non-notification selections.
        selectedOptions.value?.removeAll { it.isNotificationSelectionType() }
        storeSelection()
    }

    fun finish() {
        // Unlike finishAndDismiss, this records the sign-up timestamp before storing and leaves
        // navigation to the caller.
        getToKnowPreferences.setSignUpTimestamp()
        storeSelection()
    }

    fun finishAndDismiss() {
        // Storing is launched before the router dismisses, and no sign-up timestamp is set on this
        // path.
        storeSelection()
        dismiss()
    }

    fun dismiss() {
        router.dismiss()
    }

    /**
     * Returns false when the set is empty or the LiveData holds null.
     */
    fun isOneOrMoreNotificationChannelSelected(): Boolean = selectedOptions.value?.any { it.isNotificationSelectionType() }
        ?: false

    fun trackHouseholdCreationPreviousClicked() {
        analytics.logEvent(HouseholdAnalytics.CreationClickPrevious)
    }
}
