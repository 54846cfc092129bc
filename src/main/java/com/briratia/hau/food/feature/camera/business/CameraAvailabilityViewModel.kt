package com.briratia.hau.food.feature.camera.business

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.briratia.hau.food.application.RemoteConfig
import java.util.Locale

class CameraAvailabilityViewModel(
    private val remoteConfig: RemoteConfig
) : ViewModel() {

    private val launchedCountries = mutableStateListOf<Locale>()

    fun bindUI(): SnapshotStateList<Locale> = launchedCountries.apply {
        // Each launched country code becomes a region-only Locale, and a null availability or
        // launched list adds nothing. The list is filled once, so a later call (a recomposition or
        // a recreated view) doesn't add the countries again.
        remoteConfig.cameraCountryAvailability?.launched?.map { country ->
            Locale("", country)
        }?.let { if (isEmpty()) addAll(it) }
    }
}
