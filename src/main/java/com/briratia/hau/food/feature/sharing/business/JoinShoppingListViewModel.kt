/*
 * Runs the screen for joining a shared shopping list and publishes its JoinShoppingListViewState
 * through LiveData. A URL comes from typing or from the clipboard when the window gains focus, and
 * it is validated into EnteringShareURL. Joining pulls a token from that URL, switches to
 * JoinInProgress, saves the token, then calls the join use case. Its result becomes JoinSucceeded
 * or JoinFailed. Confirming an error goes back to editing and keeps the URL that failed.
 */
package com.briratia.hau.food.feature.sharing.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.InvitationError
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.router.JoinShoppingListRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.sharing.business.usecase.GetShareDataFromClipboardUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.GetShareTokenFromUrlUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListResult
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.SaveShareTokenUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.ValidateShareUrlUseCase
import kotlinx.coroutines.launch

internal class JoinShoppingListViewModel(
    private val router: JoinShoppingListRouter,
    private val validateShareUrlUseCase: ValidateShareUrlUseCase,
    private val getShareTokenFromUrlUseCase: GetShareTokenFromUrlUseCase,
    private val getShareDataFromClipboardUseCase: GetShareDataFromClipboardUseCase,
    private val joinSharedShoppingListUseCase: JoinSharedShoppingListUseCase,
    private val saveShareTokenUseCase: SaveShareTokenUseCase
) : ViewModel() {

    /**
     * The screen starts out editing with no URL, so onJoinShoppingList does nothing until a URL
     * arrives.
     */
    private val viewState = MutableLiveData<JoinShoppingListViewState>(
        JoinShoppingListViewState.EnteringShareURL(null, false)
    )

    private fun readShareUrlFromClipboard() {
        viewModelScope.launch {
            val clipboardData = getShareDataFromClipboardUseCase()
            // A clipboard without a URL leaves the state as it is; otherwise the clipboard URL
            // fills in the URL only while editing with no URL entered yet.
            clipboardData.url?.let { shareUrl ->
                val currentState = viewState.value
                // The state is checked when the clipboard read finishes, so a clipboard URL never
                // replaces a typed URL, a join in progress or a join result.
                if (currentState is JoinShoppingListViewState.EnteringShareURL &&
                    currentState.shareUrl.isNullOrEmpty()
                ) {
                    viewState.update {
                        JoinShoppingListViewState.EnteringShareURL(
                            shareUrl,
                            validateShareUrlUseCase.execute(shareUrl)
                        )
                    }
                }
            }
        }
    }

    fun bindUI(): LiveData<JoinShoppingListViewState> = viewState

    /**
     * Leaving JoinFailed puts its URL back; from any other state the URL becomes null. isURLValid
     * is set to true without running validation.
     */
    fun onConfirmError() {
        Log.d("onConfirmError")

        viewState.update { currentState ->
            JoinShoppingListViewState.EnteringShareURL(
                (currentState as? JoinShoppingListViewState.JoinFailed)?.shareUrl,
                isURLValid = true
            )
        }
    }

    /**
     * This acts only while EnteringShareURL holds a non-null URL. If no token can be read from the
     * URL, it returns and the state does not change.
     */
    fun onJoinShoppingList() {
        Log.d("onJoinShoppingList")

        (viewState.value as? JoinShoppingListViewState.EnteringShareURL)?.shareUrl?.let { shareUrl ->
            val token = getShareTokenFromUrlUseCase.execute(shareUrl) ?: return
            // Once the state has left EnteringShareURL, a repeated call that reads it finds no URL
            // and does nothing.
            viewState.update { JoinShoppingListViewState.JoinInProgress }

            viewModelScope.launch {
                // token is saved before the join request, so it is kept even if the request fails
                saveShareTokenUseCase(token)
                val result = joinSharedShoppingListUseCase.execute(token)
                // Empty token, not logged in and anonymous user all become Unknown. The list limit
                // maps to its own error, a failure keeps its error, and success gives null.
                val error: InvitationError? = when (result) {
                    is JoinSharedShoppingListResult.Failure -> result.error
                    JoinSharedShoppingListResult.EmptyToken,
                    JoinSharedShoppingListResult.NotLoggedIn,
                    JoinSharedShoppingListResult.UserIsAnonymous -> InvitationError.Unknown

                    JoinSharedShoppingListResult.MaxNumberOfListsReached -> InvitationError.InvitationListsLimitReached
                    is JoinSharedShoppingListResult.Success -> null
                }
                viewState.update {
                    if (error != null) {
                        // The URL is stored in JoinFailed so that onConfirmError can put it back
                        // in the field.
                        JoinShoppingListViewState.JoinFailed(error, shareUrl)
                    } else {
                        JoinShoppingListViewState.JoinSucceeded
                    }
                }
                // The token is saved again with the flag true on success and on the two
                // already-accepted errors. Other failures, such as InvitationListsLimitReached,
                // keep only the first save.
                if (error != null) {
                    if (error == InvitationError.InvitationAlreadyAcceptedByUser || error == InvitationError.InvitationAcceptedByCreator) {
                        saveShareTokenUseCase.invoke(token, true)
                    }
                } else {
                    saveShareTokenUseCase.invoke(token, true)
                    // Navigation to the household confirmation happens only after a successful
                    // join.
                    router.presentHouseholdConfirmation(false)
                }
            }
        }
    }

    fun onShareUrlChanged(shareUrl: String?) {
        Log.d("onShareUrlChanged: $shareUrl")

        // Every edit is validated again, including null, and the result replaces any current
        // state.
        viewState.update {
            JoinShoppingListViewState.EnteringShareURL(
                shareUrl,
                validateShareUrlUseCase.execute(shareUrl)
            )
        }
    }

    fun onWindowFocusGained() {
        Log.d("onWindowFocusGained")
        // The clipboard is checked on every focus gain, so a URL copied in another app is picked
        // up on return.
        readShareUrlFromClipboard()
    }
}
