/*
 * Downloads the user profile on the IO dispatcher and, on success, copies it into local stores.
 * Onboarding answer names go to the get-to-know preferences, their notification channels to the
 * notification manager, and per-list sort settings to the shopping list repository and
 * preferences. A failed fetch is only logged and leaves all stored state unchanged.
 */
package com.briratia.hau.food.feature.gettoknow.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.model.UserProfile
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserProfileUseCase(
    private val notificationManager: NotificationManager,
    private val getToKnowPreferences: GetToKnowPreferences,
    private val webService: UserMainWebService,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListPreferences: ShoppingListPreferences
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The error branch stores nothing, so earlier local values stay in place.
            when (val result = webService.getUserProfile()) {
                is Result.Error -> {
                    Log.e("Unable to fetch user profile.")
                }
                is Result.Success -> {
                    Log.i("Successfully fetched user profile.")
                    storeProfile(result.data)
                }
            }
        }
    }

    private suspend fun storeProfile(userProfile: UserProfile) {

        // Stored as a set, so duplicate answers collapse into one entry.
        getToKnowPreferences.setGetToKnowSelections(userProfile.appOnboardingAnswers.map { it.name }.toSet())
        getToKnowPreferences.updateLastSyncedHash()

        // Answers that map to no channel are dropped, and the manager still gets the list when it
        // is empty.
        userProfile.appOnboardingAnswers
            .mapNotNull { it.mapToNotificationChannel() }
            .also { notificationManager.setNotificationChannelsEnabled(it) }

        userProfile.shoppingListSettings.forEach {
            shoppingListRepository.updateSortOrder(
                sortOrder = it.sorting,
                id = it.shoppingListId
            )
            shoppingListPreferences.storeCategoryOrderList(
                shoppingListId = it.shoppingListId.toString(),
                categoryOrderList = it.categorySortOrder.map { categoryId -> categoryId.toString() }.toMutableList()
            )
        }

        // Saved only after every list has been written.
        shoppingListPreferences.storeShoppingListSettingsHash(userProfile.shoppingListSettings.hashCode())
    }
}
