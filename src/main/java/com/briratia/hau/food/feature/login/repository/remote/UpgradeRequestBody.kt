/*
 * Serializable request body pairing a token with its provider name only.
 */
package com.briratia.hau.food.feature.login.repository.remote

import kotlinx.serialization.Serializable

@Serializable
data class UpgradeRequestBody(val token: String, val provider: String)
