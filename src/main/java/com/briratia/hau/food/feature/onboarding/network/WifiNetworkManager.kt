/*
 * Scans for nearby Wi-Fi access points and joins one by SSID, reporting progress through one
 * stored ScanState callback. search stores the callback, checks location permissions and a device
 * model list, then registers a scan-results receiver and starts a scan; each broadcast maps the
 * results into WifiNetwork items. connect removes that receiver. From Android Q on, it requests a
 * specifier-matched Wi-Fi network and binds the process to it; below Q, it adds an open
 * WifiConfiguration and retries until the SSID matches. After stopScan clears the callback, any
 * later events are dropped.
 */
package com.briratia.hau.food.feature.onboarding.network

import android.Manifest
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService

import com.briratia.hau.food.core.log.Log

class WifiNetworkManager(private val context: Context) {

    /**
     * Events delivered to the callback passed to search.
     */
    sealed class ScanState {
        data class Results(val networks: List<WifiNetwork>) : ScanState()
        data class MissingPermission(private val permissions: List<String>) : ScanState()
        object Connected : ScanState()
        object ConnectionFailed : ScanState()
    }

    /**
     * Kept so a later connect or disconnect can unregister the below-Q callback; null until the
     * first below-Q connect.
     */
    private var secondaryConnectCallback: ConnectNetworkCallback? = null
    /**
     * search sets this and stopScan clears it; the receiver and both network callbacks report
     * through it.
     */
    internal var scanStateCallback: ((ScanState) -> Unit)? = null
        private set

    internal val wifiManager by lazy {
        context.getSystemService<WifiManager>()
    }
    internal val connectivityManager by lazy {
        context.getSystemService<ConnectivityManager>()
    }
    private val permissions = listOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Evaluated once at construction: true only on Q or later for a model in incompatibleModels,
     * in which case search reports ConnectionFailed instead of scanning.
     */
    private val shouldSkipAutomaticConnection =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isNetworkSpecifierBuggy

