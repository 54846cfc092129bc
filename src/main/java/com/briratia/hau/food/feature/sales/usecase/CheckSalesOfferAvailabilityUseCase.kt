/*
 * Decides whether and when to schedule the appliance-sales notifications (initial, extension and
 * last call) for the logged-in user, based on remote config, a coupon and stored preferences. The
 * public invoke entry point drops any pending reminder, then checks login, offer state and the
 * initial notification's stored state before fetching or reusing a coupon. Coupon handling stores
 * the coupon, schedules the initial notification and a last-call worker. The extension path
 * reschedules extension and last-call workers whenever the configured extension date moves. Each
 * scheduled worker is tagged so a later run can cancel it, and its state is written to
 * salesPreferences so later runs can check it.
 */
package com.briratia.hau.food.feature.sales.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesNotificationAnalyticsEvent
import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebService
import com.briratia.hau.food.feature.sales.model.ApiCoupon
import com.briratia.hau.food.feature.sales.model.Coupon
import com.briratia.hau.food.feature.sales.model.SalesNotificationState
import com.briratia.hau.food.feature.sales.model.SalesNotificationType
import com.briratia.hau.food.feature.sales.view.ApplianceSalesExtensionNotificationWorker
import com.briratia.hau.food.feature.sales.view.ApplianceSalesLastCallNotificationWorker
import com.briratia.hau.food.feature.sales.view.ApplianceSalesNotificationWorker

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.DayOfWeek
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Holds no mutable state of its own; everything that must survive between runs is read from and
 * written to salesPreferences, and work is identified only by the tag constants below.
 */
