/*
 * Wraps the list of ApplyResult entries as one sync service result.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

data class ApplyResults(val results: List<ApplyResult>) : SyncServiceResult()
