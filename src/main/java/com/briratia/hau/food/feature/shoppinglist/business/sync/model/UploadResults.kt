/*
 * Wraps the list of UploadResult entries as one sync service result.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

data class UploadResults(val results: List<UploadResult>) : SyncServiceResult()
