/*
 * Keeps the time of the last network error upload in the app's default SharedPreferences, exposed
 * as a typed preference under a fixed key.
 */
package com.briratia.hau.food.feature.network.repository.remote

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.core.preferences.Preference
import org.threeten.bp.OffsetDateTime

internal class NetworkErrorPreferences(context: Context) {

    private val sharedPreferences: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * `OffsetDateTime.now()` is evaluated once, when this object is built, and passed as the
     * default argument. It is not recomputed on each read.
     */
    val lastNetworkErrorUpload: Preference<OffsetDateTime> =
        OffsetDateTimePreference(
            sharedPreferences,
            "last_network_error_upload",
            OffsetDateTime.now(),
        )

    companion object
}
