/*
 * Sealed result type delivered through the future that a user change request carries.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

sealed class SyncServiceResult
