/*
 * Pulls the server's view of the locally synced shopping lists and reconciles the local database
 * with it. updateHouseholds fetches by synced ids, then on the IO dispatcher rebuilds the
 * membership table, updates or inserts each returned list, clears storage profiles the server
 * reports as absent, shares the profile with every member, saves share tokens and finally deletes
 * synced lists the server did not return. Removals not started on this device are published
 * through removedFromListObservable. The call returns the lists read back from the database on
 * success, or the fetch error unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.Result.Error
import com.briratia.hau.food.core.endpoint.Result.Success
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.toUUID
import com.briratia.hau.food.core.livedata.Event
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.sharing.business.usecase.SaveShareTokenUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ApiShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.usecases.DeleteStorageProfileUseCase
import com.briratia.hau.food.feature.users.repository.synchronization.UserSyncService
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class UpdateHouseholdsManager(
    private val shoppingListDao: ShoppingListDao,
    private val userSyncService: UserSyncService,
    private val webService: ShoppingListWebService,
    private val deleteStorageProfileUseCase: DeleteStorageProfileUseCase,
    private val saveShareTokenUseCase: SaveShareTokenUseCase,
    private val notificationHandler: NotificationHandler,
    private val updateWidgetCurrentListSwitchedUseCase: UpdateWidgetCurrentListSwitchedUseCase,
    private val updateWidgetListDeletedUseCase: UpdateWidgetListDeletedUseCase
) {

    /**
     * Carries the last removal as list id and list name, starting at null; a StateFlow keeps only
     * the latest value, so a second sync before collection replaces the earlier removal.
     */
    val removedFromListObservable = MutableStateFlow<Event<Pair<UUID, String?>>?>(null)

    /**
     * Inserts one membership row per user id; a row rejected by a database constraint is logged
     * and skipped, so one bad row does not stop the remaining users.
     */
    private suspend fun addUsers(listId: UUID, userList: List<String>) {
        userList.forEach {
            try {
                val user = ShoppingListUser(
                    listId = listId,
                    userId = it.toUUID()
                )
                Log.d("adding list user $user")
                shoppingListDao.addUserToList(user)
            } catch (e: SQLiteConstraintException) {
                Log.w("Error adding list user, $e")
            }
        }
    }

    /**
     * Cancels notifications of every HouseholdNotificationType for the list and refreshes the
     * widget after the row is removed.
     */
    private suspend fun deleteShoppingList(uuid: UUID) {
        shoppingListDao.removeList(uuid)
        notificationHandler.cancelNotifications(
            shoppingListId = uuid,
            HouseholdNotificationType.values().asList()
        )
        updateWidgetListDeletedUseCase(uuid)
    }

    private suspend fun notifyUserRemoval(missingLists: List<UUID>) {
        if (missingLists.isEmpty()) {
            return
        }
        Log.d("notifyUserRemoval from list ${missingLists.size} lists")
        // With more than one removed list no single list is reported, the empty UUID is used instead
        val removedListId = if (missingLists.size == 1) missingLists[0] else emptyUUID
        // For several removals this looks up the empty UUID, so the name is whatever getList
        // returns for that id.
        val listName = shoppingListDao.getList(removedListId)?.name
        removedFromListObservable.value = Event(Pair(removedListId, listName))
    }

    private suspend fun removeUnknownLists(fetchedLists: List<ApiShoppingList>) {
        // A list created here is unknown to the server until its first upload, so only synced lists
        // can be missing there.
        val existingIds = shoppingListDao.getSyncedShoppingListIds()
        val fetchedIds = fetchedLists.map { it.id }
        // Example: synced {A, B, C} and fetched {A} give missing {B, C}.
        val missingLists = existingIds.subtract(fetchedIds).toList()
        Log.d("removeUnknownLists, fetchedLists: $fetchedLists, missingLists: $missingLists")
        val removedLocalIds = shoppingListDao.getListsIdsMarkedAsDelete()
        // Lists the user deleted locally are removed silently. Continuing the example, if B is
        // marked as deleted only C is reported, yet both B and C are deleted below.
        val listsIdsToNotifyUser = missingLists.subtract(removedLocalIds).toList()
        notifyUserRemoval(listsIdsToNotifyUser)
        missingLists.forEach {
            deleteShoppingList(it)
        }
    }

    suspend fun updateHouseholds(): Result<List<ShoppingList>> {
        Log.d("updateLists")
        val fetchedLists =
            webService.fetchLists(shoppingListDao.getSyncedShoppingListIds())
        when (fetchedLists) {
            is Success -> {
                Log.d("Success updating shopping list metadata")
                withContext(Dispatchers.IO) {
                    // Clearing every membership row first lets addUsers rebuild the table purely
                    // from the server data, so a user dropped on the server does not remain
                    // locally.
                    shoppingListDao.clearShoppingListUsers()
                    // Users are collected across all lists without removing duplicates, and a
                    // member of two lists appears twice.
                    val allUsers = ArrayList<String>()
                    fetchedLists.data.forEach { listFromServer ->
                        val shoppingList = shoppingListDao.getList(listFromServer.id)
                        allUsers.addAll(listFromServer.userList)
                        if (shoppingList != null) {
                            Log.d("updating list ${shoppingList.id}")
                            // Only the server-owned fields are copied onto the stored list; other
                            // local fields are kept.
                            shoppingList.userList = listFromServer.userList
                            shoppingList.shareUrl = listFromServer.shareUrl
                            shoppingList.hasStorageProfile = listFromServer.hasStorageProfile
                            shoppingList.hasCamera = listFromServer.hasCamera
                            shoppingListDao.updateList(shoppingList)
                        } else {
                            try {
                                Log.d("adding list ${listFromServer.id}")
                                shoppingListDao.addList(
                                    ShoppingList(
                                        id = listFromServer.id,
                                        shareUrl = listFromServer.shareUrl,
                                        userList = listFromServer.userList,
                                        hasStorageProfile = listFromServer.hasStorageProfile,
                                        hasCamera = listFromServer.hasCamera
                                    )
                                )
                                // The widget refresh runs only after a successful insert; on a
                                // constraint failure the loop still goes on to the storage profile
                                // check and the members.
                                updateWidgetCurrentListSwitchedUseCase()
                            } catch (e: SQLiteConstraintException) {
                                Log.e("Error adding list. $e")
                            }
                        }
                        // Comparing with false means a null hasStorageProfile leaves any local
                        // profile untouched.
                        if (listFromServer.hasStorageProfile == false) {
                            deleteStorageProfileUseCase(listFromServer.id)
                        }
                        addUsers(listFromServer.id, listFromServer.userList)
                    }
                    val result = userSyncService.shareProfile(allUsers)
                    Log.d("shareProfile $result")

                    // Maps each list id to its share URL; list ids are unique keys, so a repeated
                    // id would keep the last URL.
                    val tokens = fetchedLists.data.associate { it.id to it.shareUrl }

                    saveShareTokenUseCase(tokens)
                    // Removal runs last, after members and tokens are stored for the lists that
                    // still exist.
                    removeUnknownLists(fetchedLists.data)
                }
            }
            is Error -> {
                Log.e("Error fetching lists, ${fetchedLists.exception}")
            }
        }
        // On success the result is read back from the database after reconciliation instead of
        // returning the server payload.
        return when (fetchedLists) {
            is Success -> Success(shoppingListDao.getLists())
            is Error -> Error(fetchedLists.exception)
        }
    }
}
