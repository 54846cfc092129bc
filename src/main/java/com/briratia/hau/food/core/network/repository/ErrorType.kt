/*
 * Network failure kinds, each serialized as a one-letter code equal to its value.
 */
package com.briratia.hau.food.core.network.repository

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("SpellCheckingInspection")
@Serializable
enum class ErrorType(val value: String) {

    @SerialName("t") TIMEOUT("t"),
    @SerialName("s") SSL_ERROR("s"),
    @SerialName("d") DNS_ERROR("d");

    companion object {
        /**
         * Unknown codes give null; the map is rebuilt on every call.
         */
        fun fromValue(value: String): ErrorType? = values().associateBy(ErrorType::value)[value]
    }
}
