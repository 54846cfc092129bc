@file:JvmName("TestUtilsKt")

package com.briratia.hau.food.application.core.utils

import android.app.Application

/**
 * Always returns false; the application argument is not read.
 */
@Suppress("unused")
fun isTestMode(application: Application): Boolean {
    return false // provide necessary test properties here
}
