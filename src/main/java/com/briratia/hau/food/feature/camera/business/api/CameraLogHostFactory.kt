package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.log.Log

import java.util.Collections
import java.util.Date

import kotlin.math.min
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class CameraLogHostFactory(
    private val remoteConfig: RemoteConfig
) {
    private val failedHosts = Collections.synchronizedList(mutableListOf<Pair<String, Date>>())

    /**
     * This index is shared by every serial number, so one failure moves all later lookups to the
     * next prefix.
     */
    private var cameraHostIndex: Int by hostIndex(::cameraHostUrlPrefixes)

    // Index into the host list; reading clamps to the last host, writing past the end wraps to 0
    private fun hostIndex(
        getHosts: () -> List<String>
    ): ReadWriteProperty<CameraLogHostFactory, Int> = object : ReadWriteProperty<CameraLogHostFactory, Int> {
        @Volatile
        private var index = 0

        override fun getValue(thisRef: CameraLogHostFactory, property: KProperty<*>): Int {
            // Assumes a non-empty list; an empty one would yield -1.
            return min(getHosts().size - 1, index)
        }

        override fun setValue(thisRef: CameraLogHostFactory, property: KProperty<*>, value: Int) {
            // With four prefixes, writing 4 after index 3 wraps back to the first prefix.
            index = if (value >= getHosts().size) 0 else value
        }
    }

    /**
     * Ordered host patterns to try sequentially.
     * If current host fails, the next pattern will be used instead.
     */
    internal val cameraHostUrlPrefixes: List<String>
        get() = listOf(
            "HNGRYnsite",
            "nsite_",
            "nsite-",
            "nsite",
        )


    fun getHost(serialNumber: String): String {
        // For example, "nsite_" followed by the serial when the index is 1.
        return cameraHostUrlPrefixes[cameraHostIndex] + serialNumber
    }

    fun getHostCount(): Int = cameraHostUrlPrefixes.count()

    /**
     * Synchronized so concurrent failure reports don't lose an increment. The argument is only
     * logged.
     */
    @Synchronized
    fun reportFailedHost(failedHost: String) {

        Log.d("Failed host $failedHost - Will switch hosts")

        cameraHostIndex++
    }
}
