/*
 * Singleton sync-service result signalling that a command finished, carrying no data.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

object CommandCompleted : SyncServiceResult()
