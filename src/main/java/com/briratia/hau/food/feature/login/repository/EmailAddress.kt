package com.briratia.hau.food.feature.login.repository

import com.briratia.hau.food.application.core.serialization.EmailSerializer
import kotlinx.serialization.Serializable

/**
 * This wrapper class is used for serialization of the email address.
 */
@Serializable(with = EmailSerializer::class)
class EmailAddress(
    val address: String = ""
) {
    /**
     * Equality depends only on the exact address string, so comparison is case-sensitive.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is EmailAddress && other.address == address
    }

    /**
     * Hashes the address alone, matching equals.
     */
    override fun hashCode(): Int {
        return address.hashCode()
    }

    override fun toString(): String {
        return "EmailAddress(address=$address)"
    }

    // Apple relay addresses are not treated as valid
    val isValidEmail: Boolean get() = !address.contains("@privaterelay.appleid.com") && address.contains("@")
}
