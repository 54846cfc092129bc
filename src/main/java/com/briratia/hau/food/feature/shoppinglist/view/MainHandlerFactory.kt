/*
 * Singleton factory that builds a new Handler bound to the main looper on every call.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Handler
import android.os.Looper

internal object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
