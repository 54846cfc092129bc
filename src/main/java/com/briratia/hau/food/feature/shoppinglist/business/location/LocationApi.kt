/*
 * Keeps the device's latest position by registering itself as the callback for fused location
 * updates. startLocationUpdates checks a feature flag and both location permissions before
 * requesting updates. Each result then overwrites location, which stays null until the first fix
 * arrives. removeUpdates unregisters this same callback instance.
 */
package com.briratia.hau.food.feature.shoppinglist.business.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.log.Log

class LocationApi(
    private val runtimeBehavior: RuntimeBehavior,
    private val fusedLocationClient: FusedLocationProviderClient,
    private val context: Context
) : LocationCallback() {

    var location: LocationData? = null
        private set

    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        // lastLocation can be null; in that case the previously stored location is kept unchanged.
        locationResult.lastLocation
            ?.let {
                Log.d("Location update received.")
                location = LocationData(lon = it.longitude, lat = it.latitude)
            }
    }

    fun removeUpdates() {
        Log.i("Cancels location updates.")
        fusedLocationClient.removeLocationUpdates(this)
    }

    /**
     * The lint warning is suppressed because the permission check is done by hand below.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        if (!runtimeBehavior.isFeatureEnabled(Feature.DeltaBuyLocation)) return

        val permissions =
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        // Both coarse and fine location must be granted; if either one is denied, no request is
        // made.
        val deniedPermissions = permissions.filter {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_DENIED
        }

        if (deniedPermissions.isNotEmpty()) {
            Log.i("Cannot startLocationUpdates without granted permissions.")
            return
        }

        Log.i("Starts location updates.")

        val locationRequest = LocationRequest.create().apply {
            // Values are in milliseconds: updates are wanted about every 30 s but may arrive as
            // often as every 5 s.
            interval = 30000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // Passing this registers this object as the callback, and the main looper delivers results
        // on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, this, Looper.getMainLooper())
    }
}
