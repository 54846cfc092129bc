/*
 * Drives a base screen's state for three things: joining a shared shopping list from a share
 * token, a notice about unapplied purchases, and a payment failure notice, all kept in one
 * ViewState LiveData. bindUI must be called first, because it starts observing purchases and
 * payment notices, sets whether share-link detection is on, and hands out the LiveData. Tokens
 * arrive through onWindowFocusGained, joinShoppingListWithToken or
 * joinShoppingListWithCopiedToken, and all joins go through joinShoppingList, which maps the use
 * case result into a JoinShoppingListState. Dialog callbacks reset state fields and route to
 * login, upgrade, logout or household creation screens.
 */
package com.briratia.hau.food.application.core.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.InvitationError
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.payment.business.ObserveUnappliedPurchasesUseCase
import com.briratia.hau.food.feature.payment.business.model.PaymentNotice
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import com.briratia.hau.food.feature.sharing.business.usecase.GetAndSaveShareDataFromClipboardUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListResult
import com.briratia.hau.food.feature.sharing.business.usecase.JoinSharedShoppingListUseCase
import com.briratia.hau.food.feature.sharing.business.usecase.SaveShareTokenUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class BaseViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val router: BaseFragmentRouter,
    private val mainRouter: MainRouter,
    private val joinSharedShoppingListUseCase: JoinSharedShoppingListUseCase,
    private val getAndSaveShareDataFromClipboardUseCase: GetAndSaveShareDataFromClipboardUseCase,
    private val loginRepository: LoginRepository,
    private val observeUnappliedPurchasesUseCase: ObserveUnappliedPurchasesUseCase,
    private val paymentPreferences: PaymentPreferences,
    private val remoteConfig: RemoteConfig,
    private val saveShareTokenUseCase: SaveShareTokenUseCase,
) : ViewModel() {

    /**
     * Only bindUI sets this, so until bindUI runs onWindowFocusGained handles tokens only when
     * forceDetection is true.
     */
    private var isShoppingListShareLinkDetectionEnabled: Boolean = false

    /**
     * Holds the reason from the latest SomePurchases result and becomes null for any other result.
     * onConfirmUnappliedPurchasesNotice reads it to choose a screen.
     */
    private var unappliedPurchasesNoticeReason: ObserveUnappliedPurchasesUseCase.UnappliedPurchasesResult.Reason? = null

    /**
     * The start state has no join and no notices, so a share token is processed as soon as
     * detection is on.
     */
    private val viewState: MutableLiveData<ViewState> = MutableLiveData(
        ViewState(
            joinShoppingListState = JoinShoppingListState.None,
            isUnappliedPurchasesNoticeShown = false,
            paymentNotice = null,
        )
    )

    /**
     * These getters read remoteConfig on each access instead of caching a value.
     */
    val feedbackEmailAddress: String
        get() = remoteConfig.supportEmail

    val websiteBaseUrl: String
        get() = remoteConfig.websiteBaseUrl

    val websiteFaqUrl: String
        get() = remoteConfig.websiteFaqUrl

    val websiteImprintUrl: String
        get() = remoteConfig.websiteImprintUrl

    val websitePrivacyUrl: String
        get() = remoteConfig.websitePrivacyUrl

    val websiteTermsUrl: String
        get() = remoteConfig.websiteTermsUrl

    fun onDismissPaymentNotice() {
        Log.i("Payment notice dismissed")
        paymentPreferences.clearPaymentNotice()
    }

    fun onConfirmPaymentNotice() {
        Log.i("Payment notice confirmed")
        paymentPreferences.clearPaymentNotice()
        // Confirming also clears the stored notice, just as dismissing does, and then opens the
        // logout screen with ExternalLogout.
        mainRouter.presentLogoutScreen(LogoutReason.ExternalLogout)
    }

    fun onIgnoreCopiedToken() {
        viewModelScope.launch {
            // The clipboard use case result is not used here. The state is reset only after that
            // call returns.
            getAndSaveShareDataFromClipboardUseCase()
            viewState.update { it.copy(joinShoppingListState = JoinShoppingListState.None) }
        }
    }

    fun onConfirmJoinShoppingListError() {
        viewModelScope.launch {
            val lists = shoppingListRepository.getLists()
            // Household creation opens only when the user has no lists at all, for example after a
            // failed first join.
            if (lists.isEmpty()) {
                mainRouter.presentCreateHouseholdScreen(isFirstHousehold = true)
            }
        }
        // This reset runs at once, before the launched list lookup above finishes, because launch
        // does not wait for the coroutine.
        viewState.update { it.copy(joinShoppingListState = JoinShoppingListState.None) }
    }

    fun onDismissUnappliedPurchasesNotice() {
        Log.i("Unapplied purchases notice dismissed")
        // The flag lives in the companion, so it applies to every instance in the process. Later
        // purchase emissions in any BaseViewModel then keep the notice hidden.
        didShowUnappliedPurchasesNotice = true
        viewState.updateNow { it.copy(isUnappliedPurchasesNoticeShown = false) }
    }

    fun onConfirmUnappliedPurchasesNotice() {
        Log.i("Unapplied purchases notice confirmed")
        didShowUnappliedPurchasesNotice = true
        viewState.updateNow { it.copy(isUnappliedPurchasesNoticeShown = false) }

        // NotLoggedIn opens login without a token and Anonymous opens the upgrade screen. A null
        // reason does nothing.
        when (unappliedPurchasesNoticeReason) {
            ObserveUnappliedPurchasesUseCase.UnappliedPurchasesResult.Reason.NotLoggedIn -> {
                router.presentLoginScreen(shareToken = null)
            }

            ObserveUnappliedPurchasesUseCase.UnappliedPurchasesResult.Reason.Anonymous -> {
                router.presentUpgradeUserScreen()
            }

            else -> {}
        }
    }

    fun onWindowFocusGained(
        shareToken: String?,
        teaserController: LoginTeaserController,
        forceDetection: Boolean = false,
    ): Boolean {
        // Returns false and changes nothing when detection is off and not forced, or when any join
        // state other than None is active. For example, a Failure state blocks new tokens until
        // the error is confirmed.
        if (!shouldProcessShoppingListShareToken(forceDetection)) return false
        // A null token still returns true, even though nothing is joined.
        joinShoppingListWithToken(shareToken, teaserController)
        return true
    }

    fun bindUI(isShoppingListShareLinkDetectionEnabled: Boolean): LiveData<ViewState> {
        // Each call launches new collectors in viewModelScope.
        observeUnappliedPurchases()
        observePaymentNotice()
        this.isShoppingListShareLinkDetectionEnabled = isShoppingListShareLinkDetectionEnabled
        return viewState
    }

    fun joinShoppingListWithCopiedToken(teaserController: LoginTeaserController) {
        viewModelScope.launch {
            // Only a non-null clipboard token goes on. Otherwise the state stays as it was.
            getAndSaveShareDataFromClipboardUseCase().token?.let { token ->
                if (loginRepository.isAnonymousUser()) {
                    // The LoginTeaser state is set before the teaser appears.
                    // shouldProcessShoppingListShareToken then rejects new tokens until the
                    // teaser's action handler resets the state to None.
                    viewState.updateNow { it.copy(joinShoppingListState = JoinShoppingListState.LoginTeaser) }

                    // presentTeaser gets a lambda. Calling that lambda opens the teaser through
                    // presentLoginTeaser and returns the handler for the user's action.
                    teaserController.presentTeaser(presenter = {
                        presentLoginTeaser(token)
                    })
                } else {
                    joinShoppingList(token, teaserController)
                }
            }
        }
    }

    fun joinShoppingListWithToken(shareToken: String?, teaserController: LoginTeaserController) {
        shareToken?.let { joinShoppingList(it, teaserController) }
    }

    override fun onCleared() {
        super.onCleared()
        // Payment change observation is stopped when the view model is cleared.
        paymentPreferences.stopObservingPaymentChanges()
    }

    /**
     * Both parts must hold. Detection must be enabled or forced, and no join, teaser or result may
     * be pending. A missing state value also fails the check.
     */
    private fun shouldProcessShoppingListShareToken(forceDetection: Boolean) = (isShoppingListShareLinkDetectionEnabled || forceDetection) &&
        viewState.value?.joinShoppingListState == JoinShoppingListState.None

    private fun joinShoppingList(token: String, teaserController: LoginTeaserController) {
        // JoinInProgress is set before the coroutine starts, so a focus event during the network
        // call is ignored.
        viewState.update { it.copy(joinShoppingListState = JoinShoppingListState.JoinInProgress) }

        viewModelScope.launch {
            // Each result maps to exactly one state. EmptyToken and NotLoggedIn both become a
            // generic Unknown failure.
            val joinShoppingListState = when (val result = joinSharedShoppingListUseCase.execute(token)) {
                JoinSharedShoppingListResult.EmptyToken,
                JoinSharedShoppingListResult.NotLoggedIn,
                -> JoinShoppingListState.Failure(InvitationError.Unknown)

                JoinSharedShoppingListResult.MaxNumberOfListsReached -> {
                    JoinShoppingListState.Failure(InvitationError.InvitationListsLimitReached)
                }

                is JoinSharedShoppingListResult.Failure -> {
                    // These two errors mean the invitation was already accepted. The token is
                    // marked processed so it is not handled again, but the failure is still shown.
                    if (
                        result.error == InvitationError.InvitationAlreadyAcceptedByUser ||
                        result.error == InvitationError.InvitationAcceptedByCreator
                    ) {
                        saveShareTokenUseCase(token = token, isProcessed = true)
                    }

                    JoinShoppingListState.Failure(result.error)
                }

                is JoinSharedShoppingListResult.Success -> {
                    saveShareTokenUseCase(token = token, isProcessed = true)
                    // isFirstListJoined is true only when numberOfLists is 1. For example, 1 gives
                    // true and 3 gives false.
                    JoinShoppingListState.Success(isFirstListJoined = result.numberOfLists == 1)
                }

                // An anonymous user sees the login teaser instead of joining, and the token is
                // kept for a later login.
                JoinSharedShoppingListResult.UserIsAnonymous -> {
                    teaserController.presentTeaser(presenter = {
                        presentLoginTeaser(token)
                    })
                    JoinShoppingListState.LoginTeaser
                }
            }

            // The state is written only once, after the use case returns.
            viewState.update { it.copy(joinShoppingListState = joinShoppingListState) }
        }
    }

    /**
     * Calling this opens the teaser screen at once. It returns the handler that the teaser
     * controller calls with the user's choice.
     */
    private fun presentLoginTeaser(shareToken: String): (LoginTeaserAction) -> Unit {
        router.presentLoginTeaser()

        // Every action resets the join state to None and goes back. Only GoToLogin then opens
        // login with the saved share token.
        return { action: LoginTeaserAction ->
            viewState.update {
                it.copy(
                    joinShoppingListState = JoinShoppingListState.None,
                )
            }

            when (action) {
                LoginTeaserAction.Continue -> {
                    router.goBack()
                }

                LoginTeaserAction.Cancel -> {
                    router.goBack()
                }

                LoginTeaserAction.GoToLogin -> {
                    router.goBack()
                    router.presentLoginScreen(shareToken)
                }
            }
        }
    }

    private fun observeUnappliedPurchases() {
        observeUnappliedPurchasesUseCase()
            .onEach { result ->
                unappliedPurchasesNoticeReason = (result as? ObserveUnappliedPurchasesUseCase.UnappliedPurchasesResult.SomePurchases)?.reason

                // NoPurchases hides the notice. Any other result shows it unless the notice was
                // already dismissed or confirmed in this process.
                val shouldShowNotice = when (result) {
                    ObserveUnappliedPurchasesUseCase.UnappliedPurchasesResult.NoPurchases -> false
                    else -> !didShowUnappliedPurchasesNotice
                }
                viewState.updateNow { it.copy(isUnappliedPurchasesNoticeShown = shouldShowNotice) }
            }
            .launchIn(viewModelScope)
    }

    private fun observePaymentNotice() {
        // A null notice clears the state, and FailedToApplyUnappliedPurchases is stored in the
        // state. A successful apply opens the success screen without changing the state, and other
        // values are ignored.
        paymentPreferences.observePaymentNotice()
            .onEach { paymentNotice ->
                if (paymentNotice == null) {
                    viewState.updateNow { it.copy(paymentNotice = null) }
                } else if (paymentNotice == PaymentNotice.FailedToApplyUnappliedPurchases) {
                    viewState.updateNow { it.copy(paymentNotice = PaymentNotice.FailedToApplyUnappliedPurchases) }
                } else if (paymentNotice == PaymentNotice.UnappliedPurchasesSuccessfullyApplied) {
                    router.presentSuccessfulPaymentScreen()
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * paymentNotice can hold only the FailedToApplyUnappliedPurchases notice or null.
     */
    data class ViewState(
        val joinShoppingListState: JoinShoppingListState,
        val isUnappliedPurchasesNoticeShown: Boolean,
        val paymentNotice: PaymentNotice.FailedToApplyUnappliedPurchases?,
    )

    companion object {
        /**
         * Because of the private setter, only this class can set the flag. It is never reset, so
         * the notice is shown at most once per process.
         */
        var didShowUnappliedPurchasesNotice: Boolean = false
            private set
    }
}
