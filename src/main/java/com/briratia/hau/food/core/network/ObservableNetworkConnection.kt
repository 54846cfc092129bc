package com.briratia.hau.food.core.network

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Mirrors connectivity into a StateFlow. Updates flow only while beginObserving is suspended.
 */
class ObservableNetworkConnection(private val networkConnection: NetworkConnection) :
        ConnectivityObserver {

    /**
     * Listens to network connectivity changes and publishes them to [isConnected].
     *
     * Never resumes on its own; observing stops only when the calling
     * coroutine is cancelled.
     */
    suspend fun beginObserving(): Unit = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            networkConnection.unregisterConnectivityObserver(this)
        }
        networkConnection.registerConnectivityObserver(this)
    }

    /**
     * Starts from the current state, so collectors get a value before any callback.
     */
    private val _isConnected = MutableStateFlow(networkConnection.isNetworkConnected())
    val isConnected: StateFlow<Boolean> = _isConnected.asStateFlow()

    override fun onConnectivityChanged(hasConnection: Boolean) {
        _isConnected.value = hasConnection
    }
}
