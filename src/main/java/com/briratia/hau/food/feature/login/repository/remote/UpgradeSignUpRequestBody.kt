/*
 * Serializable sign-up request body: provider token plus the user's first name, last name and
 * email.
 */
package com.briratia.hau.food.feature.login.repository.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeSignUpRequestBody(
    val token: String,
    val provider: String,
    val firstName: String,
    val lastName: String,
    val email: String
)
