/*
 * Saves the user's get-to-know answers and shopping-list settings, and pushes them together as one
 * UserProfile to the web service. The one-argument invoke applies new answers locally
 * (notification channels and stored selection names) and always pushes. The no-argument invoke
 * rebuilds the profile from the stored selections and pushes only when either preferences object
 * says a push is required. Both run on Dispatchers.IO and share pushUserProfile, which records the
 * sync hashes only after a successful call, so after a failed push the recorded hashes stay as
 * they were.
 */
package com.briratia.hau.food.feature.gettoknow.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.model.ShoppingListSettings
import com.briratia.hau.food.feature.gettoknow.model.UserProfile
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoreUserProfileUseCase(
    private val notificationManager: NotificationManager,
    private val getToKnowPreferences: GetToKnowPreferences,
    private val webService: UserMainWebService,
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListPreferences: ShoppingListPreferences,
) {
    /**
     * Builds one settings entry per shopping list from the repository, pairing its id and
     * sortOrder with the category order kept in shoppingListPreferences under the list id's string
     * form; UUID.fromString throws on any stored entry that is not a valid UUID.
     */
    private suspend fun getShoppingListSettingsSet(): Set<ShoppingListSettings> {
        return shoppingListRepository.getShoppingListsInfo().map {
            ShoppingListSettings(
                it.shoppingList.id,
                it.shoppingList.sortOrder,
                shoppingListPreferences.getCategoryOrderList(it.shoppingList.id.toString())
                    .map { s -> UUID.fromString(s) },
            )
        }.toSet()
    }

    private suspend fun pushUserProfile(
        selections: Set<GetToKnowSelection>,
        shoppingListsSettingsSet: Set<ShoppingListSettings>,
    ) {
        val userProfile = UserProfile(
            selections,
            shoppingListsSettingsSet,
        )
        val result = webService.storeUserProfile(userProfile)
        if (result is Result.Error) {
            Log.e("Unable to push user profile.")
        } else if (result is Result.Success) {
            Log.i("Successfully pushed user profile.")
            // Both hashes are written only on Success, so an Error result leaves the push pending;
            // the settings hash stored here is the same set's hashCode that invoke() later passes
            // to isPushRequired.
            getToKnowPreferences.updateLastSyncedHash()
            shoppingListPreferences.storeShoppingListSettingsHash(shoppingListsSettingsSet.hashCode())
        }
    }

    suspend operator fun invoke(profileAnswers: Set<GetToKnowSelection>) {
        withContext(Dispatchers.IO) {
            notificationManager.setNotificationChannelsEnabled(
                profileAnswers.mapNotNull { it.mapToNotificationChannel() }
            )
            getToKnowPreferences.setGetToKnowSelections(
                profileAnswers.map { it.name }.toSet()
            )
            val shoppingListsSettingsSet = getShoppingListSettingsSet()
            pushUserProfile(profileAnswers, shoppingListsSettingsSet)
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // The settings set is built even when no push follows, because its hashCode is what
            // shoppingListPreferences checks; a Set's hashCode does not depend on element order.
            val shoppingListsSettingsSet = getShoppingListSettingsSet()
            if (getToKnowPreferences.isPushRequired() || shoppingListPreferences.isPushRequired(shoppingListsSettingsSet.hashCode())) {
                // valueOf throws if a stored name no longer matches a GetToKnowSelection constant.
                val selections = getToKnowPreferences.getGetToKnowSelections()
                    .map { GetToKnowSelection.valueOf(it) }
                    .toSet()
                pushUserProfile(selections, shoppingListsSettingsSet)
            }
        }
    }
}
