/*
 * Exposes the current entitlements as a StateFlow and offers two ways to ask about one type: a
 * check of the present value, and a flow that emits only when that type's granted flag changes.
 */
package com.briratia.hau.food.feature.payment.business.entitlement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The entitlements the server has granted (see DownloadSubscriptionsUseCase); nothing else grants one.
 */
interface EntitlementsProvider {
    val entitlements: StateFlow<List<Entitlement>>
}

fun EntitlementsProvider.isGranted(type: EntitlementType): Boolean =
    entitlements.value.isGranted(type)

fun EntitlementsProvider.observeIfGranted(type: EntitlementType): Flow<Boolean> =
    entitlements.map { it.isGranted(type) }.distinctUntilChanged()

/**
 * True only if some entry has the type and is granted. An empty list, or a list holding only
 * NotGranted entries, gives false.
 */
private fun List<Entitlement>.isGranted(type: EntitlementType): Boolean =
    any { it.type == type && it.isGranted }
