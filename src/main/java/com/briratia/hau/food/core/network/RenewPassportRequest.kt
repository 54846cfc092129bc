/*
 * Serializable request body sending a passport string under the JSON key "token".
 */
package com.briratia.hau.food.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RenewPassportRequest(@SerialName("token") private val passport: String)