    /**
     * Recomputed on each read: the location permissions still denied, empty when both are granted.
     */
    val missingPermissions: List<String> get() = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED
    }

    /**
     * Needs a prior search to set the callback; results arrive only while the receiver is still
     * registered.
     */
    fun restartScan() {
        if (scanStateCallback != null) {
            wifiManager?.startScan()
        } else {
            Log.e("No callback registered.")
        }
    }

    /**
     * The callback is stored before the permission check so MissingPermission and ConnectionFailed
     * can be delivered through it.
     */
    fun search(scanStateChangeCallback: (ScanState) -> Unit) {
        scanStateCallback = scanStateChangeCallback
        val missingPermissions = this.missingPermissions
        if (missingPermissions.isNotEmpty()) {
            scanStateCallback?.invoke(ScanState.MissingPermission(missingPermissions))
            return
        }

        if (shouldSkipAutomaticConnection) {
            Log.i("Device incompatible")
            scanStateCallback?.invoke(ScanState.ConnectionFailed)
            return
        }

        registerReceiver()
        wifiManager?.startScan()
    }

    fun connect(ssid: String) {
        Log.i("Connecting to AP")
        // Stops scan broadcasts from reaching the callback during connection; a receiver never
        // registered is tolerated by unregisterReceiver.
        unregisterReceiver()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val wifiNetworkSpecifier: WifiNetworkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .build()
            // Removing NET_CAPABILITY_INTERNET lets the request match an access point that offers
            // no internet access.
            val networkRequest: NetworkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(wifiNetworkSpecifier)
                .build()
            // The same connectCallback object is used on every call; its onAvailable binds the
            // process to the granted network.
            connectivityManager?.requestNetwork(networkRequest, connectCallback)
        } else {
            // Created anew on each call for the given network; the previous one is released first.
            unregisterNetworkCallback(secondaryConnectCallback)
            val secondaryCallback = ConnectNetworkCallback(ssid).also { secondaryConnectCallback = it }
            // An empty request matches any network, so onAvailable can fire for unrelated
            // networks; ConnectNetworkCallback compares the SSID itself.
            connectivityManager?.registerNetworkCallback(NetworkRequest.Builder().build(), secondaryCallback)
            connectLessThanQ(ssid)
        }
    }

    fun disconnect() {
        Log.d("disconnect")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Passing null clears the process binding made in connectCallback.onAvailable.
            connectivityManager?.bindProcessToNetwork(null)
            unregisterNetworkCallback(connectCallback)
        } else {
            unregisterNetworkCallback(secondaryConnectCallback)
            wifiManager?.disconnect()
        }
    }

    fun stopScan() {
        Log.d("Stopping scan")

        scanStateCallback = null

        unregisterReceiver()
    }

    // The reported SSID is wrapped in quotes; strip them.
    val connectedNetwork get() =
        wifiManager?.connectionInfo?.ssid?.drop(1)?.dropLast(1)

    private fun connectLessThanQ(name: String) {
        Log.d("connectLessThanQ")

        // Describes an open network: the SSID must carry its own quotes, and KeyMgmt.NONE means no
        // key.
        val configuration = WifiConfiguration().apply {
            SSID = "\"$name\""
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }
        wifiManager?.run {
            // The returned network id is enabled with attemptConnect true after dropping the
            // current connection, then reconnect is requested.
            val result = addNetwork(configuration)
            disconnect()
            enableNetwork(result, true)
            reconnect()
        }
    }

    private val wifiReceiver = object : BroadcastReceiver() {
        @SuppressLint("MissingPermission")
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing intent or extra counts as not updated, but the cached results are still
            // read and delivered.
            val success = intent?.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, false) ?: false
            if (!success) {
                Log.i("WiFi scan failed. Using old results.")
            }
            val results = wifiManager?.scanResults ?: return
            scanStateCallback?.invoke(ScanState.Results(results.map(ScanResult::toWifiNetwork)))
        }
    }

    private fun registerReceiver() {
        context.registerReceiver(wifiReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    private fun unregisterReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // connect and stopScan can run in any order or repeatedly.
        try {
            context.unregisterReceiver(wifiReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(e)
        }
    }

    /**
     * Null means no below-Q callback has been created yet.
     */
    private fun unregisterNetworkCallback(networkCallback: ConnectivityManager.NetworkCallback?) {
        if (networkCallback == null)
            return
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Log.w(e)
        }
    }

    /**
     * Used only on Q and later.
     */
    private val connectCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("onAvailable")
            connectivityManager?.bindProcessToNetwork(network)
            scanStateCallback?.invoke(ScanState.Connected)
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d("onUnavailable")
            scanStateCallback?.invoke(ScanState.ConnectionFailed)
        }
    }

    private inner class ConnectNetworkCallback(private val ssid: String) :
        ConnectivityManager.NetworkCallback() {

        /**
         * Per instance, and connect creates a new instance, so the count restarts on each connect.
         */
        private var numRetries = 0

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d("onAvailable")
            // connectedNetwork has its quotes stripped, so it compares with the plain ssid.
            if (ssid == connectedNetwork) {
                scanStateCallback?.invoke(ScanState.Connected)
            } else if (numRetries < 5) {
                Log.d("Retrying connecting: $numRetries")
                connectLessThanQ(ssid)
                numRetries++
            } else {
                Log.i("Couldn't connect to AP")
                scanStateCallback?.invoke(ScanState.ConnectionFailed)
            }
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d("onUnavailable")
            scanStateCallback?.invoke(ScanState.ConnectionFailed)
        }
    }

    /**
     * Logs the model, then tests an exact string match against incompatibleModels.
     */
    private val isNetworkSpecifierBuggy: Boolean
        get() = Log.d("Build.Model ${Build.MODEL}")
            .run { incompatibleModels.contains(Build.MODEL) }

    private companion object {

        private val incompatibleModels = setOf(
            "ONEPLUS A5000",
            "ONEPLUS A5010",
            "ONEPLUS A6010",
            "ONEPLUS A6013",
            "ONEPLUS A6000",
            "ONEPLUS A6003"
        )
    }
}
