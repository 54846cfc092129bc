/*
 * Record of one network failure; defaults are evaluated at each construction, giving a timeout, a
 * fresh timestamp and the default locale's tag.
 */
package com.briratia.hau.food.core.network.repository

import com.briratia.hau.food.core.extensions.generateTimestamp
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class NetworkError(
    val suffix: String = "",
    val timestamp: Double = generateTimestamp(),
    val errorType: ErrorType = ErrorType.TIMEOUT,
    val countryCode: String? = Locale.getDefault().toLanguageTag()
)
