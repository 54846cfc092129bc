/*
 * Names the two backends by their string keys and finds a backend by key; its serialized form is
 * set by BackendTypeSerializer.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import kotlinx.serialization.Serializable

@Serializable(with = BackendTypeSerializer::class)
enum class BackendType(val key: String) {
    DEV("dev"),
    PROD("prod");

    companion object {
        private val map = entries.associateBy { it.key }

        /**
         * Returns null for any key other than exactly dev or prod, since the map lookup is
         * case-sensitive.
         */
        fun fromKey(key: String) = map[key]
    }
}
