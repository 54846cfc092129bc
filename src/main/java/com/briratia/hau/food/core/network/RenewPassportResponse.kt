/*
 * Serializable response body holding a single passport string field.
 */
package com.briratia.hau.food.core.network

import kotlinx.serialization.Serializable

@Serializable
data class RenewPassportResponse(val passport: String)
