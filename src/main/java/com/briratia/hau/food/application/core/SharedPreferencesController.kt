/*
 * Hands out the app's SharedPreferences. Four getters share the default preferences file, most
 * others open a private file named by PreferenceName, and one opens an encrypted credentials file.
 * If the encrypted file cannot be opened, the master key and that file are deleted. The app then
 * relaunches MainActivity in a fresh task and ends the process, so the next launch recreates both.
 */
package com.briratia.hau.food.application.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.log.Log
import java.io.File
import java.security.KeyStore

class SharedPreferencesController(private val context: Context) {

    companion object {}

    /**
     * Created on first access of the encrypted preferences; getOrCreate returns the existing
     * AES-256-GCM key alias when the Android keystore already holds one.
     */
    private val masterKey by lazy {
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    }

    /**
     * Deletes the master key and the encrypted credentials file.
     *
     * Called when the encrypted shared prefs cannot be opened.
     */
    private fun deleteEncryptedSharedPreferences() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            // Removing the key leaves any existing encrypted file unreadable, which is why the
            // file below is deleted with it.
            keyStore.deleteEntry("_androidx_security_master_key_")
            // Delete the encrypted prefs file
            File(
                context.filesDir?.parent + "/shared_prefs/" + PreferenceName.EncryptedCredentials.value + ".xml"
            ).apply {
                if (this.exists()) {
                    val success = this.delete()
                    Log.d("resetStorage() Shared prefs file deleted: $success; path: ${this.absolutePath}")
                } else
                    Log.d("resetStorage() Shared prefs file non-existent; path: ${this.absolutePath}")
            }
        } catch (exception: Exception) {
            // Failures are only logged, so the caller still goes on to restart the app.
            Log.e("Error occurred while trying to reset shared prefs", exception)
        }
    }

    private fun restartApp() {
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is needed when context is not an Activity; CLEAR_TASK drops the existing back
        // stack so MainActivity starts alone.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
        (context as? android.app.Activity)?.finish()
        // Ends the process so no in-memory state, such as the cached master key alias, survives
        // into the relaunch.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Each value is the file name, without .xml, that Android stores that set under; renaming a
     * value points its getter at a new, empty file.
     */
    private enum class PreferenceName(val value: String) {
        Analytics("analytics_prefs"),
        Discovery("discovery"),
        Login("login_prefs"),
        EncryptedCredentials("credentials_prefs"),
        ManagedProduct("managed_product_prefs"),
        Notification("notification_prefs"),
        Profiling("profiling_prefs"),
        ShoppingList("shoppinglist_prefs"),
        Tutorial("tutorial_prefs"),
        HintCards("hint_cards_prefs"),
        ConsentChanges("consent_changes_prefs"),
        FeatureFlags("feature_flags"),
        ApplianceSales("appliance_sales"),
        LastUsedLogin("last_used_login_prefs"),
        GetToKnow("get_to_know_prefs"),
        AppWidgets("app_widgets_prefs"),
        Camera("camera"),
        FeatureFlagsWithPassword("feature_flags_with_password")
    }

    private fun Context.preferences(name: PreferenceName): SharedPreferences =
        getSharedPreferences(name.value, Context.MODE_PRIVATE)

    /**
     * Virtual shared preferences
     */

    val storage get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Like storage above, banners, application and payment all return the default preferences
     * file, so keys written through any of them share one namespace and can collide.
     */
    val banners get() = PreferenceManager.getDefaultSharedPreferences(context)

    val application get() = PreferenceManager.getDefaultSharedPreferences(context)

    val payment get() = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Explicit shared preferences
     */

    val appWidgets
        get() = context.preferences(PreferenceName.AppWidgets)

    val login
        get() = context.preferences(PreferenceName.Login)

    val lastUsedLogin
        get() = context.preferences(PreferenceName.LastUsedLogin)

    val camera
        get() = context.preferences(PreferenceName.Camera)

    /**
     * Opens the credentials file with AES256_SIV for keys and AES256_GCM for values; on any
     * failure it wipes the key and file and restarts.
     */
    val sharedPreferencesForEncryptedLoginData: SharedPreferences
        get() {
            var preferences: SharedPreferences? = null
            try {
                // Encrypted storage
                preferences = EncryptedSharedPreferences.create(
                    PreferenceName.EncryptedCredentials.value,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                // Reset storage
                deleteEncryptedSharedPreferences()
                // Force app-restart
                restartApp()
            }
            // Null here only if restartApp returned, and Runtime.exit does not return normally, so
            // this is non-null after a successful create.
            return preferences!!
        }

    val analytics
        get() = context.preferences(PreferenceName.Analytics)

    val shoppingList
        get() = context.preferences(PreferenceName.ShoppingList)

    val managedProduct
        get() = context.preferences(PreferenceName.ManagedProduct)

    val discovery
        get() = context.preferences(PreferenceName.Discovery)

    val featureFlags
        get() = context.preferences(PreferenceName.FeatureFlags)

    val featureFlagsWithPassword
        get() = context.preferences(PreferenceName.FeatureFlagsWithPassword)

    val consentChanges
        get() = context.preferences(PreferenceName.ConsentChanges)

    val notification
        get() = context.preferences(PreferenceName.Notification)

    val tutorial
        get() = context.preferences(PreferenceName.Tutorial)

    val getToKnow
        get() = context.preferences(PreferenceName.GetToKnow)

    val hintCards
        get() = context.preferences(PreferenceName.HintCards)

    /**
     * Like the other explicit getters, this calls getSharedPreferences on each read; Android
     * returns the same cached instance per file name within a process.
     */
    val applianceSales
        get() = context.preferences(PreferenceName.ApplianceSales)
}
