/*
 * Stores each development toggle as a boolean in one SharedPreferences file, keyed by the
 * companion-object constants. Every getter reads straight from the preferences, so a value written
 * through a setter is seen by the next read. Setters log the change and then save it with apply().
 * Unset keys read as false, except showDeveloperSettings, which defaults to true.
 */
package com.briratia.hau.food.application.develop

import android.content.SharedPreferences
import com.briratia.hau.food.core.log.Log

class SharedPreferencesDevelopmentSettings(
    private val sharedPreferences: SharedPreferences,
) : DevelopmentSettings {
    /**
     * These strings are the keys inside the preferences file; renaming one leaves any value stored
     * under the old key behind, so that toggle reads as its default again.
     */
    companion object {
        private const val freshMagBDesign = "FreshMagBDesign"
        private const val getToKnowMode = "ShowGetToKnow"
        private const val smartSortDebugInfo = "SmartSortDebugInfo"
        private const val productUsageDebugInfo = "ProductUsageDebugInfo"
        private const val fairMode = "FairMode"
        private const val firebaseEvents = "FirebaseEvents"
        private const val showDevSettings = "ShowDevSettings"
        private const val invalidPurchaseToken = "InvalidPurchaseToken"
        private const val cameraFeature = "CameraFeature"
        private const val cameraDeeplinkMode = "CameraDeeplinkMode"
        private const val fakeCameraOnboarding = "FakeCameraOnboarding"
        private const val developerMode = "DeveloperMode"
    }

    override var useFreshMagBDesign: Boolean
        get() {
            return sharedPreferences.getBoolean(freshMagBDesign, false)
        }
        set(value) {
            Log.i("Set dev setting $freshMagBDesign to $value")
            // apply() updates the in-memory value at once, so the getter sees the new value
            // immediately, while the disk write happens in the background.
            sharedPreferences.edit().putBoolean(freshMagBDesign, value).apply()
        }

    override var showGetToKnowFlow: Boolean
        get() {
            return sharedPreferences.getBoolean(getToKnowMode, false)
        }
        set(value) {
            Log.i("Set get to know $getToKnowMode to $value")
            sharedPreferences.edit().putBoolean(getToKnowMode, value).apply()
        }

    override var showSmartSortDebugInformation: Boolean
        get() {
            return sharedPreferences.getBoolean(smartSortDebugInfo, false)
        }
        set(value) {
            Log.i("Set dev setting $smartSortDebugInfo to $value")
            sharedPreferences.edit().putBoolean(smartSortDebugInfo, value).apply()
        }

    override var showProductUsageSearchDebugInformation: Boolean
        get() {
            return sharedPreferences.getBoolean(productUsageDebugInfo, false)
        }
        set(value) {
            Log.i("Set dev setting $productUsageDebugInfo to $value")
            sharedPreferences.edit().putBoolean(productUsageDebugInfo, value).apply()
        }

    override var isFairModeEnabled: Boolean
        get() {
            return sharedPreferences.getBoolean(fairMode, false)
        }
        set(value) {
            Log.i("Set dev setting $fairMode to $value")
            sharedPreferences.edit().putBoolean(fairMode, value).apply()
        }

    override var showFirebaseEventsEnabled: Boolean
        get() {
            return sharedPreferences.getBoolean(firebaseEvents, false)
        }
        set(value) {
            Log.i("Set dev setting $firebaseEvents to $value")
            sharedPreferences.edit().putBoolean(firebaseEvents, value).apply()
        }

    /**
     * Read-only with a default of true: until something writes this key, the developer settings
     * are shown, and nothing in this class writes it.
     */
    override val showDeveloperSettings: Boolean
        get() = sharedPreferences.getBoolean(showDevSettings, true)

    override var useInvalidXtraHngryPurchaseToken: Boolean
        get() = sharedPreferences.getBoolean(invalidPurchaseToken, false)
        set(value) {
            Log.i("Set dev setting $invalidPurchaseToken to $value")
            sharedPreferences.edit().putBoolean(invalidPurchaseToken, value).apply()
        }

    override var isCameraFeatureEnabled: Boolean
        get() = sharedPreferences.getBoolean(cameraFeature, false)
        set(value) {
            Log.i("Set dev setting $cameraFeature to $value")
            sharedPreferences.edit().putBoolean(cameraFeature, value).apply()
        }

    override var showCameraDeeplinkFlow: Boolean
        get() = sharedPreferences.getBoolean(cameraDeeplinkMode, false)
        set(value) {
            Log.i("Set camera deeplink mode $cameraDeeplinkMode to $value")
            sharedPreferences.edit().putBoolean(cameraDeeplinkMode, value).apply()
        }

    override var showFakeCameraOnboarding: Boolean
        get() = sharedPreferences.getBoolean(fakeCameraOnboarding, false)
        set(value) {
            Log.i("Set fake camera onboarding $fakeCameraOnboarding to $value")
            sharedPreferences.edit().putBoolean(fakeCameraOnboarding, value).apply()
        }

    /**
     * Read-only and defaulting to false; this class has no setter for the developerMode key, so it
     * reads true only if that key is written elsewhere in the same preferences file.
     */
    override val isDeveloperModeEnabled: Boolean
        get() = sharedPreferences.getBoolean(developerMode, false)

    /**
     * Removes every key in this preferences file, not only the ones listed above, so each toggle
     * reverts to its default (false, or true for showDeveloperSettings).
     */
    override fun clear() {
        sharedPreferences.edit().clear().apply()
    }
}
