/*
 * Tracks whether the device has internet access and passes connectivity changes on to a set of
 * ConnectivityObserver instances. Adding the first observer hooks one system listener: a
 * default-network callback on API 24+, or a connectivity broadcast receiver below that. Removing
 * the last observer unhooks it. Every change to the observer set and every notification runs as a
 * post to the main looper, so the set is only touched on that thread. waitForNetworkConnection
 * uses the same register and unregister pair to suspend a coroutine until a connected notification
 * arrives.
 */
package com.briratia.hau.food.core.network

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.briratia.hau.food.core.extensions.getConnectivityManager
import com.briratia.hau.food.core.log.Log
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("ImplicitSamInstance")
class NetworkConnection(private val context: Context) {

    protected val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val networkCallback: ConnectivityManager.NetworkCallback by lazy {
        @TargetApi(Build.VERSION_CODES.N)
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Reports true as soon as the default network is available. The post hands the
                // event to the main thread, where the observer set is read.
                uiHandler.post { observers.forEach { it.onConnectivityChanged(true) } }
            }

            override fun onLost(network: Network) {
                uiHandler.post { observers.forEach { it.onConnectivityChanged(false) } }
            }

        }
    }

    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            @SuppressLint("SyntheticAccessor")
            override fun onReceive(context: Context, intent: Intent) {
                uiHandler.post {
                    // The broadcast's extras are not read, so the current state is queried again
                    // through isNetworkConnected.
                    observers.forEach { it.onConnectivityChanged(isNetworkConnected()) }
                }
            }
        }
    }
    fun isNetworkConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val connectivityManager = context.getConnectivityManager()
            val currentNetwork = connectivityManager.activeNetwork
            val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
            // With no active network or no capabilities, the result is false.
            caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        } else {
            context.getConnectivityManager().activeNetworkInfo?.isConnected ?: false
        }
    }

    private val observers = mutableSetOf<ConnectivityObserver>()

    fun registerConnectivityObserver(observer: ConnectivityObserver) {
        Log.d("registerConnectivityObserver $observer")
        uiHandler.post {
            // Only the first observer registers the system listener, so one listener serves all
            // observers. The size check and the add run together in the same posted block.
            if (observers.size == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    context.getConnectivityManager().registerDefaultNetworkCallback(networkCallback)
                } else {
                    val intentFilter = IntentFilter()
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                    context.registerReceiver(receiver, intentFilter)
                }
            }
            observers.add(observer)
        }
    }

    fun unregisterConnectivityObserver(observer: ConnectivityObserver) {
        uiHandler.post {
            // remove returns false if the observer was not in the set; this is only logged.
            Log.d("unregisterConnectivityObserver ${observers.remove(observer)} $observer")

            if (observers.size == 0) {
                Log.d("no observers left")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Unregistering a callback or receiver that is not registered throws
                    // IllegalArgumentException, so that case just logs a warning.
                    try {
                        context.getConnectivityManager().unregisterNetworkCallback(networkCallback)
                    } catch (ex: IllegalArgumentException) {
                        Log.w(ex.message.toString())
                    }
                } else {
                    try {
                        context.unregisterReceiver(receiver)
                    } catch (ex: IllegalArgumentException) {
                        Log.w(ex.message.toString())
                    }
                }
            }
        }
    }

    /**
     * Returns immediately if the network is connected, otherwise suspends
     * until connectivity becomes available.
     */
    suspend fun waitForNetworkConnection(): Unit = suspendCoroutine { continuation ->
        if (isNetworkConnected()) {
            continuation.resume(Unit)
        } else {
            // Otherwise an anonymous observer waits for the first true notification and ignores
            // false ones.
            registerConnectivityObserver(object : ConnectivityObserver {

                private var isCallResumed = false
                override fun onConnectivityChanged(hasConnectivity: Boolean) {
                    Log.i("onConnectivityChanged hasConnectivity: $hasConnectivity isCallResumed: $isCallResumed")
                    // Unregistration is itself posted, so later notifications can still reach this
                    // observer. The flag stops the continuation from being resumed twice, which
                    // would throw IllegalStateException.
                    if (hasConnectivity && !isCallResumed) {
                        unregisterConnectivityObserver(this)
                        continuation.resume(Unit)
                        isCallResumed = true
                    }
                }
            })
        }
    }
}
