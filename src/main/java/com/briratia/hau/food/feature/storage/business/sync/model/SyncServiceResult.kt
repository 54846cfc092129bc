/*
 * This is the common sealed parent of the sync outcome types, so a when over them can be
 * exhaustive.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

sealed class SyncServiceResult
