/*
 * Coordinates shopping lists between the local DAO, the web service and a sync service that
 * carries out uploads and downloads. Many reads and writes go straight to the DAO on
 * Dispatchers.IO. refresh and updateItems queue downloads on the sync service and suspend on a
 * CompletableDeferred until it reports the result. Push deltas are also passed to the sync
 * service, and its answer decides whether the list is deleted locally and a removed-from-list
 * event is published. A removal counter in preferences is reset to zero at construction and
 * controls what that event carries, while acceptInvite runs under the shared mutex.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.core.extensions.toUUID
import com.briratia.hau.food.core.livedata.Event
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.ConnectivityObserver
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.InvitationAlreadyAcceptedByUserException
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.users.repository.Member
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Implements both the local and the remote interface, so callers reach DAO-backed reads and server
 * operations such as invitations through one object.
 */
class ShoppingListRepository(
    internal val dao: ShoppingListDao,
    internal val productRepository: ProductRepository,
    internal val syncService: ShoppingListSyncService,
    private val consumptionDataRepository: ConsumptionDataRepository,
    private val preferences: ShoppingListPreferences,
    private val notificationHandler: NotificationHandler,
    internal val updateHouseholdsManager: UpdateHouseholdsManager,
    private val webService: ShoppingListWebService,
    private val renewTicketCommand: RenewTicketCommand,
    private val scope: CoroutineScope,
    private val updateWidgetListChangedUseCase: UpdateWidgetListChangedUseCase,
    private val updateWidgetCurrentListSwitchedUseCase: UpdateWidgetCurrentListSwitchedUseCase,
    private val updateWidgetListDeletedUseCase: UpdateWidgetListDeletedUseCase,
) : ShoppingListRepositoryInterface, ShoppingListRemoteInterface {

    /**
     * Held by acceptInvite for the whole server call and local insert, so two accepts cannot
     * interleave; being internal, other code in the module can lock it too.
     */
    internal val mutex = Mutex()

    companion object {

        // Ten seconds, held as 10000 milliseconds, is the longest forcePushPendingDeltas waits for
        // the upload to report back.
        private val forcePushTimeout = TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * A shared mutable holder owned by updateHouseholdsManager; onSyncNotificationReceived writes
     * its value and observeRemovedFromList reads it.
     */
    private val removedFromListObservableSource = updateHouseholdsManager.removedFromListObservable
    /**
     * Only a change to online starts work, and it is launched on the injected scope so the
     * callback returns immediately; going offline is ignored.
     */
    override val onConnectivityChanged: ConnectivityObserver = object : ConnectivityObserver {
        override fun onConnectivityChanged(online: Boolean) {
            Log.d(" onConnectivityChanged $online")
            if (online) {
                scope.launch {
                    syncAfterConnectivityChange()
                }
            }
        }
    }

    /**
     * The sync service starts as soon as the repository is built, and the removal counter begins
     * at zero each time the repository is built.
     */
    init {
        syncService.startSyncService()
        // Init the removedListCount as 0
        preferences.removedListCountPreference.put(0)
    }

    override suspend fun getUnknownProducts(): List<ShoppingListItem> {
        return withContext(Dispatchers.IO) {
            dao.getUnknownProducts()
        }
    }

    override suspend fun getLists(): List<ShoppingList> {
        return withContext(Dispatchers.IO) {
            Log.d("getListsSync")
            dao.getLists()
        }
    }

    /**
     * The row is matched by internal database name, list id and product id together; the item's
     * display name is not part of the key.
     */
    override suspend fun updateItemName(item: ShoppingListItem, newName: String) {
        return withContext(Dispatchers.IO) {
            dao.updateItemName(
                item.internalDatabaseName,
                item.listId,
                item.productId,
                newName
            )
        }
    }

    suspend fun leaveAllLists(): Result<Unit> {
        Log.d("leaveAllLists")
        return withContext(Dispatchers.IO) {
            webService.leaveAllLists()
        }
    }

    /**
     * Runs in the caller's context, not on IO; it removes the row, cancels notifications of every
     * HouseholdNotificationType for the id and then updates the widget.
     */
    private suspend fun deleteShoppingList(id: UUID) {
        dao.removeList(id)
        notificationHandler.cancelNotifications(
            id,
            HouseholdNotificationType.values().asList(),
        )
        updateWidgetListDeletedUseCase(id)
    }

    /**
     * Read then write of the stored count, for example 1 becomes 2, after which removal events
     * carry emptyUUID.
     */
    private fun incrementRemovedListCount() {
        preferences.removedListCountPreference.put(
            (preferences.removedListCountPreference.get()) + 1
        )
    }

    /**
     * Pending local deltas are pushed before anything is downloaded, so server data is fetched
     * after local edits have been sent or the push timeout has passed.
     */
    override suspend fun refresh(): ListDownloadError {
        Log.d("refresh begin")

        forcePushPendingDeltas()

        var listError = ListDownloadError.NONE
        val result = updateHouseholdsManager.updateHouseholds()
        // A households Error skips every list download and reports SERVER_ERROR; any result other
        // than Success or Error falls through and returns NONE.
        when (result) {
            is com.briratia.hau.food.core.endpoint.Result.Success -> {
                // Updates for Lists
                val shoppingLists = dao.getListsByDateWithItems()
                // Downloads are awaited one by one, so they run in sequence; listError keeps the
                // last non-NONE error, for example NONE, ACCESS_DENIED_ERROR, NONE yields
                // ACCESS_DENIED_ERROR.
                for (shoppingList in shoppingLists) {
                    val listDownloadError = CompletableDeferred<ListDownloadError>()
                    syncService.scheduleDownload(shoppingList.id, false, listDownloadError)
                    val downloadError = listDownloadError.await()
                    if (downloadError != ListDownloadError.NONE) {
                        listError = downloadError
                    }
                }
            }
            is com.briratia.hau.food.core.endpoint.Result.Error -> {
                return ListDownloadError.SERVER_ERROR
            }

            // Any other results
            else -> Unit
        }
        return listError
    }

    /**
     * Returns normally after the ten-second bound even if the upload has not completed, because
     * withTimeoutOrNull yields null instead of throwing.
     */
    internal suspend fun forcePushPendingDeltas() {
        Log.d("forcePushPendingDeltas")
        val deferred = CompletableDeferred<Unit>()
        syncService.scheduleImmediateUpload(deferred)

        Log.d("Force pushing")
        withTimeoutOrNull(forcePushTimeout) { deferred.await() }
    }

    /**
     * The widget is refreshed after the DAO write so it shows the new order for this list.
     */
    override suspend fun updateSortOrder(sortOrder: ShoppingListSortOrder?, id: UUID) {
        Log.d("updateSortOrder $sortOrder in list $id")
        withContext(Dispatchers.IO) {
            dao.updateSortOrder(sortOrder, id)
            updateWidgetListChangedUseCase(id)
        }
    }

    override fun observeDeltas(): Flow<List<ShoppingListDelta>> {
        return MappedDeltaFlow(dao.observeDeltas())
    }

    suspend fun clear() {
        withContext(Dispatchers.IO) {
            dao.clear()
        }
    }

    /**
     * Loads the full delta list only to test for emptiness, in the caller's context.
     */
    suspend fun hasDeltas(): Boolean {
        return dao.getDeltas().isNotEmpty()
    }

    override suspend fun getList(id: UUID): ShoppingList? = withContext(Dispatchers.IO) {
        dao.getList(id)
    }

    override suspend fun getListWithItems(id: UUID): ShoppingListWithItems? {
        return withContext(Dispatchers.IO) {
            dao.getListWithItems(id)
        }
    }

    override suspend fun getSimplifiedList(id: UUID): ShoppingListSimple? =
        withContext(Dispatchers.IO) {
            dao.getSimplifiedList(id)
        }

    override suspend fun getShoppingListItemWithSynonym(
        itemName: String,
        productId: UUID,
        note: String,
        shoppingListId: UUID,
    ): ShoppingListItemWithSynonym? =
        withContext(Dispatchers.IO) {
            dao.getItemWithSynonym(
                itemName,
                productId,
                shoppingListId,
                note.trimLowercase()
            )
        }

    /**
     * The force flag goes to the sync service unchanged; on ACCESS_DENIED_ERROR households are
     * refreshed as well, its result is ignored, and the original error is still returned.
     */
    override suspend fun updateItems(listId: UUID, force: Boolean): ListDownloadError {
        val deferred = CompletableDeferred<ListDownloadError>()
        syncService.scheduleDownload(listId, force, deferred)
        val res = deferred.await()
        // On access denied the households are updated
        if (res == ListDownloadError.ACCESS_DENIED_ERROR) {
            updateHouseholdsManager.updateHouseholds()
        }
        return res
    }

    /**
     * Unlike most DAO calls here, this does not switch to Dispatchers.IO.
     */
    override suspend fun updateUnknownProduct(item: ShoppingListItem) {
        return dao.updateUnknownProduct(
            item.listId,
            item.productId,
            item.internalDatabaseName,
            item.internalDatabaseIconName,
            item.categoryId
        )
    }

    /**
     * filterNotNull hides the holder's null state, so collectors only see real removal events.
     */
    override suspend fun observeRemovedFromList(): Flow<Event<Pair<UUID, String?>>> {
        return removedFromListObservableSource.filterNotNull()
    }

    override fun observeSimplifiedLists(): Flow<List<ShoppingListSimple>> {
        return dao.getListsSimplifiedObservable()
    }

    override fun observeSelectedShoppingList(): Flow<ShoppingList?> {
        return dao.getMostRecentListObservable()
    }

    override fun observeUsersFromList(listId: UUID): Flow<List<Member>> {
        return dao.getUsersFromList(listId)
    }


    override suspend fun getItems(): List<ShoppingListItem> {
        return withContext(Dispatchers.IO) {
            dao.getAllItems()
        }
    }

    suspend fun updateShoppingList(list: ShoppingList) {
        dao.updateList(list)
    }

    fun observeShoppingListItems(shoppingListId: UUID): Flow<List<ShoppingListItem>> {
        return dao.observeShoppingListItems(shoppingListId)
    }

    fun observeShoppingLists(): Flow<List<ShoppingListInfo>> {
        // transformLatest drops the previous category query whenever the set of lists changes.
        return dao.getShoppingListInfoByDateObservable().transformLatest { shoppingLists ->
            ShoppingListsFlatMapTransform(this@ShoppingListRepository)(this, shoppingLists)
        }
    }

    override fun observeShoppingList(shoppingListId: UUID): Flow<ShoppingList?> {
        return dao.observeShoppingList(shoppingListId)
    }

    /**
     * The chosen list is stamped with the current time. Any other list whose lastSelected lies
     * after that time is moved just before it, newest first, so the chosen list stays the most
     * recent one that observeSelectedShoppingList reports. Example: now 1000 ms and two other
     * lists at 1500 and 1200 become 999 and 998, keeping their relative order.
     */
    override suspend fun selectShoppingList(listId: UUID) {
        Log.d("selectShoppingList $listId")
        withContext(Dispatchers.IO) {
            val currentTime = Date()
            dao.updateLastSelected(currentTime, listId)
            Log.i("Updated last selected list.")

            // Gap in milliseconds between the chosen list and the first list moved behind it.
            val time = 1

            // Update others lists in order
            val lists = dao.getLists()
                .filter { it.id != listId }
                .filter { it.lastSelected > currentTime }
                .sortedByDescending { it.lastSelected }

            // Update others lists selection time
            lists.forEachIndexed { index, shoppingList ->
                Log.d("fixing ${shoppingList.id} selection time")
                dao.updateLastSelected(
                    Date(
                        currentTime.time - (time + index)
                    ), shoppingList.id
                )
            }
            updateWidgetCurrentListSwitchedUseCase(listId)
        }
    }

    override suspend fun updateItemCategoryManaged(
        productId: UUID,
        noteId: String,
        newCategory: UUID,
    ) {
        withContext(Dispatchers.IO) {
            dao.updateItemCategoryManaged(productId, noteId, newCategory)
        }
    }

    /**
     * The notification is dropped after logging if the hash versions are invalid. A forced clean
     * that also needs a fetch resets the list's stored sync version to the Base64 form of zero
     * before the deltas are handed to the sync service. The sync service then answers with an
     * action, and only ListRemoved is acted on here.
     */
    override suspend fun onSyncNotificationReceived(
        deltas: List<ShoppingListDelta>,
        shoppingListHashData: ShoppingListHashData,
        removeAllDeltas: Boolean
    ) {
        Log.i("Received notification. ${shoppingListHashData.hashToString()}")

        if (!shoppingListHashData.areHashVersionsValid) {
            shoppingListHashData.logHashVersionError()
            return
        }

        if (removeAllDeltas && shoppingListHashData.isFetchRequired) {
            // Invalidate the last sync version of the list
            Log.i(
                "Received force delta clean for list " +
                        "${shoppingListHashData.shoppingListId}. Invalidating last sync version."
            )

            dao.updateLastSyncVersion(
                0UL.toBase64(),
                5,
                shoppingListHashData.shoppingListId
            )
        }

        val response = CompletableDeferred<ShoppingListNotificationAction>()
        syncService.submitNotificationDeltas(deltas, shoppingListHashData, response)

        val action = response.await()

        Log.d("action: $action")

        when (action) {
            is ShoppingListNotificationAction.ListRemoved -> {
                // Once more than one removal has been counted since start, the event carries
                // emptyUUID instead of the removed list's id.
                val listId = if ((preferences.removedListCountPreference.get()) > 1) {
                    emptyUUID
                } else {
                    action.id
                }
                // Fetched before deletion, because the name and markAsDelete flag are needed after
                // the row is gone.
                val removedList = dao.getList(action.id)
                deleteShoppingList(action.id)

                Log.d("List removed via push $removedList")

                // Unknown lists and lists flagged markAsDelete are deleted quietly: no ticket
                // renewal, no counter change and no event.
                if (removedList == null || removedList.markAsDelete) return

                // Renew the ticket when no lists are left
                val shoppingLists = dao.getLists()
                // The ticket is renewed only when this removal left no lists at all.
                if (shoppingLists.isEmpty()) {
                    renewTicketCommand.renewTicket()
                }
                incrementRemovedListCount()
                removedFromListObservableSource.value = Event(
                    Pair(
                        first = if ((preferences.removedListCountPreference.get()) > 1) {
                            // If removedListCount is > 1, we are removedFromAllLists
                            emptyUUID
                        } else listId,
                        second = removedList.name
                    )
                )
            }

            else -> Unit
        }
    }

    /**
     * Runs on Dispatchers.Default under the mutex. A server Error is returned with its exception.
     * If the list is already stored locally, the result is an
     * InvitationAlreadyAcceptedByUserException error. Otherwise a placeholder list is inserted
     * with lastSelected at the epoch, so it does not become the selected list, and its contents
     * are downloaded without waiting.
     */
    override suspend fun acceptInvite(token: String): Result<UUID> {
        Log.d("acceptInvite $token")
        return withContext(Dispatchers.Default) {
            mutex.withLock {
                val response = webService.acceptInvite(token)

                when (response) {
                    is com.briratia.hau.food.core.endpoint.Result.Error -> {
                        Log.e("Error accepting invite. ${response.exception}")
                        com.briratia.hau.food.core.endpoint.Result.Error(response.exception)
                    }

                    is com.briratia.hau.food.core.endpoint.Result.Success -> {
                        val listId = response.data.id
                        try {
                            // run returns a non-null Error, so the elvis branch runs only when
                            // getList returns null.
                            dao.getList(listId)?.run {
                                com.briratia.hau.food.core.endpoint.Result.Error(
                                    InvitationAlreadyAcceptedByUserException()
                                )
                            } ?: run {
                                dao.addList(
                                    ShoppingList(
                                        id = listId,
                                        lastSelected = Date(0)
                                    )
                                )
                                // The null deferred means nothing waits for this download, and
                                // Success is returned before the list contents arrive.
                                syncService.scheduleDownload(listId, false, null)
                                consumptionDataRepository.updateConsumptionTimes()
                                com.briratia.hau.food.core.endpoint.Result.Success(listId)
                            }
                        } catch (e: SQLiteConstraintException) {
                            Log.d("List already exits, ${e.message}")
                            com.briratia.hau.food.core.endpoint.Result.Error(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores entries like "id1=ORDER|id2=ORDER"; with no lists nothing is written, which also
     * keeps reduce from running on an empty list and throwing.
     */
    suspend fun backupShoppingListsSorting() {
        val shoppingListsSortData = getLists().takeIf { it.isNotEmpty() }?.map {
            "${it.id}=${it.sortOrder}"
        }?.reduce { acc, value -> "$acc|$value" }

        shoppingListsSortData?.let { preferences.shoppingListsSortingPreference.put(it) }
    }

    /**
     * Each "|"-separated token must split on "=" into exactly two parts, or it is skipped; valid
     * tokens are written straight through the DAO in the caller's context, without the widget
     * update that updateSortOrder performs.
     */
    suspend fun restoreShoppingListsSorting() {
        val dataTokens = preferences.shoppingListsSortingPreference.get().split("|")
        dataTokens.forEach { dataToken ->
            val (listIdStr, sortOrderStr) = dataToken.split("=")
                .takeIf { it.size == 2 }
                ?: return@forEach

            val sortOrder = ShoppingListSortOrder.fromString(sortOrderStr)
            val listId = listIdStr.toUUID()
            dao.updateSortOrder(sortOrder, listId)
        }
    }

    suspend fun getShoppingListsInfo(): List<ShoppingListInfo> {
        return withContext(Dispatchers.IO) {
            dao.getShoppingListsInfo()
        }
    }
}
