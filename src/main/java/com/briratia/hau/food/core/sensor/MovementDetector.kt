/*
 * Reports whether the device is moving by combining the proximity and linear-acceleration sensors,
 * and tells registered listeners on the main thread when that state changes. Sensor callbacks only
 * update a shared atomic flag. A periodic coroutine samples that flag into a channel, and a second
 * coroutine collects it, drops repeated values and calls onDeviceMoved or onDeviceStopped. The
 * acceleration sensor is registered only after a proximity reading shows the device is not stowed.
 * stop cancels both coroutines and drops every sensor registration.
 */
package com.briratia.hau.food.core.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.briratia.hau.food.core.extensions.getLinearAccelerationSensor
import com.briratia.hau.food.core.extensions.getProximitySensor
import com.briratia.hau.food.core.log.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class MovementDetector(private val sensorManager: SensorManager) : SensorEventListener, CoroutineScope {

    /**
     * Read on each access, so the launches below run on the main thread as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val job = Job()

    private val accelerometerSensor = sensorManager.getLinearAccelerationSensor()
    private val proximitySensor = sensorManager.getProximitySensor()

    internal val movementListeners = mutableListOf<MovementListener>()

    private var sensorMovementJob: Job? = null
    private var periodicUpdateJob: Job? = null

    private var isStowed = false

    private var isMoving: AtomicBoolean = AtomicBoolean(false)

    /**
     * Created without a capacity, so this is a rendezvous channel: each send suspends until the
     * collector takes the value.
     */
    private val sensorMovementChannel = Channel<Boolean>()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    override fun onSensorChanged(event: SensorEvent?) {
        when {
            event?.sensor != null && event.sensor.type == Sensor.TYPE_LINEAR_ACCELERATION -> {
                // Only check the movement if is not stowed
                if (!isStowed) {
                    checkMovement(event)
                }
            }

            event?.sensor != null && event.sensor.type == Sensor.TYPE_PROXIMITY -> {
                // A proximity reading of zero means the device is stowed
                isStowed = event.values[0] == 0.0f

                // Stowing forces "not moving", while unstowing reports "moving" until the next
                // acceleration reading says otherwise.
                setIsMoving(!isStowed)

                if (isStowed) {
                    sensorManager.unregisterListener(this, accelerometerSensor)
                } else {
                    sensorManager.registerListener(
                        this,
                        accelerometerSensor,
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }
            }
        }
    }

    /**
     * Linear acceleration excludes gravity. For example, x=0.3 gives a magnitude of 0.3, which
     * counts as moving, while x=0.1, y=0.1, z=0 gives about 0.141, which counts as still.
     */
    private fun checkMovement(event: SensorEvent) {
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]

        val magnitude = sqrt(x * x + y * y + z * z)

        val isMoving = magnitude > 0.15

        setIsMoving(isMoving)
    }

    private fun setIsMoving(isMoving: Boolean) {
        this.isMoving.set(isMoving)
    }

    private suspend fun startPeriodicMovementUpdate(updateIntervalMillis: Long) {
        withContext(coroutineContext) {

            while (isActive) {
                sensorMovementChannel.send(isMoving.get())
                delay(updateIntervalMillis)
            }
        }
    }

    fun start(updateIntervalMillis: Long) {
        sensorManager.registerListener(
            this,
            proximitySensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )

        // A null job makes both comparisons false, so a first start, or a start after stop, always
        // proceeds. The proximity listener was already registered above, even on this early
        // return.
        if (sensorMovementJob?.isCancelled == false && sensorMovementJob?.isCompleted == false) {
            Log.d("Movement detection is already started. Do not start it again")
            return
        }

        periodicUpdateJob = launch {
            startPeriodicMovementUpdate(updateIntervalMillis)
        }

        // Repeated samples collapse, so sending true, true, false yields one onDeviceMoved and
        // then one onDeviceStopped.
        sensorMovementJob = launch {
            sensorMovementChannel.receiveAsFlow()
                .distinctUntilChanged()
                .collect { isMoving ->
                    if (isMoving) {
                        movementListeners.forEach { it.onDeviceMoved() }
                    } else {
                        movementListeners.forEach { it.onDeviceStopped() }
                    }
                }
        }
    }

    fun stop() {
        // onDeviceStopped is sent whatever state was last reported. Unregistering with no sensor
        // argument removes both sensors.
        movementListeners.forEach { it.onDeviceStopped() }
        sensorManager.unregisterListener(this)

        periodicUpdateJob?.cancel()
        sensorMovementJob?.cancel()
    }

    fun addMovementListener(movementListener: MovementListener) {
        movementListeners.add(movementListener)
    }

    fun removeMovementListener(movementListener: MovementListener) {
        movementListeners.remove(movementListener)
    }
}
