/*
 * Only logs that an upload start signal arrived; it changes no sync state.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log

internal fun logSyncStartUpload() {
    Log.i("Sync on upload start")
}
