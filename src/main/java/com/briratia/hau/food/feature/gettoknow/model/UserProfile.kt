/*
 * Serializable profile pairing onboarding answers with shopping list settings, each held as a set
 * without duplicates.
 */
package com.briratia.hau.food.feature.gettoknow.model

import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
        val appOnboardingAnswers: Set<GetToKnowSelection>,
        val shoppingListSettings: Set<ShoppingListSettings>
)
