/*
 * Serializable email login body with a required token and optional first name, last name and
 * email.
 */
package com.briratia.hau.food.feature.login.repository.remote

import kotlinx.serialization.Serializable

@Serializable
data class EmailLoginRequestBody(
    val token: String,
    val firstName: String?,
    val lastName: String?,
    val email: String?
)
