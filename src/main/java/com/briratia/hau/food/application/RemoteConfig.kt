/*
 * Wraps one Firebase Remote Config instance as the app's typed source of remote settings. The
 * constructor applies a one-hour minimum fetch interval and the bundled XML defaults.
 * fetchRemoteConfig then fetches, activates and emits on onRemoteConfigUpdated; only when new
 * values were activated does it copy the two feature-flag bundles into their preference stores.
 * Every other member is a getter that reads the currently active value on each access, so callers
 * see new values as soon as activation happens. JSON-valued keys are decoded on every read and
 * fall back to an empty list or null when decoding fails.
 */
package com.briratia.hau.food.application

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.briratia.hau.food.application.core.serialization.InstantSerializer
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.application.featureflag.business.FeatureFlagWithPasswordPreferences
import com.briratia.hau.food.application.featureflag.model.FeatureFlagConfigBundle
import com.briratia.hau.food.application.featureflag.model.FeatureFlagWithPasswordConfigBundle
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.CameraCountryAvailability
import com.briratia.hau.food.feature.freshmag.FreshMagDesign
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowNotificationFlow
import com.briratia.hau.food.feature.moments.model.MomentsThresholdBundle
import com.briratia.hau.food.feature.moments.model.MomentsThresholdConfig
import com.briratia.hau.food.feature.storage.business.model.StorageCameraPromoConfiguration
import com.briratia.hau.hngry.R
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.threeten.bp.Instant

/**
 * fetches config from firebase
 *
 */