@Suppress("LongParameterList")
class CheckSalesOfferAvailabilityUseCase(
    private val workScheduler: WorkScheduler,
    private val loginRepository: LoginRepository,
    private val salesPreferences: ApplianceSalesPreferences,
    private val remoteConfig: RemoteConfig,
    private val webService: ApplianceSalesWebService,
    private val analytics: Analytics,
    private val notificationManager: NotificationManager
) {

    /**
     * The immediate path drops the seconds and adds five minutes, so 14:37:45 gives 14:42.
     */
    private fun getExtensionNotificationTime(offsetDateTime: OffsetDateTime, showImmediately: Boolean): ZonedDateTime {
        return if (showImmediately) {
            val zonedDateTime = DateTimeUtils.toZonedDateTime(Calendar.getInstance())
            val notificationTime = zonedDateTime.toLocalDate().atTime(
                zonedDateTime.hour,
                zonedDateTime.minute
            ).plusMinutes(FIVE_MINUTES.toLong())
            Log.d("Schedule sales extension notification immediately for $notificationTime")
            notificationTime.atZone(ZoneId.systemDefault())
        } else {
            // When the day before expiry is still ahead, the notification goes to 10:04 on that
            // day: today's date plus the day count daysBetween gives for now to expiry minus one
            // day. Otherwise the current moment is returned, seconds included.
            if (offsetDateTime.minusDays(1L).isAfter(OffsetDateTime.now())) {
                val now = OffsetDateTime.now()
                val notificationDate = offsetDateTime.minusDays(1L)
                val remainingDays = daysBetween(now, notificationDate)
                val notificationTime = DateTimeUtils.toZonedDateTime(Calendar.getInstance()).toLocalDate()
                    .plusDays(remainingDays)
                    .atTime(TEN_HOURS, MINUTES_OFFSET)
                Log.i("Schedule sales extension notification for $notificationTime")
                notificationTime.atZone(ZoneId.systemDefault())
            } else {
                DateTimeUtils.toZonedDateTime(Calendar.getInstance())
            }
        }
    }

    /**
     * Six minutes instead of five, so that when both are forced immediately the last call is due
     * one minute after the extension notification.
     */
    private fun getLastCallNotificationTime(offsetDateTime: OffsetDateTime, showImmediately: Boolean): ZonedDateTime {
        return if (showImmediately) {
            val zonedDateTime = DateTimeUtils.toZonedDateTime(Calendar.getInstance())
            val notificationTime = zonedDateTime.toLocalDate().atTime(
                zonedDateTime.hour,
                zonedDateTime.minute
            ).plusMinutes(SIX_MINUTES.toLong())
            Log.d("Schedule sales extension notification immediately for $notificationTime")
            notificationTime.atZone(ZoneId.systemDefault())
        } else {
            // The last call targets the day before the extended expiry, at 10:04. With expiry on
            // the 10th and an offset of 7 days, that is the 16th. Unlike the extension path, there
            // is no check that this day is still ahead.
            val extensionOffset = remoteConfig.applianceSalesExtensionOffsetDays
            val now = OffsetDateTime.now()
            val notificationDate = offsetDateTime.plusDays(extensionOffset).minusDays(1L)
            val remainingDays = daysBetween(now, notificationDate)
            val notificationTime = DateTimeUtils.toZonedDateTime(Calendar.getInstance()).toLocalDate()
                .plusDays(remainingDays)
                .atTime(TEN_HOURS, MINUTES_OFFSET)
            Log.i("Schedule sales last call notification for $notificationTime")
            notificationTime.atZone(ZoneId.systemDefault())
        }
    }

    // Initial Notification
    // - on monday, tuesday or wednesday -> schedule notification for thursday at 19:04
    // - on thursday before 19:00 -> schedule notification for thursday at 19:04
    // - on thursday after 19:00 -> schedule notification on sunday at 10:04
    // - on friday or saturday -> schedule notification for sunday at 10:04
    // - on sunday before 10:00 -> schedule notification for sunday at 10:04
    // - on sunday after 10:00 -> schedule notification for thursday at 19:04

    private fun getNotificationTime(showImmediately: Boolean): ZonedDateTime {
        return if (showImmediately) {
            val zonedDateTime = DateTimeUtils.toZonedDateTime(Calendar.getInstance())
            // Three seconds are added, carrying into minute, hour and day, e.g. 10:15:58 gives
            // 10:16:01.
            val notificationTime =
                zonedDateTime.toLocalDate().atTime(
                    zonedDateTime.hour,
                    zonedDateTime.minute,
                    zonedDateTime.second
                ).plusSeconds(SECONDS_OFFSET.toLong())
            Log.d("Schedule sales notification immediately for $notificationTime")
            notificationTime.atZone(ZoneId.systemDefault())
        } else {
            // The weekday and hour come from the device's current calendar, so the chosen slot
            // follows the system time zone.
            val zonedDate = DateTimeUtils.toZonedDateTime(Calendar.getInstance())
            val notificationInfo = daysUntilNextThursdayOrSunday(zonedDate.dayOfWeek.value, zonedDate.hour)
            Log.i("Schedule sales notification in ${notificationInfo.first} days at ${notificationInfo.second}:04")
            zonedDate.toLocalDate()
                .plusDays(notificationInfo.first)
                .atTime(notificationInfo.second, MINUTES_OFFSET)
                .atZone(ZoneId.systemDefault())
        }
    }

    /**
     * Uses ISO weekday values, Monday = 1 to Sunday = 7, so Tuesday (2) gives 4 - 2 = 2 days. A
     * negative result is possible for Friday onward, which is why callers pick Sunday for those
     * days.
     */
    private fun daysToThursday(dayOfWeek: Int): Long {
        return DayOfWeek.THURSDAY.value - dayOfWeek.toLong()
    }

    /**
     * Sunday is 7, so Friday (5) gives 2 days and Sunday itself gives 0.
     */
    private fun daysToSunday(dayOfWeek: Int): Long {
        return DayOfWeek.SUNDAY.value - dayOfWeek.toLong()
    }

    /**
     * Returns the day offset from today and the hour to use; the caller adds MINUTES_OFFSET to
     * make 19:04 or 10:04.
     */
    private fun daysUntilNextThursdayOrSunday(dayOfWeek: Int, hourOfDay: Int): Pair<Long, Int> {
        return when {
            dayOfWeek < DayOfWeek.THURSDAY.value -> Pair(daysToThursday(dayOfWeek), NINETEEN_HOURS)
            dayOfWeek == DayOfWeek.THURSDAY.value ->
                if (hourOfDay < NINETEEN_HOURS) {
                    Pair(daysToThursday(dayOfWeek), NINETEEN_HOURS)
                } else {
                    Pair(daysToSunday(dayOfWeek), TEN_HOURS)
                }
            dayOfWeek > DayOfWeek.THURSDAY.value && dayOfWeek < DayOfWeek.SUNDAY.value ->
                Pair(daysToSunday(dayOfWeek), TEN_HOURS)
            dayOfWeek == DayOfWeek.SUNDAY.value ->
                if (hourOfDay < TEN_HOURS) {
                    Pair(daysToSunday(dayOfWeek), TEN_HOURS)
                } else {
                    // Passing 0 (the day before Monday) makes daysToThursday return 4, which is
                    // the step from Sunday to the next Thursday.
                    Pair(daysToThursday(DayOfWeek.MONDAY.value - 1), NINETEEN_HOURS)
                }
            else -> Pair(-1L, 0)
        }
    }

    /**
     * Guarded by the stored last-call state, so a second call is a no-op unless that state lets
     * the notification be scheduled again.
     */
    private fun scheduleLastCallNotification(coupon: Coupon, forceImmediately: Boolean) {
        if (salesPreferences.canNotificationBeScheduled(SalesNotificationType.LastCall)) {
            val lastCallTime = getLastCallNotificationTime(coupon.expirationDate, forceImmediately)
            workScheduler.scheduleSpecific(
                ApplianceSalesLastCallNotificationWorker::class.java,
                DateTimeUtils.toGregorianCalendar(lastCallTime),
                tag = SALES_LAST_CALL_NOTIFICATION_TAG
            )
            // The state is written only after the work is queued, and the analytics event carries
            // the coupon's group and model.
            salesPreferences.setNotificationState(SalesNotificationType.LastCall, SalesNotificationState.Scheduled)
            analytics.logEvent(
                ApplianceSalesNotificationAnalyticsEvent.LastCallNotificationSchedule(
                    coupon.group,
                    coupon.model
                )
            )
        }
    }

    /**
     * Same gate-schedule-record sequence as the last call, but keyed on the extension state and
     * tag.
     */
    private fun scheduleExtensionNotification(coupon: Coupon, forceImmediately: Boolean) {
        if (salesPreferences.canNotificationBeScheduled(SalesNotificationType.Extension)) {
            val extensionTime = getExtensionNotificationTime(coupon.expirationDate, forceImmediately)
            workScheduler.scheduleSpecific(
                ApplianceSalesExtensionNotificationWorker::class.java,
                DateTimeUtils.toGregorianCalendar(extensionTime),
                tag = SALES_EXTENSION_NOTIFICATION_TAG
            )
            salesPreferences.setNotificationState(SalesNotificationType.Extension, SalesNotificationState.Scheduled)
            analytics.logEvent(
                ApplianceSalesNotificationAnalyticsEvent.ExtensionNotificationSchedule(
                    coupon.group,
                    coupon.model
                )
            )
        }
    }

    private fun handleCoupon(coupon: Coupon, forceImmediately: Boolean) {
        // Only an unexpired coupon is stored; an expired one leaves preferences and scheduled work
        // untouched.
        if (coupon.expirationDate.isAfter(OffsetDateTime.now())) {
            // Saved before the notification check, so the coupon is kept even when notifications
            // are off and can be reused by a later immediate run.
            salesPreferences.setCouponDetails(coupon)
            if (notificationManager.areNotificationsEnabled(NotificationType.ApplianceSales)) {
                Log.i("Schedule sales notification immediately $forceImmediately")
                val notificationTime = getNotificationTime(forceImmediately)
                workScheduler.scheduleSpecific(
                    ApplianceSalesNotificationWorker::class.java,
                    DateTimeUtils.toGregorianCalendar(notificationTime),
                    tag = SALES_NOTIFICATION_TAG
                )
                salesPreferences.setNotificationState(SalesNotificationType.Initial, SalesNotificationState.Scheduled)
                // The start date is the planned notification time, not the moment of scheduling.
                salesPreferences.setStartDate(notificationTime.toOffsetDateTime())
                analytics.logEvent(
                    ApplianceSalesNotificationAnalyticsEvent.NotificationSchedule(
                        coupon.group,
                        coupon.model
                    )
                )

                // Only the last call is queued here; the extension notification comes from
                // checkForExtension.
                scheduleLastCallNotification(coupon, forceImmediately)
            } else {
                Log.i("Notifications are disabled. Don't schedule sales notification.")
                salesPreferences.setNotificationState(SalesNotificationType.Initial, SalesNotificationState.Disabled)
                // With notifications off, the start date is set to now and no worker or analytics
                // event is created.
                salesPreferences.setStartDate(OffsetDateTime.now())
            }
        } else {
            Log.i("Sales coupon is expired")
        }
    }

    /**
     * An extension offset of zero in remote config turns the whole extension path off.
     */
    private fun checkForExtension(forceImmediately: Boolean = false) {
        val extensionDays = remoteConfig.applianceSalesExtensionOffsetDays
        if (extensionDays != 0L) {
            salesPreferences.getCouponDetails()?.let {
                val extensionDate = it.expirationDate.plusDays(extensionDays)
                // Reschedules only when the computed extension date differs in days from the
                // stored one. With expiry on the 10th, an offset of 5 and a stored date of the
                // 15th, nothing happens.
                if (daysBetween(extensionDate, salesPreferences.getExtensionDate()) != 0L) {
                    // Both tags are cancelled and their states reset to None before rescheduling,
                    // so workers from a previous extension date are dropped.
                    workScheduler.cancelAllWorkByTag(SALES_EXTENSION_NOTIFICATION_TAG)
                    salesPreferences.setNotificationState(SalesNotificationType.Extension, SalesNotificationState.None)

                    workScheduler.cancelAllWorkByTag(SALES_LAST_CALL_NOTIFICATION_TAG)
                    salesPreferences.setNotificationState(SalesNotificationType.LastCall, SalesNotificationState.None)

                    scheduleExtensionNotification(it, forceImmediately)

                    scheduleLastCallNotification(it, forceImmediately)

                    // Stored last, so the next run with the same remote offset finds no difference
                    // and skips.
                    salesPreferences.setExtensionDate(extensionDate)
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher because it touches preferences, the work scheduler and the web
     * service.
     */
    suspend operator fun invoke(showImmediately: Boolean = false) {
        withContext(Dispatchers.IO) {
            // Runs before the login and offer checks, so any pending reminder is cancelled and
            // marked Seen on every call.
            if (salesPreferences.isNotificationScheduled(SalesNotificationType.Reminder)) {
                workScheduler.cancelAllWorkByTag(SALES_REMINDER_NOTIFICATION_TAG)
                salesPreferences.setNotificationState(SalesNotificationType.Reminder, SalesNotificationState.Seen)
            }
            if (!loginRepository.isLoggedIn()) {
                Log.i("No user logged in. Not checking for sale.")
            } else if (!remoteConfig.isApplianceSalesOfferActive) {
                // no offer is currently active
                Log.i("No sales offer active.")
                if (salesPreferences.getCouponDetails() != null) {
                    Log.i("Clear old sales campaign data.")
                    // Clears all stored campaign data once the offer is switched off, but only if
                    // a coupon had been saved.
                    salesPreferences.clear()
                }
            } else if (salesPreferences.canNotificationBeScheduled(SalesNotificationType.Initial)) {
                // The immediate path reuses the stored coupon instead of calling the web service,
                // then also forces the extension check to run immediately.
                if (showImmediately) {
                    salesPreferences.getCouponDetails()?.let {
                        handleCoupon(it, showImmediately)
                    } ?: Log.i("no sales coupon")
                    checkForExtension(showImmediately)
                } else {
                    // A successful response is converted and handled; an error only logs, leaving
                    // preferences and work unchanged.
                    when (val result = webService.getCoupon()) {
                        is Result.Success -> {
                            val coupon = result.data.toDomain()
                            handleCoupon(coupon, showImmediately)
                        }
                        is Result.Error -> Log.i("No sales coupon for current user.")
                    }
                }
            } else {
                Log.i("Wrong locale or initial sales notification already scheduled or shown.")
                // Even when the initial notification cannot be scheduled, a changed extension
                // offset can still reschedule the extension and last-call workers, using the
                // default non-immediate timing.
                checkForExtension()
            }
        }
    }

    /**
     * Converts the API timestamp to an OffsetDateTime through dateFromTimestamp; the code is
     * passed by position and the other fields by name.
     */
    private fun ApiCoupon.toDomain(): Coupon {
        return Coupon(
            this.code,
            expirationDate = dateFromTimestamp(this.expirationDate),
            group = this.group,
            model = this.model
        )
    }

    companion object {
        /**
         * Hours used with MINUTES_OFFSET to form the 19:04 and 10:04 slots.
         */
        private const val NINETEEN_HOURS = 19
        private const val TEN_HOURS = 10
        /**
         * Seconds added for an immediate initial notification; five and six minutes space the
         * immediate extension and last-call notifications.
         */
        private const val SECONDS_OFFSET = 3
        private const val MINUTES_OFFSET = 4
        private const val FIVE_MINUTES = 5
        private const val SIX_MINUTES = 6

        /**
         * Tags shared between scheduleSpecific and cancelAllWorkByTag; changing one orphans work
         * queued under the old value.
         */
        private const val SALES_NOTIFICATION_TAG = "sales_notification"
        private const val SALES_EXTENSION_NOTIFICATION_TAG = "sales_extension_notification"
        private const val SALES_LAST_CALL_NOTIFICATION_TAG = "sales_last_call_notification"
        private const val SALES_REMINDER_NOTIFICATION_TAG = "sales_reminder_notification"
    }
}
