/*
 * Serializable response carrying a ticket string, empty when the field is missing.
 */
package com.briratia.hau.food.core.network

import kotlinx.serialization.Serializable

@Serializable
data class RenewTicketResponse(
    val ticket: String = ""
)
