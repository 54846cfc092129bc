/*
 * Pairs a product UUID with a synonym UUID, compared by value as a data class.
 */
package com.briratia.hau.food.feature.search.repository.model

import java.util.UUID

data class PreferredSynonym(
    val productId: UUID,
    val synonymId: UUID
)
