/*
 * Keeps the appliance sales campaign state in SharedPreferences: the coupon, one notification
 * state per notification type, the story-seen, household-banner-seen and banner-dismissed flags,
 * and the start and extension dates. The card, badge and banner checks all need a stored,
 * unexpired coupon and a German-language device in Germany. The notification checks need only the
 * locale and the stored state of that type. The card needs the story unseen, while the badge and
 * banners need it seen, so setStorySeen switches the user from card to banners. Writes use apply,
 * which updates the in-memory values at once and persists them in the background.
 */
package com.briratia.hau.food.feature.sales.business

import android.content.SharedPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.sales.model.Coupon
import com.briratia.hau.food.feature.sales.model.SalesNotificationState
import com.briratia.hau.food.feature.sales.model.SalesNotificationType
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

class ApplianceSalesPreferences(
    private val sharedPreferences: SharedPreferences, private val remoteConfig: RemoteConfig
) {
    /**
     * Language and region must both match, so de_AT or en_DE fail validLocale.
     */
    private var validLocales = Pair(validLanguagesConst, validRegionsConst)

    /**
     * A missing key reads as not dismissed; only canShoppinglistBannerBeShown consults it.
     */
    private val wasSalesBannerDismissed: Boolean
        get() = sharedPreferences.getBoolean(KEY_DISMISSED_BANNER, false)

    fun canCardBeShown(): Boolean {
        val hasValidCoupon = validCoupon()
        val validLocale = validLocale()
        // The card waits until the initial notification has reached Shown, Seen or Disabled; any
        // other state, such as None or Scheduled, keeps it hidden.
        val validNotificationState = getNotificationState(SalesNotificationType.Initial).let {
            it == SalesNotificationState.Shown || it == SalesNotificationState.Seen || it == SalesNotificationState.Disabled
        }
        Log.d("Show card - valid coupon $hasValidCoupon, valid locale $validLocale, valid notification state $validNotificationState, story seen ${getStorySeen()}")
        // Once the story is seen the card stays hidden until resetStorySeen clears the flag.
        return hasValidCoupon && validLocale && validNotificationState && !getStorySeen()
    }

    /**
     * Scheduling is allowed only from None and showing only from Scheduled, so each type moves
     * forward through states that callers write with setNotificationState; no coupon is required
     * here.
     */
    fun canNotificationBeScheduled(type: SalesNotificationType): Boolean =
        validLocale() && getNotificationState(type) == SalesNotificationState.None

    fun canNotificationBeShown(type: SalesNotificationType): Boolean =
        validLocale() && getNotificationState(type) == SalesNotificationState.Scheduled

    /**
     * The badge appears after the story and goes away once setHouseholdBannerSeen has run.
     */
    fun canBadgeIndicatorBeShown(): Boolean =
        validCoupon() && validLocale() && !getHouseholdBannerSeen() && getStorySeen()

    fun canHouseholdBannerBeShown(): Boolean =
        validCoupon() && validLocale() && getStorySeen()

    fun canShoppinglistBannerBeShown(): Boolean =
        validCoupon() && validLocale() && getStorySeen() && !wasSalesBannerDismissed

    fun setDismissedSalesBanner() {
        sharedPreferences.edit().putBoolean(KEY_DISMISSED_BANNER, true).apply()
    }

    fun resetDismissedSalesBanner() {
        sharedPreferences.edit().putBoolean(KEY_DISMISSED_BANNER, false).apply()
    }

    fun isNotificationScheduled(type: SalesNotificationType): Boolean =
        getNotificationState(type) == SalesNotificationState.Scheduled

    fun resetStorySeen() {
        sharedPreferences.edit().putBoolean(KEY_STORY_SEEN, false).apply()
    }

    fun resetHouseholdBannerSeen() {
        sharedPreferences.edit().putBoolean(KEY_HOUSEHOLD_BANNER_SEEN, false).apply()
    }

    fun setCouponDetails(coupon: Coupon) {
        // Expiration is stored as epoch seconds, dropping the offset and any fraction of a second;
        // getCouponDetails rebuilds it in the system zone.
        sharedPreferences.edit().putString(KEY_COUPON_CODE, coupon.code)
            .putLong(KEY_COUPON_EXPIRATION, coupon.expirationDate.toEpochSecond())
            .putString(KEY_COUPON_GROUP, coupon.group).putString(KEY_COUPON_MODEL, coupon.model)
            .apply()
    }

    /**
     * Wipes every key in the SharedPreferences instance passed in, not only the keys declared
     * below.
     */
    fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Since OffsetDateTime keeps a fixed offset, plusDays adds exact days: a stored expiration E
     * with an offset of 7 returns E plus 604800 seconds, and validCoupon compares against that
     * extended value.
     */
    fun getCouponDetails(): Coupon? {
        // Presence of the code key alone decides whether a coupon exists; the other fields fall
        // back to empty strings or epoch second 0.
        if (!sharedPreferences.contains(KEY_COUPON_CODE)) {
            return null
        }

        // The stored expiration is extended by the remotely configured offset
        return Coupon(
            sharedPreferences.getString(KEY_COUPON_CODE, "")!!,
            OffsetDateTime.ofInstant(
                Instant.ofEpochSecond(sharedPreferences.getLong(KEY_COUPON_EXPIRATION, 0)),
                ZoneId.systemDefault()
            ).plusDays(remoteConfig.applianceSalesExtensionOffsetDays),
            sharedPreferences.getString(KEY_COUPON_GROUP, "")!!,
            sharedPreferences.getString(KEY_COUPON_MODEL, "")!!

        )
    }

    fun setNotificationState(type: SalesNotificationType, state: SalesNotificationState) {
        sharedPreferences.edit().putString(getKey(type), state.name).apply()
    }

    /**
     * States are stored by enum name; an absent key yields None, and valueOf throws
     * IllegalArgumentException if a stored name matches no constant.
     */
    fun getNotificationState(type: SalesNotificationType): SalesNotificationState =
        sharedPreferences.getString(getKey(type), SalesNotificationState.None.name)!!
            .let { SalesNotificationState.valueOf(it) }

    /**
     * Each type has its own key so the states advance independently; the when has no else branch,
     * so a new type must be mapped here before it compiles.
     */
    private fun getKey(type: SalesNotificationType) = when (type) {
        SalesNotificationType.Initial -> KEY_NOTIFICATION_STATE
        SalesNotificationType.Reminder -> KEY_REMINDER_NOTIFICATION_STATE
        SalesNotificationType.Extension -> KEY_EXTENSION_NOTIFICATION_STATE
        SalesNotificationType.LastCall -> KEY_LAST_CALL_NOTIFICATION_STATE
    }

    fun getStorySeen() = sharedPreferences.getBoolean(KEY_STORY_SEEN, false)

    private fun getHouseholdBannerSeen() =
        sharedPreferences.getBoolean(KEY_HOUSEHOLD_BANNER_SEEN, false)

    fun setStorySeen() {
        sharedPreferences.edit().putBoolean(KEY_STORY_SEEN, true).apply()
    }

    fun setHouseholdBannerSeen() {
        sharedPreferences.edit().putBoolean(KEY_HOUSEHOLD_BANNER_SEEN, true).apply()
    }

    /**
     * An unset date reads as epoch second 0 in the system zone rather than null, so callers cannot
     * tell it apart from a stored zero.
     */
    fun getExtensionDate(): OffsetDateTime = OffsetDateTime.ofInstant(
        Instant.ofEpochSecond(sharedPreferences.getLong(KEY_EXTENSION_DATE, 0)),
        ZoneId.systemDefault()
    )

    fun setExtensionDate(date: OffsetDateTime) {
        sharedPreferences.edit().putLong(KEY_EXTENSION_DATE, date.toEpochSecond()).apply()
    }

    fun getStartDate(): OffsetDateTime = OffsetDateTime.ofInstant(
        Instant.ofEpochSecond(sharedPreferences.getLong(KEY_START_DATE, 0)),
        ZoneId.systemDefault()
    )

    fun setStartDate(date: OffsetDateTime) {
        sharedPreferences.edit().putLong(KEY_START_DATE, date.toEpochSecond()).apply()
    }

    /**
     * No coupon, or an expiration at or before now, counts as invalid because isAfter is strict.
     */
    private fun validCoupon() = getCouponDetails()?.expirationDate?.isAfter(OffsetDateTime.now()) ?: false

    /**
     * Locale.getDefault is read on each call, so a locale change takes effect without recreating
     * this object.
     */
    private fun validLocale() =
        validLocales.first.contains(Locale.getDefault().language) && validLocales.second.contains(
            Locale.getDefault().country
        )

    /**
     * These key names are the persisted format; renaming one leaves values stored under the old
     * name unread.
     */
    companion object {
        private const val KEY_HOUSEHOLD_BANNER_SEEN = "key_household_banner_seen"
        private const val KEY_START_DATE = "key_start_date"
        private const val KEY_NOTIFICATION_STATE = "key_notification_state"
        private const val KEY_REMINDER_NOTIFICATION_STATE = "key_reminder_notification_state"
        private const val KEY_EXTENSION_NOTIFICATION_STATE = "key_extension_notification_state"
        private const val KEY_LAST_CALL_NOTIFICATION_STATE = "key_last_call_notification_state"
        private const val KEY_EXTENSION_DATE = "key_extension_date"
        private const val KEY_DISMISSED_BANNER = "key_dismissed_banner"
        private const val KEY_COUPON_CODE = "key_coupon_code"
        private const val KEY_COUPON_EXPIRATION = "key_coupon_expiration"
        private const val KEY_COUPON_GROUP = "key_coupon_group"
        private const val KEY_COUPON_MODEL = "key_coupon_model"
        private const val KEY_STORY_SEEN = "key_story_seen"
        private val validLanguagesConst = setOf("de")
        private val validRegionsConst = setOf("DE")
    }
}