open class RemoteConfig(
    private val featureFlagPreferences: FeatureFlagPreferences,
    private val featureFlagWithPasswordPreferences: FeatureFlagWithPasswordPreferences
) {

    companion object {
        /**
         * One hour, 3600 seconds, used both as the minimum fetch interval in the settings and as
         * the explicit cache age passed to fetch.
         */
        private val cacheExpiration = TimeUnit.HOURS.toSeconds(1)
    }

    /**
     * Holds a fresh random UUID per completed fetch. A StateFlow does not emit a value equal to
     * its current one, so a new UUID is what makes each fetch emit even when nothing changed.
     */
    private val _onRemoteConfigUpdated = MutableStateFlow(UUID.randomUUID())
    /**
     * drop(1) skips the UUID created at construction, so collectors are notified only after a
     * fetch reaches the update step in fetchRemoteConfig, not on subscription.
     */
    val onRemoteConfigUpdated: Flow<Unit> = _onRemoteConfigUpdated.drop(1).map { }

    /**
     * The shared singleton, so settings and defaults applied here also apply to every other holder
     * of getInstance.
     */
    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val configSettings = FirebaseRemoteConfigSettings.Builder()
        .setMinimumFetchIntervalInSeconds(cacheExpiration)
        .build()

    init {
        // Settings and defaults are started here without waiting. fetchRemoteConfig applies them
        // again and awaits both before its fetch.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnCompleteListener {
                // The complete listener fires on success and failure alike, so a failed load logs
                // this line as well as the warning below.
                Log.d("Firebase defaults set.")
            }
            .addOnFailureListener {
                Log.w("Firebase defaults set failed with exception: ${it.message}")
            }
    }

    suspend fun initialize(): FirebaseRemoteConfigInfo {
        // Suspends until the ensureInitialized task finishes; a failed task surfaces as an
        // exception from await.
        return remoteConfig.ensureInitialized().await()
    }

    private fun getFetchStatus(lastFetchStatus: Int): String {
        // Turns the integer from info.lastFetchStatus into a log label; any value outside the four
        // listed constants yields "unknown".
        return when (lastFetchStatus) {
            FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "success"
            FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "failure"
            FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "not fetched yet"
            FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "throttled"
            else -> "unknown"
        }
    }

    private fun updateFeatureFlags() {
        // Reads the feature_flags JSON from the active config, ignoring unknown keys. A decoding
        // error is reported and replaced by an empty bundle, which falls into the no-flags branch.
        // A bad or empty payload therefore leaves previously stored flags in place rather than
        // clearing them.
        val featureFlagBundle = try {
            Json {
                ignoreUnknownKeys = true
            }.decodeFromString(
                FeatureFlagConfigBundle.serializer(),
                remoteConfig.getString("feature_flags")
            )
        } catch (e: SerializationException) {
            Crashlytics.logException(e)
            Log.e(e)
            FeatureFlagConfigBundle(emptyList())
        }
        if (!featureFlagBundle.featureFlags.isNullOrEmpty()) {
            Log.i("Storing feature flags ${featureFlagBundle.featureFlags}")
            featureFlagPreferences.setFeatureFlags(featureFlagBundle.featureFlags)
            // Logs the resulting state of every Feature value, read back from the preferences
            // rather than from the decoded bundle.
            Feature.values().forEach { feature -> Log.i("Feature flag $feature is enabled via config: ${featureFlagPreferences.isFeatureFlagEnabled(feature)}") }
        } else {
            Log.i("No feature flags in config.")
        }
    }

    private fun updateFeatureFlagsWithPasswords() {
        // Same flow as updateFeatureFlags, but for the feature_flag_passwords key, and it writes
        // to the password preference store instead.
        val featureFlagPasswordBundle = try {
            Json {
                ignoreUnknownKeys = true
            }.decodeFromString(
                FeatureFlagWithPasswordConfigBundle.serializer(),
                remoteConfig.getString("feature_flag_passwords")
            )
        } catch (e: SerializationException) {
            Crashlytics.logException(e)
            Log.e(e)
            FeatureFlagWithPasswordConfigBundle(emptyList())
        }
        if (!featureFlagPasswordBundle.featureFlags.isNullOrEmpty()) {
            // the flags carry passwords, so their content is not logged
            Log.i("Storing feature flags with passwords")
            featureFlagWithPasswordPreferences.setFeatureFlags(featureFlagPasswordBundle.featureFlags)
            Feature.values().forEach { feature -> Log.i("Feature flag with password $feature is enabled via config: ${featureFlagWithPasswordPreferences.isFeatureFlagEnabled(feature)}") }
        } else {
            Log.i("No feature flags with passwords in config.")
        }
    }

    suspend fun fetchRemoteConfig() {
        // All fetch work and logging run on the IO dispatcher, so callers may invoke this from any
        // coroutine context.
        withContext(Dispatchers.IO) {
            Log.i("Fetch Firebase remote config")

            // Captured before activation because these getters read the active config; after
            // activate they would already return the new lists.
            val oldLoginIps = loginApiAddresses
            val oldMainIps = mainApiAddresses
            val oldCameraIps = cameraApiAddresses
            val oldProductImageIps = productImageApiAddresses

            try {
                // Settings, defaults and initialization are awaited in this order so that the
                // fetch runs with the intended interval and the defaults already loaded.
                remoteConfig.setConfigSettingsAsync(configSettings).await()
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults).await()
                remoteConfig.ensureInitialized().await()
                // With the one-hour age, a fetch within an hour of the previous one may be served
                // from the cache. activate below returns false when the fetched values were
                // already activated.
                remoteConfig.fetch(cacheExpiration).await()
                Log.d("Fetch took ${remoteConfig.info.fetchTimeMillis} milliseconds")
                val activated = remoteConfig.activate().await()
                // Emits whether or not anything new was activated; only an exception thrown before
                // this point suppresses the notification.
                _onRemoteConfigUpdated.value = UUID.randomUUID()
                if (!activated) {
                    Log.i("Configuration was activated previously")
                } else {
                    // new configuration was activated
                    Log.i("New configuration was activated")
                    Log.i("New main IPs ${remoteConfig.getString("main_api_addresses")}. Previously $oldMainIps")
                    Log.i("New login IPs ${remoteConfig.getString("login_api_addresses")}. Previously $oldLoginIps")
                    Log.i("New camera IPs ${remoteConfig.getString("camera_api_addresses")}. Previously $oldCameraIps")
                    Log.i("New product image IPs ${remoteConfig.getString("product_image_api_addresses")}. Previously $oldProductImageIps")
                    // Flags are re-stored only when activate reports new values, so an unchanged
                    // config does not rewrite the preferences.
                    updateFeatureFlags()
                    updateFeatureFlagsWithPasswords()
                }
            } catch (e: CancellationException) {
                // Cancellation is caught and logged here and not rethrown, so execution continues
                // to the status log below.
                Log.e("Fetch was cancelled", e)
            } catch (e: Exception) {
                Log.e("Could not fetch Firebase remote config", e)
            }

            // Runs after success and failure alike; info describes the most recent fetch attempt.
            Log.i("Fetch done with status: ${getFetchStatus(remoteConfig.info.lastFetchStatus)}")
        }
    }

    // display settings

    val defaultConsumptionTime get() = remoteConfig.getLong("default_consumption_time")

    // camera

    val forceCameraListExpandedValue get() = remoteConfig.getLong("force_camera_list_expanded")

    /**
     * Decoded from a JSON string array on every access, each time with a new Json instance. A
     * decoding error is reported and yields an empty list. The property is open, so a subclass can
     * override it.
     */
    open val cameraApiAddresses: List<String> get() = try {
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(ListSerializer(String.serializer()), remoteConfig.getString("camera_api_addresses"))
    } catch (e: SerializationException) {
        Crashlytics.logException(e)
        Log.e(e)
        emptyList()
    }

    /**
     * Null when the value cannot be decoded, so callers must handle a missing availability.
     */
    val cameraCountryAvailability: CameraCountryAvailability? get() = try {
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(CameraCountryAvailability.serializer(), remoteConfig.getString("camera_country_availability"))
    } catch (e: SerializationException) {
        Crashlytics.logException(e)
        Log.e(e)
        null
    }

    val cameraOnboardingTimeout get() = remoteConfig.getLong("camera_onboarding_timeout")
    val cameraUpdateTimeout get() = remoteConfig.getLong("camera_update_timeout")
    val cameraCalibrationImageTimeout get() = remoteConfig.getLong("camera_calibration_image_timeout")
    val cameraUpdateExtensionTimeout get() = remoteConfig.getLong("camera_update_extension_timeout")
    val cameraSelfCalibrationDuration get() = remoteConfig.getLong("camera_self_calibration_duration")
    /**
     * On a decoding error it logs the message before reporting and returns null rather than an
     * empty list.
     */
    val cameraPromoConfiguration: List<StorageCameraPromoConfiguration>? get() = try {
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(
            ListSerializer(StorageCameraPromoConfiguration.serializer()),
            remoteConfig.getString("camera_promo_configuration")
        )
    } catch (e: SerializationException) {
        Log.e("StorageCameraPromoConfiguration  could not be deserialized: ${e.message}")
        Crashlytics.logException(e)
        null
    }

    // maintenance

    @Serializable
    data class MaintenanceWindow(
        @Serializable(with = InstantSerializer::class)
        val start: Instant,
        @Serializable(with = InstantSerializer::class)
        val end: Instant
    )

    /**
     * Both instants are decoded through InstantSerializer. Unlike the other JSON getters here, a
     * decoding error is only logged, not sent to Crashlytics, and yields null.
     */
    val maintenanceWindow: MaintenanceWindow? get() = try {
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(
            MaintenanceWindow.serializer(),
            remoteConfig.getString("maintenance_window")
        )
    } catch (e: SerializationException) {
        Log.e("Maintenance window could not be deserialized: ${e.message}")
        null
    }

    // moments

    val momentsThresholds: List<MomentsThresholdConfig>? get() = try {
        // Decodes the wrapping MomentsThresholdBundle and returns only its thresholds list, or
        // null on a decoding failure.
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(
            MomentsThresholdBundle.serializer(),
            remoteConfig.getString("moments_thresholds")
        ).thresholds
    } catch (e: SerializationException) {
        Crashlytics.logException(e)
        Log.e(e)
        null
    }

    // notifications

    val getToKnowNotificationFlow get() = remoteConfig.getString("get_to_know_notification_flow").let { GetToKnowNotificationFlow.fromString(it) }

    /**
     * The key holds seconds, and TimeUnit.convert truncates toward zero: 86400 seconds gives 24
     * for HOURS, while 5400 seconds gives 1.
     */
    fun getMaxAgeForBoughtItem(timeUnit: TimeUnit) = timeUnit.convert(remoteConfig.getLong("max_bought_age"), TimeUnit.SECONDS)
    /**
     * Uses the same seconds-based conversion as getMaxAgeForBoughtItem, for the notification delta
     * key.
     */
    fun getMaxDeltaAgeForNotification(timeUnit: TimeUnit) = timeUnit.convert(remoteConfig.getLong("max_delta_age_for_notification"), TimeUnit.SECONDS)
    /**
     * These delay and silence values are returned raw, with no unit conversion.
     */
    val productAddDelay get() = remoteConfig.getLong("notify_on_product_add_delay")
    val productAddSilence get() = remoteConfig.getLong("notify_on_product_add_silence")
    val productBuyDelay get() = remoteConfig.getLong("notify_on_product_buy_delay")
    val productBuySilence get() = remoteConfig.getLong("notify_on_product_buy_silence")

    // profile

    val reviewAppLaunchTimes get() = remoteConfig.getLong("review_app_launch_times")
    val reviewDaysBetweenRequests get() = remoteConfig.getLong("review_days_between_requests")
    val maxReviewRequests get() = remoteConfig.getLong("review_max_requests")
    val triggerUpdate get() = remoteConfig.getBoolean("trigger_update")
    /**
     * Returned as the raw string; no version comparison happens here.
     */
    val minAppVersionName get() = remoteConfig.getString("minimum_app_version_android")

    // storage

    fun getStorageItemExpirationWarningThreshold(timeUnit: TimeUnit) =
        timeUnit.convert(remoteConfig.getLong("storage_expiry_warning_days"), TimeUnit.DAYS)

    val productImageWidth get() = remoteConfig.getLong("product_image_width")
    /**
     * Returned as a raw long; interpreting its unit is left to the caller.
     */
    val storageLimitBannerDismissDuration get() = remoteConfig.getLong("storage_location_limit_banner_hint_dismiss_duration")

    // places

    open val loginApiAddresses: List<String> get() = try {
        // Same decoding and empty-list fallback as cameraApiAddresses, for login_api_addresses.
        // Its value from before activation is logged in fetchRemoteConfig.
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(ListSerializer(String.serializer()), remoteConfig.getString("login_api_addresses"))
    } catch (e: SerializationException) {
        Crashlytics.logException(e)
        Log.e(e)
        emptyList()
    }

    /**
     * Same decoding and fallback as cameraApiAddresses, for main_api_addresses.
     */
    open val mainApiAddresses: List<String> get() = try {
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(ListSerializer(String.serializer()), remoteConfig.getString("main_api_addresses"))
    } catch (e: SerializationException) {
        Crashlytics.logException(e)
        Log.e(e)
        emptyList()
    }

    /**
     * Same decoding and fallback as cameraApiAddresses, for product_image_api_addresses.
     */
    open val productImageApiAddresses: List<String> get() = try {
        Json {
            ignoreUnknownKeys = true
        }.decodeFromString(ListSerializer(String.serializer()), remoteConfig.getString("product_image_api_addresses"))
    } catch (e: SerializationException) {
        Crashlytics.logException(e)
        Log.e(e)
        emptyList()
    }

    // chat

    val supportEmail get() = remoteConfig.getString("support_email")

    val expiredProductsBannerDismissDuration get() = remoteConfig.getLong("expired_products_banner_hint_dismiss_duration")

    // legal

    val legalDocsVersion get() = remoteConfig.getLong("legal_docs_version")

    // fresh mag

    val freshMagCardDesign get() = remoteConfig.getString("fresh_mag_card_design").let { FreshMagDesign.fromString(it) }

    // additional browser items

    val websiteBaseUrl get() = remoteConfig.getString("website_url_base")
    /**
     * Built by plain concatenation with no separator added, so the base and path values must
     * together form the full URL. Each access reads both keys again.
     */
    val websiteFaqUrl get() = websiteBaseUrl + remoteConfig.getString("url_legal_faq")
    val websiteImprintUrl get() = websiteBaseUrl + remoteConfig.getString("url_legal_imprint")
    val websitePrivacyUrl get() = websiteBaseUrl + remoteConfig.getString("url_legal_privacy")
    val websiteTermsUrl get() = websiteBaseUrl + remoteConfig.getString("url_legal_terms")

    //  inventory algorithm

    val inventoryAutoRemovalFactor get() = remoteConfig.getDouble("inventory_auto_removal_factor")
    /**
     * Both inventory values are raw doubles; no range is enforced here.
     */
    val suggestionPercentage get() = remoteConfig.getDouble("suggestion_percentage")

    // appliance sales

    fun showApplianceSalesOfferInShoppingList() = remoteConfig.getBoolean("appliance_sales_offer_shopping_list")
    val isApplianceSalesOfferActive get() = remoteConfig.getBoolean("appliance_sales_offer_active")
    val applianceSalesCtaDomain get() = remoteConfig.getString("appliance_sale_domain")
    /**
     * Returned as a raw long; any unit or offset arithmetic is up to the caller.
     */
    val applianceSalesExtensionOffsetDays get() = remoteConfig.getLong("appliance_sales_extension_offset")
    val applianceSalesCardDisplayDuration get() = remoteConfig.getLong("appliance_sale_card_display_duration")
}
