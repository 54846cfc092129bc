package com.briratia.hau.food.core.network

/**
 * This interface is used by the network connectivity manager to notify all instances as an observer
 * that either mobile or WiFi network is available.
 */
interface ConnectivityObserver {

    /**
     * You should consider to invoke cancelling of all jobs or stopping streams or MQ. Furthermore you may also restore them by calling methods which sends data from where the app left at.
     *
     * @param connected true, if mobile or WiFi is available, else false.
     *
     */
    fun onConnectivityChanged(connected: Boolean)

}
