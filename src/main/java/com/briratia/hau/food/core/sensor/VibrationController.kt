/*
 * Gives two haptic cues through the device vibrator: a single short pulse and a three-pulse error
 * pattern. The system vibrator and the vibration call are chosen by the running Android version.
 */
package com.briratia.hau.food.core.sensor

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

class VibrationController(context: Context) {

    companion object {
        /**
         * As a waveform, these give three 25 ms pulses at amplitude 50, separated by 10 ms of
         * silence at amplitude 0.
         */
        private val vibrationPattern = longArrayOf(25, 10, 25, 10, 25)
        private val amplitudePattern = intArrayOf(50, 0, 50, 0, 50)
    }

    /**
     * From Android S onward, the vibrator comes from VibratorManager; earlier versions use the
     * vibrator service directly.
     */
    private val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private fun vibrate() {
        // From Android O onward, this is a 25 ms pulse at amplitude 50 out of 255; earlier
        // versions cannot set amplitude, so they use the default strength.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    25,
                    50
                )
            )
        } else {
            vibrator.vibrate(25)
        }
    }

    private fun vibrateWithPattern() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    vibrationPattern,
                    amplitudePattern,
                    -1
                )
            )
        } else {
            vibrator.vibrate(vibrationPattern, -1)
        }
    }

    fun errorVibration() {
        vibrateWithPattern()
    }

    fun lightVibration() {
        vibrate()
    }
}
