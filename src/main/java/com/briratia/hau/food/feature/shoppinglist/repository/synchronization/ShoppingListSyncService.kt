package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.productimages.usecase.ApplyPendingProductImageActionsUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import com.briratia.hau.food.feature.shoppinglist.business.sync.DeltaSource
import com.briratia.hau.food.feature.shoppinglist.business.sync.ShoppingListCommandFactory
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyDownloadedError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyDownloadedResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DownloadResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.RemoveExpiredItemsResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.InventoryCleanupUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListNotificationAction
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.users.repository.UserRepository
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Synchronizes the shopping lists by means of worker coroutines that communicate via channels.
 */
class ShoppingListSyncService(
    private val scope: CoroutineScope,
    private val shoppingListDao: ShoppingListDao,
    internal val userRepository: UserRepository,
    private val loginPreferences: LoginPreferences,
    internal val applicationPreferences: ApplicationPreferences,
    private val commandFactory: ShoppingListCommandFactory,
    private val inventoryCleanupUseCase: InventoryCleanupUseCase,
    internal val applyPendingProductImageActionsUseCase: ApplyPendingProductImageActionsUseCase
) {

    // DOWNLOAD QUEUE (downloads postponed while deltas are pending)
    private lateinit var downloadQueue: SendChannel<DownloadQueueMessage>

    // APPLY WORKER
    private var applyWorker: Job? = null

    // UPLOAD WORKER
    private var uploadWorker: Job? = null

    // DOWNLOAD WORKERS
    private val downloadWorkers = mutableListOf<Job>()

    // CHANNELS
    private val userDeltaChannel = Channel<SyncServiceData.UserChangeData>(Channel.UNLIMITED) // changes made by the user
    /**
     * Rendezvous channel: submitNotificationDeltas suspends until the apply worker receives the
     * notification.
     */
    private val notificationDeltaChannel =
        Channel<SyncServiceData.NotificationData>() // changes from backend
    /**
     * Unlimited, so scheduling an upload never suspends on capacity, even from inside the apply
     * path.
     */
    private val uploadRequestChannel =
        Channel<SyncServiceData.UploadRequestData>(Channel.UNLIMITED) // requests to upload to backend
    internal val uploadResultChannel =
        Channel<SyncServiceData.UploadResultData>() // results of the uploads
    /**
     * Rendezvous channel: scheduleDownload suspends until one of the download workers takes the
     * request.
     */
    private val downloadRequestChannel = Channel<SyncServiceData.DownloadRequestData>()
    /**
     * Unlimited, so download workers can hand off results without waiting for the apply worker.
     */
    internal val downloadResultChannel =
        Channel<SyncServiceData.DownloadResultData>(Channel.UNLIMITED)

    /**
     * Apply worker loop.
     * Receives user changes, notifications as well as upload and download results and applies them
     * to the local data.
     */
    private fun applyWorker(
        scope: CoroutineScope,
        userChanges: ReceiveChannel<SyncServiceData.UserChangeData>,
        notifications: ReceiveChannel<SyncServiceData.NotificationData>,
        uploadResults: ReceiveChannel<SyncServiceData.UploadResultData>,
        downloadResults: ReceiveChannel<SyncServiceData.DownloadResultData>,
        cleanUp: ReceiveChannel<Unit>
    ): Job = scope.launch(CoroutineName("apply worker")) {
        applyWorkerLoop(
            userChanges,
            notifications,
            uploadResults,
            downloadResults,
            cleanUp
        )
    }

    private suspend fun convertCategoryDeltas(deltas: List<ShoppingListDelta>) {
        val categoryDeltas = deltas.filterIsInstance<ShoppingListDelta.ChangeCategory>()
        val customDeltas = categoryDeltas
            .filter { it.identifier is ProductIdentifier.Custom }

        // Only the last category change per custom product name counts. For "Milk" changed to A
        // and then to emptyUUID, one corrected delta is sent. For emptyUUID and then A, nothing is
        // sent.
        val faultyCustomDeltas = customDeltas
            .groupBy { (it.identifier as ProductIdentifier.Custom).name }
            .mapNotNull { (_, categories) ->
                categories.lastOrNull().takeIf { it?.categoryId == emptyUUID }
            }

        if (faultyCustomDeltas.isNotEmpty()) {
            Log.i("Converting category ID for ${faultyCustomDeltas.size} to null.")
            // The corrected deltas go back through the user channel, so they are stored and
            // uploaded like user edits, with a null category.
            submitUserDeltas(faultyCustomDeltas.map { delta -> delta.copy(categoryId = null) })
        }
    }

    /**
     * Requests deltas from backend to get the official changes.
     */
    internal suspend fun downloadDeltas(data: SyncServiceData.DownloadRequestData): DownloadResult? {
        val shoppingListId = data.shoppingListId
        Log.i("Received request to download for $shoppingListId")

        // Downloads are dropped, not queued, while the user is being deleted or logging out.
        if (applicationPreferences.isOngoingUserDeletion.get()) {
            Log.i("Ignoring download due to user being marked as deleted.")
            return null
        }
        if (loginPreferences.isLoggingOut.get()) {
            Log.i("Ignoring download due to user being logged out.")
            return null
        }

        // make sure to wait until all deltas are successfully pushed before starting a download
        if (hasPendingDeltas(shoppingListId)) {
            Log.d("Deltas pending, enqueue the download request until these deltas are uploaded.")
            // The caller is released with NONE now. The real download runs later, when
            // startQueuedDownloads drains the queue after the upload.
            data.response?.complete(ListDownloadError.NONE)
            downloadQueue.send(DownloadQueueMessage.Add(shoppingListId))
            return null
        }

        // A list with no local row is never downloaded.
        val shoppingList = shoppingListDao.getList(shoppingListId) ?: return null

        // Any result other than DownloadResult maps to null.
        return executeCommand(
            SyncServiceCommand.DownloadDeltas(shoppingListId, shoppingList.lastSyncVersion)
        ) as? DownloadResult
    }

    private suspend fun downloadDeltasInCaseOfHashMismatch(errors: List<ApplyDownloadedError>) {
        errors
            .filterIsInstance<ApplyDownloadedError.HashMismatch>()
            .forEach { error ->
                val data =
                    SyncServiceData.DownloadRequestData(error.shoppingListId, false, null)
                // No upload is triggered and no caller waits on this download.
                val downloadResult = downloadDeltas(data)
                if (downloadResult is DownloadResult.Success) {
                    // handleHashMismatch is false here, so a second mismatch does not start
                    // another round of downloads.
                    processSuccessfulDownloadResult(downloadResult, false, null, false)
                }
            }
    }

    /**
     * Actor collecting the download requests that are postponed while deltas are pending.
     */
    private fun downloadQueue(scope: CoroutineScope): SendChannel<DownloadQueueMessage> =
        scope.actor<DownloadQueueMessage> {
            // A set, so a list queued several times while deltas are pending is downloaded only
            // once.
            val queuedListIds = mutableSetOf<UUID>()
            for (message in channel) {
                when (message) {
                    is DownloadQueueMessage.Add -> queuedListIds.add(message.id)
                    is DownloadQueueMessage.GetAndClear -> {
                        // toList hands out a copy, so the clear below cannot empty the list the
                        // caller receives.
                        message.response.complete(queuedListIds.toList())
                        queuedListIds.clear()
                    }
                }
            }
        }

    /**
     * Worker loop processing download deltas on demand.
     */
    private fun downloadWorker(
        scope: CoroutineScope,
        channel: ReceiveChannel<SyncServiceData.DownloadRequestData>
    ): Job = scope.launch(CoroutineName("download worker")) {
        DownloadWorker(
            channel,
            this@ShoppingListSyncService
        )(this)
    }

    internal suspend fun executeCommand(
        command: SyncServiceCommand
    ): SyncServiceResult = commandFactory
        .createExecutable(command)
        .execute()

    private suspend fun handleProductData(result: DownloadResult.Success) {
        executeCommand(
            SyncServiceCommand.ApplyProductTags(result.shoppingListId, result.tags)
        )
        executeCommand(
            SyncServiceCommand.ApplyProductImages(result.shoppingListId, result.images)
        )
        // Not awaited: the product data update runs alongside in the service scope, and
        // handleProductData returns right away.
        scope.async {
            PendingProductImagesHandler(this@ShoppingListSyncService)()
        }
    }

    /**
     * Returns whether any deltas are pending upload or the hash version of the stored list differs.
     */
    private suspend fun hasPendingDeltas(
        shoppingListId: UUID,
        hashVersion: Int? = -1
    ): Boolean {
        if (shoppingListDao.getDeltas(shoppingListId).isNotEmpty()) {
            return true
        }

        val shoppingList = shoppingListDao.getList(shoppingListId) ?: return false
        // A list counts as pending only if it has been synced (lastSyncVersion is not
        // ShoppingList.emptyList), its stored hash version is not 5, and the incoming hash version
        // is neither null nor 5. The default of -1 lets the download path pass this check, while a
        // null version from the caller turns it off.
        return shoppingList.lastSyncVersion != ShoppingList.emptyList &&
                shoppingList.hashVersion != 5 &&
                hashVersion != null && hashVersion != 5
    }

    /**
     * Launches the apply, upload and download workers, the download queue and the observation of
     * the user changes.
     */
    private fun launchSyncWorkers(scope: CoroutineScope) {
        // the apply worker is responsible for receiving and applying all incoming delta updates
        val cleanUp = Channel<Unit>()

        // cleanUp links the two workers: the upload worker sends on it and the apply worker
        // receives from it.
        applyWorker = applyWorker(
            scope,
            userDeltaChannel,
            notificationDeltaChannel,
            uploadResultChannel,
            downloadResultChannel,
            cleanUp
        )

        // the upload worker is responsible for processing the uploading of local deltas
        uploadWorker = uploadWorker(scope, uploadRequestChannel, cleanUp)

        // the download queue is responsible for making sure that download is started after upload if necessary
        downloadQueue = downloadQueue(scope)

        // the download worker is responsible for processing the download of backend deltas
        for (i in 0 until 4) {
            // All four workers receive from the same channel, so each request is handled by
            // exactly one worker and up to four lists download at once.
            downloadWorkers.add(downloadWorker(scope, downloadRequestChannel))
        }

        // react to user changes happening in the User Repository
        observeUsersChanges(scope)
    }

    /**
     * Observes changes of the available users.
     */
    private fun observeUsersChanges(scope: CoroutineScope): Job =
        scope.launch(CoroutineName("observe user changes")) {
            userRepository
                .observeUsers()
                .catch { UsersErrorHandler()(this, it) }
                .collect(ShareProfileCollector(this@ShoppingListSyncService))
        }

    /**
     * Applies the deltas received by notification unless local deltas are pending.
     */
    internal suspend fun processNotification(data: SyncServiceData.NotificationData) {
        if (applicationPreferences.isOngoingUserDeletion.get()) {
            Log.i("Ignoring notification due to user being marked as deleted.")
            data.response.complete(ShoppingListNotificationAction.None)
            return
        }

        if (
            hasPendingDeltas(
                data.hashData.shoppingListId,
                data.hashData.newHashVersion
            )
        ) {
            enqueueForDownload(data.hashData.shoppingListId)
            scheduleImmediateUpload()
            data.response.complete(ShoppingListNotificationAction.None)
            return
        }

        if (data.hashData.isFetchRequired) {
            scheduleDownload(data.hashData.shoppingListId, false)
            data.response.complete(ShoppingListNotificationAction.None)
            return
        }

        executeCommand(
            SyncServiceCommand.ApplyDownloadedDeltas(
                data.deltas,
                data.hashData,
                DeltaSource.NOTIFICATION
            )
        )

        convertCategoryDeltas(data.deltas)

        val removedFromList = data.deltas.any {
            (it is ShoppingListDelta.RemoveUser && it.userId == loginPreferences.userId.get())
        }
        if (removedFromList) {
            // complete has no effect once the deferred is done, so ListRemoved wins and the None
            // below is then ignored.
            data.response.complete(ShoppingListNotificationAction.ListRemoved(data.hashData.shoppingListId))
        }

        // Completes with None unless ListRemoved was already set.
        data.response.complete(ShoppingListNotificationAction.None)
    }

    /**
     * If the download result is successful, this method will apply the changes in the local db or
     * enqueue a further download if pending changes prohibit applying the changes
     */
    internal suspend fun processSuccessfulDownloadResult(
        result: DownloadResult.Success,
        fixHash: Boolean,
        response: CompletableDeferred<ListDownloadError>?,
        handleHashMismatch: Boolean
    ) {
        Log.i("Processing successful download result")

        // The downloaded deltas are dropped. The list is downloaded again after the pending local
        // deltas have been uploaded.
        if (hasPendingDeltas(result.shoppingListId, result.hashData.newHashVersion)) {
            enqueueForDownload(result.shoppingListId)
            scheduleImmediateUpload()
            response?.complete(ListDownloadError.NONE)
            return
        }

        // without a new hash or without deltas only the product data and the cleanup are processed
        if (result.hashData.newHash.isNullOrEmpty() || result.deltas.isEmpty()) {
            Log.d("No new changes were downloaded")
            handleProductData(result)
            startBoughtListCleanup()
            response?.complete(ListDownloadError.NONE)
            return
        }

        // apply the delta changes to the locally stored data
        val downloadResult = executeCommand(
            SyncServiceCommand.ApplyDownloadedDeltas(
                result.deltas,
                result.hashData,
                DeltaSource.FETCH,
                fixHash
            )
        )

        // Tags and images are applied whether or not the deltas applied successfully.
        handleProductData(result)

        // Runs after the apply, so the corrected category deltas come after the downloaded ones.
        convertCategoryDeltas(result.deltas)

        when (downloadResult) {
            is ApplyDownloadedResult.Success -> {
                startBoughtListCleanup()
                response?.complete(ListDownloadError.NONE)
            }
            is ApplyDownloadedResult.Failure -> {
                // Only the first level of processing retries on a hash mismatch; the retries
                // themselves pass false.
                if (handleHashMismatch) {
                    downloadDeltasInCaseOfHashMismatch(downloadResult.errors)
                }
                // The caller sees SERVER_ERROR even when a mismatch retry was started.
                response?.complete(ListDownloadError.SERVER_ERROR)
            }
            else -> {
            }
        }
    }

    /**
     * Start background cleanup of bought items.
     * Expired bought items are submitted as user deltas, afterwards the inventory cleanup is run.
     */
    private suspend fun startBoughtListCleanup() {
        // Expired bought items become user deltas, so their removal is uploaded like any user
        // edit.
        val removeExpiredResult = executeCommand(SyncServiceCommand.RemoveExpiredBoughtItems)
        if (removeExpiredResult is RemoveExpiredItemsResult.ItemsToRemove) {
            submitUserDeltas(removeExpiredResult.deltas)
        }

        // Runs even when no bought items expired.
        inventoryCleanupUseCase()
    }

    /**
     * Get information on queued downloads and start the download of these lists.
     */
    internal suspend fun startQueuedDownloads() {
        // The actor answers through this deferred; awaiting it gives a snapshot of the queue at
        // the time of the request.
        val completion = CompletableDeferred<List<UUID>>()
        downloadQueue.send(DownloadQueueMessage.GetAndClear(completion))
        for (listId in completion.await()) {
            // Each send suspends until a download worker is free.
            scheduleDownload(listId, false)
        }
    }

    /**
     * Worker uploading deltas to the server.
     */
    private fun uploadWorker(
        scope: CoroutineScope,
        channel: ReceiveChannel<SyncServiceData.UploadRequestData>,
        cleanupSignals: SendChannel<Unit>
    ): Job = scope.launch(CoroutineName("upload worker")) {
        this.uploadWorker(channel, this@ShoppingListSyncService, cleanupSignals)
    }

    internal suspend fun enqueueForDownload(shoppingListId: UUID) {
        Log.i("Deltas pending, enqueue download request until these deltas are pushed")
        // Only records the list; the download starts when startQueuedDownloads runs.
        downloadQueue.send(DownloadQueueMessage.Add(shoppingListId))
    }

    suspend fun scheduleDelayedUpload() {
        uploadRequestChannel.send(SyncServiceData.UploadRequestData(false, false, null))
    }

    suspend fun scheduleDownload(listId: UUID, triggerUpload: Boolean, response: CompletableDeferred<ListDownloadError>? = null) =
        downloadRequestChannel.send(SyncServiceData.DownloadRequestData(listId, triggerUpload, response))

    suspend fun scheduleImmediateUpload(response: CompletableDeferred<Unit>? = null, ignoreBackoff: Boolean = false) =
        uploadRequestChannel.send(SyncServiceData.UploadRequestData(true, ignoreBackoff, response))

    /**
     * Starts the sync service: this includes starting all processors and workers and observing
     * the user changes.
     */
    fun startSyncService() {
        // Workers are children of this coroutine and stop with the scope. downloadQueue is set
        // only once this runs; the queue functions must not be called before then.
        scope.launch(CoroutineName("sync workers")) {
            Log.d("launchSyncWorkers")
            launchSyncWorkers(this)
        }
    }

    suspend fun submitNotificationDeltas(
        deltas: List<ShoppingListDelta>,
        hashData: ShoppingListHashData,
        response: CompletableDeferred<ShoppingListNotificationAction>
    ) {
        notificationDeltaChannel.send(SyncServiceData.NotificationData(deltas, hashData, response))
    }

    /**
     * Send the changes as [SyncServiceData.UserChangeData] to the pending change collector.
     */
    suspend fun submitUserDeltas(deltas: List<ShoppingListDelta>): Deferred<SyncServiceResult> {
        // Completes once the apply worker has processed the deltas; callers may ignore it and not
        // wait.
        val completion = CompletableDeferred<SyncServiceResult>()
        Log.i("Submit ${deltas.size} user deltas.")
        userDeltaChannel.send(SyncServiceData.UserChangeData(deltas, completion))
        return completion
    }

    companion object {}

    internal sealed class DownloadQueueMessage {
        data class Add(val id: UUID) : DownloadQueueMessage()
        data class GetAndClear(val response: CompletableDeferred<List<UUID>>) :
            DownloadQueueMessage()
    }
}
