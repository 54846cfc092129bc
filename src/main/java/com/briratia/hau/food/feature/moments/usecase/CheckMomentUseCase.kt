/*
 * Decides whether a user has reached one of six milestone moments and, if so, records it once.
 * `invoke` sends each moment to its own check. Each check first needs the sign-up to be within the
 * moment's day limit and the moment not yet marked as experienced. Every check except the two
 * setup ones also needs the previous moment in its chain. The shopping list chain runs setup, aha,
 * habit, and the storage chain does the same. A counter is then compared with a threshold. On
 * success the event goes to both analytics sinks and `getToKnowPreferences` marks the moment,
 * which unlocks the next moment in the chain and blocks repeats.
 */
package com.briratia.hau.food.feature.moments.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.AppsFlyerAnalytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.moments.MomentsAnalyticsEvent
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.model.MomentsThresholdConfig
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.model.getDaysUntil
import org.threeten.bp.OffsetDateTime

class CheckMomentUseCase(
    private val getToKnowPreferences: GetToKnowPreferences,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val storagePreferences: StoragePreferences,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics,
    private val appsFlyerAnalytics: AppsFlyerAnalytics,
) {
    /**
     * `increaseBy` is read only by the StorageAha check. With its default of 0 against the
     * built-in threshold of 1, a StorageAha call without an argument is never reached.
     */
    operator fun invoke(moment: Moment, increaseBy: Int = 0) {
        when (moment) {
            Moment.ShoppingListSetup -> checkShoppingListSetupMoment(moment)
            Moment.ShoppingListAha -> checkShoppingListAhaMoment(moment)
            Moment.ShoppingListHabit -> checkShoppingListHabitMoment(moment)
            Moment.StorageSetup -> checkStorageSetupMoment(moment)
            Moment.StorageAha -> checkStorageAhaMoment(moment, increaseBy)
            Moment.StorageHabit -> checkStorageHabitMoment(moment)
        }
    }

    // A threshold from the remote config wins over the built-in default.
    private fun getThreshold(moment: Moment): Int =
        remoteConfig.momentsThresholds
            ?.find { it.name == moment.thresholdName }
            ?.count
            ?: when (moment) {
                // This fallback applies when the remote list is null or has no entry whose name
                // equals the moment's `thresholdName`. If several entries match, `find` uses the
                // first.
                Moment.ShoppingListSetup,
                Moment.ShoppingListAha,
                Moment.StorageAha -> 1
                Moment.ShoppingListHabit,
                Moment.StorageHabit -> 3
                Moment.StorageSetup -> 0
            }

    /**
     * The day boundary is inclusive. With `days` = 7, a `getDaysUntil` result of 7 passes and 8
     * fails. The result is computed from the current clock on each call.
     */
    private fun isWithinDays(days: Int): Boolean {
        val now = OffsetDateTime.now()
        val daysAfterSignUp = now.getDaysUntil(getToKnowPreferences.getSignUpTimestamp())
        return daysAfterSignUp <= days
    }

    /**
     * `isMomentExperienced` is resolved on `getToKnowPreferences` through `with`. The `&&` skips
     * that lookup once the day window has passed. Both conditions must hold, so after
     * `setMomentAsExperienced` every later call returns early and the event is logged only once.
     */
    private fun areBasicRequirementsMet(moment: Moment): Boolean =
        with(getToKnowPreferences) {
            isWithinDays(moment.limitDays) && !isMomentExperienced(moment)
        }

    /**
     * The counter is the number of search-only adds. With the default threshold 1, zero adds is
     * not met and one add reaches the moment.
     */
    private fun checkShoppingListSetupMoment(moment: Moment) {
        if (!areBasicRequirementsMet(moment)) {
            Log.d("Moments: Shopping list setup deadline has passed or moment has been experienced.")
            return
        }
        val threshold = getThreshold(moment)
        if (shoppingListPreferences.getNumberOfSearchOnlyAdds().get() >= threshold) {
            Log.d("Moments: Shopping list setup moment reached.")
            logEvent(MomentsAnalyticsEvent.ShoppingListSetup(threshold))
            getToKnowPreferences.setMomentAsExperienced(moment)
        } else {
            Log.d("Moments: Shopping list setup moment requirements not met.")
        }
    }

    /**
     * This check also needs the setup moment, and counts item purchases. With the default
     * threshold 1, the first purchase after setup reaches it.
     */
    private fun checkShoppingListAhaMoment(moment: Moment) {
        if (!areBasicRequirementsMet(moment)) {
            Log.d("Moments: Shopping list aha deadline has passed or moment has been experienced.")
            return
        }
        with(getToKnowPreferences) {
            // This gate keeps the chain in order. If aha has a higher threshold than its count, it
            // is still not logged until setup is marked.
            if (!isMomentExperienced(Moment.ShoppingListSetup)) {
                Log.d("Moments: Shopping list setup not yet experienced.")
                return
            }
        }
        val threshold = getThreshold(moment)
        if (shoppingListPreferences.numberOfItemPurchasesPreference.get() >= threshold) {
            Log.d("Moments: Shopping list aha moment reached.")
            logEvent(MomentsAnalyticsEvent.ShoppingListAha(threshold))
            getToKnowPreferences.setMomentAsExperienced(moment)
        } else {
            Log.d("Moments: Shopping list aha moment requirements not met.")
        }
    }

    /**
     * The counter is days with purchases, not purchases. With the default 3, ten purchases on two
     * days are not enough, but one on each of three days is.
     */
    private fun checkShoppingListHabitMoment(moment: Moment) {
        if (!areBasicRequirementsMet(moment)) {
            Log.d("Moments: Shopping list habit deadline has passed or moment has been experienced.")
            return
        }
        with(getToKnowPreferences) {
            if (!isMomentExperienced(Moment.ShoppingListAha)) {
                Log.d("Moments: Shopping list aha not yet experienced.")
                return
            }
        }
        val threshold = getThreshold(moment)
        if (shoppingListPreferences.numberOfDaysWithPurchasesPreference.get() >= threshold) {
            Log.d("Moments: Shopping list habit moment reached.")
            logEvent(MomentsAnalyticsEvent.ShoppingListHabit(threshold))
            getToKnowPreferences.setMomentAsExperienced(moment)
        } else {
            Log.d("Moments: Shopping list habit moment requirements not met.")
        }
    }

    /**
     * No counter or threshold is checked here. Any call inside the day window, before the moment
     * is marked, reaches it, and its event carries no threshold.
     */
    private fun checkStorageSetupMoment(moment: Moment) {
        if (!areBasicRequirementsMet(moment)) {
            Log.d("Moments: Storage setup deadline has passed or moment has been experienced.")
            return
        }
        Log.d("Moments: Storage setup moment reached.")
        logEvent(MomentsAnalyticsEvent.StorageSetup)
        getToKnowPreferences.setMomentAsExperienced(moment)
    }

    /**
     * The value compared is the caller's `increaseBy`, not a stored total, so amounts from
     * separate calls do not add up. With a threshold of 2, two calls passing 1 each both fail.
     */
    private fun checkStorageAhaMoment(moment: Moment, increaseBy: Int) {
        if (!areBasicRequirementsMet(moment)) {
            Log.d("Moments: Storage aha deadline has passed or moment has been experienced.")
            return
        }
        with(getToKnowPreferences) {
            if (!isMomentExperienced(Moment.StorageSetup)) {
                Log.d("Moments: Storage setup not yet experienced.")
                return
            }
        }
        val threshold = getThreshold(moment)
        if (increaseBy >= threshold) {
            Log.d("Moments: Storage aha moment reached.")
            logEvent(MomentsAnalyticsEvent.StorageAha(threshold))
            getToKnowPreferences.setMomentAsExperienced(moment)
        } else {
            Log.d("Moments: Storage aha moment requirements not met.")
        }
    }

    /**
     * Both conditions must hold. With the default 3, three opened product details without any
     * opened product that has an expiration still fail.
     */
    private fun checkStorageHabitMoment(moment: Moment) {
        if (!areBasicRequirementsMet(moment)) {
            Log.d("Moments: Storage habit deadline has passed or moment has been experienced.")
            return
        }
        with(getToKnowPreferences) {
            if (!isMomentExperienced(Moment.StorageAha)) {
                Log.d("Moments: Storage aha not yet experienced.")
                return
            }
        }
        val threshold = getThreshold(moment)
        if (storagePreferences.getOpenedProductDetails().size >= threshold &&
            storagePreferences.wasProductWithExpirationOpened()
        ) {
            Log.d("Moments: Storage habit moment reached.")
            logEvent(MomentsAnalyticsEvent.StorageHabit(threshold))
            getToKnowPreferences.setMomentAsExperienced(moment)
        } else {
            Log.d("Moments: Storage habit moment requirements not met.")
        }
    }

    /**
     * The same event object goes to the general analytics first, then to the AppsFlyer sink.
     */
    private fun logEvent(event: MomentsAnalyticsEvent) {
        analytics.logEvent(event)
        appsFlyerAnalytics.logEvent(event)
    }
}
