/*
 * Groups the app's persisted settings, each bound to its own key in one SharedPreferences instance
 * and wrapped in a preference type chosen for its value kind. Callers read and write through the
 * exposed wrappers, while the install identifier is reached only through applicationId(), which
 * creates it on demand before handing it out. Review tracking, data checksums, legal and update
 * versions and one-off flags all share the same store, so every key string must stay unique.
 */
package com.briratia.hau.food.application

import android.content.SharedPreferences
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.isEmpty
import com.briratia.hau.food.core.extensions.offsetDateTimeEpoch
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.core.preferences.Preference
import com.briratia.hau.food.core.preferences.UUIDSharedPreference
import java.util.UUID
import org.threeten.bp.OffsetDateTime

class ApplicationPreferences(sharedPreferences: SharedPreferences) {

    /**
     * Kept private so it is only reached through applicationId(), which makes sure a value has
     * been written before returning it.
     */
    private val applicationId = UUIDSharedPreference(sharedPreferences, "app_id", emptyUUID)
    val applicationVersion: Preference<String> = BasicPreference(sharedPreferences, "app_version", "")
    private val shoppingListVersion: Preference<Int> = BasicPreference(sharedPreferences, "shopping_list_version", 1)

    val appOpenedCount = BasicPreference(sharedPreferences, "app_opened_count", 0)
    val timesAskedReview = BasicPreference(sharedPreferences, "times_asked_review", 0)
    val alreadyReviewed = BasicPreference(sharedPreferences, "already_reviewed", false)
    val lastAppOpening = OffsetDateTimePreference(sharedPreferences, "last_app_opening", offsetDateTimeEpoch)
    /**
     * The fallback time is computed once, when this object is built, not again at each read.
     */
    val lastReviewRequest = OffsetDateTimePreference(sharedPreferences, "last_review_request", OffsetDateTime.now())

    val currentLanguage: Preference<String> = BasicPreference(sharedPreferences,"current_language","")
    val productsChecksum: Preference<String> = BasicPreference(sharedPreferences, "products_hash", "")
    val categoriesChecksum: Preference<String> = BasicPreference(sharedPreferences, "categories_hash", "")
    val synonymsChecksum: Preference<String> = BasicPreference(sharedPreferences, "synonyms_hash", "")
    val storesChecksum: Preference<String> = BasicPreference(sharedPreferences, "stores_hash", "")
    val legalDocsVersion: Preference<Long> = BasicPreference(sharedPreferences, "legal_docs_version", 0L)
    val isOngoingUserDeletion: Preference<Boolean> = BasicPreference(sharedPreferences, "ongoing_user_deletion", false)
    val householdInfoAlreadyShown: Preference<Boolean> = BasicPreference(sharedPreferences, "household_info_shown", false)
    val lastUpdateRequestAppVersion: Preference<String> = BasicPreference(sharedPreferences, "last_update_request_app_version", "")
    val showCameraDeepLinkTimestamp = OffsetDateTimePreference(sharedPreferences, "key_show_camera_deep_link", offsetDateTimeEpoch)
    val currentSimCountryIso: Preference<String> = BasicPreference(sharedPreferences, "current_sim_country_iso", "")


    /**
     * Returns the same wrapper on every call. If the key is absent, or the stored value counts as
     * empty under the isEmpty extension, it first stores a fresh random UUID. Later get() calls
     * then see that id until the key is changed.
     */
    fun applicationId(): Preference<UUID> {
        if (!applicationId.exists() || applicationId.get().isEmpty()) {
            Log.d("application id doesn't exist, creating one")
            val id = UUID.randomUUID()
            applicationId.put(id)
        }
        return applicationId
    }
}
