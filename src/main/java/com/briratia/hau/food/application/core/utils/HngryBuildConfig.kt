/*
 * Exposes the running device's SDK level through a single read-only property.
 */
package com.briratia.hau.food.application.core.utils

import android.os.Build

internal object HngryBuildConfig {
    val buildSdkVersion: Int
        get() = Build.VERSION.SDK_INT
}
