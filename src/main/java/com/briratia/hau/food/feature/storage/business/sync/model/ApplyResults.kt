package com.briratia.hau.food.feature.storage.business.sync.model

/**
 * The apply outcomes of one command run, one per shopping list.
 */
data class ApplyResults(val results: List<ApplyResult>) : SyncServiceResult()
