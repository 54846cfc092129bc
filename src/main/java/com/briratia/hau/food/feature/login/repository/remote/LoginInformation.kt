/*
 * Serializable login result with passport and ticket tokens, user UUID, and optional username and
 * email, all defaulted.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.core.extensions.emptyUUID
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class LoginInformation(
    val passport: String = "",
    val ticket: String = "",
    @Serializable(with = UUIDSerializer::class)
    val userId: UUID = emptyUUID,
    val username: String? = null,
    private val email: String? = null
)
