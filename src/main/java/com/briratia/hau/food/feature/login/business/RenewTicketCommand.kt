/*
 * Renews the session ticket from the stored passport so that only one network renewal runs at a
 * time. The mutex covers only the check-and-start on the status manager, so the web call runs
 * outside the lock. Callers that arrive during a renewal wait through the status manager and get
 * the outcome of the running renewal. Every path that starts a renewal reports a result or an
 * exception back to the manager before returning or rethrowing.
 */
package com.briratia.hau.food.feature.login.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.preferences.SecureStringPreference
import com.briratia.hau.food.feature.login.repository.remote.LoginWebService
import com.briratia.hau.food.feature.login.repository.remote.RenewTicketResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RenewTicketCommand(
    private val passportPreference: SecureStringPreference,
    private val ticketPreference: SecureStringPreference,
    private val loginWebService: LoginWebService,
    private val renewStatusManager: RenewStatusManager
) {

    /**
     * Makes the in-progress check and startRenew one atomic step, so two callers cannot both see
     * no renewal and both start one.
     */
    private val renewMutex = Mutex()

    suspend fun awaitRenew() = renewStatusManager.awaitRenew()

    fun isRenewInProgress() = renewStatusManager.isRenewInProgress()

    suspend fun renewTicket(): RenewTicketResult = withContext(Dispatchers.IO) {
        (passportPreference.get().takeUnless { it.isBlank() })?.let { passport ->
            val inProgress = renewMutex.withLock {
                // The first caller marks the renewal as started and gets false. Later callers get
                // true and wait.
                renewStatusManager.isRenewInProgress().also { if (!it) renewStatusManager.startRenew() }
            }
            if (inProgress) {
                Log.i("Ticket renew in progress. Await result.")
                // Gives this caller the result of the renewal that is already running instead of
                // sending a second request.
                renewStatusManager.awaitRenew()
            } else {
                null
            }?.also {
                return@withContext it
            }

            try {
                // Clears the old ticket before the request, so a failed renewal leaves no stale
                // ticket stored.
                ticketPreference.put("")

                when (val result = loginWebService.renewTicket(passport)) {
                    is Result.Error -> {
                        Log.w("Ticket renew failed", result.exception)
                        // Waiting callers receive the same failure that this caller returns.
                        renewStatusManager.completeRenew(RenewTicketResult.Failure(result.exception))
                        RenewTicketResult.Failure(result.exception)
                    }
                    is Result.Success -> {
                        (result.data as? RenewTicketResult.Success)?.newTicket?.also { newTicket ->
                            Log.i("Ticket renew succeeded")
                            // Stores the ticket only when the data is a Success whose newTicket is
                            // non-null.
                            ticketPreference.put(newTicket)
                        }
                        renewStatusManager.completeRenew(result.data)
                        result.data
                    }
                }
            } catch (e: Exception) {
                // Completes the renewal before rethrowing, so callers waiting in awaitRenew are
                // not left without a result.
                renewStatusManager.completeRenew(RenewTicketResult.Failure(e))
                throw e
            }
        } ?: return@withContext RenewTicketResult.Failure(null).also {
            Log.i("Skip ticket renew because no current passport exists")
        }
    }

}
