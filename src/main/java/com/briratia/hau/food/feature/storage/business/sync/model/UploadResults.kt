package com.briratia.hau.food.feature.storage.business.sync.model

/**
 * The upload outcomes of one command run, one per shopping list.
 */
data class UploadResults(val results: List<UploadResult>) : SyncServiceResult()
