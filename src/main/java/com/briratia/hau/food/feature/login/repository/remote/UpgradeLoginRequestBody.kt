/*
 * Serializable request body with a provider token, provider name and email.
 */
package com.briratia.hau.food.feature.login.repository.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeLoginRequestBody(val token: String, val provider: String, val email: String)
