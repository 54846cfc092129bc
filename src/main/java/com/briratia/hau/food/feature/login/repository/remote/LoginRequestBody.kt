/*
 * Serializable request body that wraps a single token string.
 */
package com.briratia.hau.food.feature.login.repository.remote

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequestBody(private var token: String = "")
