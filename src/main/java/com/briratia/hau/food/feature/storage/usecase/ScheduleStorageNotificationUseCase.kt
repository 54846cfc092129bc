/*
 * Schedules a one-off storage notification job, but only when a user is logged in, the
 * notification is not marked as shown, and no shopping list has a storage profile. invoke runs
 * these checks in that order on the IO dispatcher and hands the due date from sevenPmOfNextDay to
 * the work scheduler.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.view.notification.StorageNotificationWorker

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId

class ScheduleStorageNotificationUseCase(
    private val workScheduler: WorkScheduler,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val loginRepository: LoginRepository,
    private val storagePreferences: StoragePreferences,
) {
    /**
     * Returns the current moment when showImmediately is true. Otherwise it keeps only today's
     * local date, adds one day and sets 19:00 in the system zone. Called at 23:30, the job is due
     * 19.5 hours later; called at 00:10, it is due almost 43 hours later.
     */
    private fun sevenPmOfNextDay(showImmediately: Boolean): Calendar {
        return if (showImmediately) {
            Calendar.getInstance()
        } else {
            DateTimeUtils.toGregorianCalendar(
                DateTimeUtils.toZonedDateTime(Calendar.getInstance())
                    .toLocalDate().plusDays(1).atTime(19, 0).atZone(ZoneId.systemDefault()),
            )
        }
    }

    suspend operator fun invoke(showImmediately: Boolean = false) {
        withContext(Dispatchers.IO) {
            // Each check logs and returns early, so later checks and the list read are skipped
            // once one fails.
            val userHasLoggedIn = loginRepository.isLoggedIn()
            if (!userHasLoggedIn) {
                Log.i("No user logged in.")
                return@withContext
            }

            val notificationAlreadyShown = storagePreferences.isStorageNotificationShown()
            if (notificationAlreadyShown) {
                Log.i("Storage notification was already shown.")
                return@withContext
            }

            val lists = shoppingListRepository.getLists()
            // A list whose hasStorageProfile is null counts as not set up. With no lists at all,
            // none is true and the job is scheduled.
            val userHasNotSetUpLists = lists.none { it.hasStorageProfile == true }

            if (userHasNotSetUpLists) {
                Log.i("Schedule storage notification.")
                workScheduler.scheduleSpecific(
                    workerClass = StorageNotificationWorker::class.java,
                    dueDate = sevenPmOfNextDay(showImmediately),
                    tag = "storage_notification",
                )
            } else {
                Log.i("User already set up storage. Don't show notification.")
            }
        }
    }
}
