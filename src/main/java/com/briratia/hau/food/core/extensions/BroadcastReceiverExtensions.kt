/*
 * Runs a suspend block on the given scope and dispatcher, keeping the broadcast pending until the
 * block ends.
 */
package com.briratia.hau.food.core.extensions

import android.content.BroadcastReceiver

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Extension function to call [goAsync] with coroutines easily
 */
fun BroadcastReceiver.goAsync(
    coroutineScope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    block: suspend () -> Unit
) {
    val pendingResult: BroadcastReceiver.PendingResult = goAsync()
    coroutineScope.launch(dispatcher) {
        try {
            block()
        } finally {
            // Called in finally so the broadcast is finished even when block throws.
            pendingResult.finish()
        }
    }
}
