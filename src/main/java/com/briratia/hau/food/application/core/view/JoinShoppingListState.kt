/*
 * The two data classes carry the outcome; the objects carry nothing. A when over this sealed class
 * must handle all five states.
 */
package com.briratia.hau.food.application.core.view

import com.briratia.hau.food.application.InvitationError

/**
 * Progress of joining a shared shopping list from a share link, as shown on every screen.
 */
sealed class JoinShoppingListState {
    object None : JoinShoppingListState()
    object LoginTeaser : JoinShoppingListState()
    object JoinInProgress : JoinShoppingListState()
    /**
     * Value equality means two successes with the same flag compare equal.
     */
    data class Success(val isFirstListJoined: Boolean) : JoinShoppingListState()
    data class Failure(val error: InvitationError) : JoinShoppingListState()
}
