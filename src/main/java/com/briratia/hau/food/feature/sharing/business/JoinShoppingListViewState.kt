/*
 * Defines the four states of the join screen. The failed and editing states carry the URL, so it
 * survives a failed join and can go back into editing.
 */
package com.briratia.hau.food.feature.sharing.business

import com.briratia.hau.food.application.InvitationError

internal sealed class JoinShoppingListViewState {

    object JoinInProgress : JoinShoppingListViewState()

    object JoinSucceeded : JoinShoppingListViewState()

    data class JoinFailed(val error: InvitationError, val shareUrl: String?) :
        JoinShoppingListViewState()

    data class EnteringShareURL(val shareUrl: String?, val isURLValid: Boolean) :
        JoinShoppingListViewState()
}
