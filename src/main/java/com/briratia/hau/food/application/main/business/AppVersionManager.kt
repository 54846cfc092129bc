/*
 * Asks the Play update service whether a newer app version can be installed, and turns its
 * asynchronous task into a suspending Boolean answer.
 */
package com.briratia.hau.food.application.main.business

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import com.briratia.hau.food.core.log.Log
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AppVersionManager(private val appUpdateManager: AppUpdateManager) {

    /**
     * Suspends until one of the two task listeners resumes the continuation, so a failed lookup
     * gives false instead of an error.
     */
    suspend fun isUpdateAvailable() = suspendCoroutine<Boolean> { continuation ->
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnFailureListener { e ->
            Log.w("Failure when checking if app update available", e)
            continuation.resume(false)
        }
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                continuation.resume(true)
            } else {
                continuation.resume(false)
            }
        }
    }
}
