/*
 * Koin factory that returns the platform clipboard service, looked up through the Android context
 * registered with Koin; the non-null cast throws if the lookup returns null.
 */
package com.briratia.hau.food.application.core.injection

import android.content.ClipboardManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClipboardManagerDefinition {
    fun Scope.create(parameters: ParametersHolder): ClipboardManager {
        return androidContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
