/*
 * Serializable user record whose UUID and email use custom serializers; name, email and picture
 * URL are optional with defaults.
 */
package com.briratia.hau.food.feature.users.repository

import com.briratia.hau.food.application.core.serialization.EmailSerializer
import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.feature.login.repository.EmailAddress
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class User(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
    val name: String? = null,
    @Serializable(with = EmailSerializer::class)
    val email: EmailAddress? = EmailAddress(),
    val pictureUrl: String? = ""
) {
    /**
     * Creates a random id and an empty, non-null name, so such a user is not pending.
     */
    constructor() : this(UUID.randomUUID(), "", EmailAddress(), "")

    // A user without a name has not completed registration yet
    val isPending get() = name == null
}
