/*
 * Outcome of a ticket renewal: a failure with an optional cause, a new ticket, or unauthorized.
 */
package com.briratia.hau.food.feature.login.repository.remote

sealed class RenewTicketResult {
    data class Failure(val error: Throwable?) : RenewTicketResult()
    data class Success(val newTicket: String) : RenewTicketResult()
    object Unauthorized : RenewTicketResult()
}
