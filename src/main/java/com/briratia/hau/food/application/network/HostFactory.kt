/*
 * Keeps a current position into each of four host lists read from remote config, and moves that
 * position forward when a host is reported as failing. The lists are read fresh on every access,
 * and each position goes through a HostIndexDelegate, so moving past the end wraps back to the
 * first host. reportFailedHost is synchronized, so concurrent failure reports do not interleave
 * their read-then-increment of an index.
 */
package com.briratia.hau.food.application.network

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.log.Log
import java.util.Collections
import java.util.Date

class HostFactory(private val remoteConfig: RemoteConfig) {

    private val failedHosts = Collections.synchronizedList(mutableListOf<Pair<String, Date>>())

    private var mainHostIndex by hostIndex(::mainHostUrls)
    private var loginHostIndex by hostIndex(::loginHostUrls)
    private var cameraHostIndex by hostIndex(::cameraHostUrls)
    private var productImageHostIndex by hostIndex(::productImageHostUrls)

    private val mainHostUrls: List<String> get() = remoteConfig.mainApiAddresses

    private val loginHostUrls: List<String> get() = remoteConfig.loginApiAddresses

    private val cameraHostUrls: List<String> get() = remoteConfig.cameraApiAddresses

    private val productImageHostUrls: List<String> get() = remoteConfig.productImageApiAddresses

    private fun hostIndex(getHosts: () -> List<String>) = HostIndexDelegate(getHosts)

    /**
     * If the list for a type is empty, the delegate returns -1, so this lookup throws
     * IndexOutOfBoundsException.
     */
    fun getHost(type: HostType): String =
        when (type) {
            HostType.MAIN -> mainHostUrls[mainHostIndex]
            HostType.LOGIN -> loginHostUrls[loginHostIndex]
            HostType.CAMERA -> cameraHostUrls[cameraHostIndex]
            HostType.PRODUCT_IMAGE -> productImageHostUrls[productImageHostIndex]
        }

    fun getHostCount(type: HostType): Int =
        when (type) {
            HostType.MAIN -> mainHostUrls.size
            HostType.LOGIN -> loginHostUrls.size
            HostType.CAMERA -> cameraHostUrls.size
            HostType.PRODUCT_IMAGE -> productImageHostUrls.size
        }

    /**
     * Matching is by exact string equality with the configured entries, so the value passed in
     * must have the same form as they do.
     */
    fun isHostKnown(url: String): Boolean =
        mainHostUrls.contains(url) || loginHostUrls.contains(url) || cameraHostUrls.contains(url) || productImageHostUrls.contains(url)

    @Synchronized
    fun reportFailedHost(failedHost: String) {
        Log.d("Failed host $failedHost - Will switch hosts")

        // Only the first list that holds the host is advanced, checked in the order login, main,
        // camera, product image.
        when {
            loginHostUrls.contains(failedHost) -> {
                // With three login hosts, index 2 becomes 3, which the delegate stores as 0, so
                // the first login host is used next.
                loginHostIndex++
            }

            mainHostUrls.contains(failedHost) -> {
                mainHostIndex++
            }

            cameraHostUrls.contains(failedHost) -> {
                cameraHostIndex++
            }

            productImageHostUrls.contains(failedHost) -> {
                productImageHostIndex++
            }

            else -> {
                Log.w("Unknown host $failedHost")
            }
        }
    }
}
