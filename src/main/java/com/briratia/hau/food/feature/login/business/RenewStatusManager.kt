/*
 * Tracks a renewal through one CompletableDeferred: startRenew replaces it and completeRenew hands
 * waiters the result. Before any start, awaiting returns null and completing does nothing.
 */
package com.briratia.hau.food.feature.login.business

import com.briratia.hau.food.feature.login.repository.remote.RenewTicketResult
import kotlinx.coroutines.CompletableDeferred

class RenewStatusManager {
	private var completableDeferred: CompletableDeferred<RenewTicketResult>? = null

	suspend fun awaitRenew(): RenewTicketResult? = completableDeferred?.await()

	fun completeRenew(result: RenewTicketResult) {
		completableDeferred?.complete(result)
	}

	fun isRenewInProgress(): Boolean = completableDeferred?.isActive == true

	fun startRenew() {
		completableDeferred = CompletableDeferred()
	}
}
