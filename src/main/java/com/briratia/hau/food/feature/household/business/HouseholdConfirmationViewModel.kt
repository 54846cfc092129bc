/*
 * Drives the household confirmation screen by keeping one view state that each step replaces with
 * a copy. bindUI stores the household info type and first-time flag, and may derive a share type
 * from the get-to-know selections. It then loads the current shopping list to fill in the
 * household name, keep the member list updated and fetch a share link. goToShoppingList and
 * onLinkShared read the stored type and flag to choose an analytics event, so bindUI must run
 * before them. Navigation is handed to the router.
 */
package com.briratia.hau.food.feature.household.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.household.business.analytics.HouseholdAnalytics
import com.briratia.hau.food.feature.household.usecase.GetHouseholdShareLinkUseCase
import com.briratia.hau.food.feature.household.usecase.ObserveHouseholdMembersUseCase
import com.briratia.hau.food.feature.household.view.HouseholdInfoRouter
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.payment.usecase.GetIsAnonymousUseCase
import com.briratia.hau.food.feature.shoppinglist.view.MemberPresentable
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HouseholdConfirmationViewModel(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val observeHouseholdMembersUseCase: ObserveHouseholdMembersUseCase,
    private val getShareLinkUseCase: GetHouseholdShareLinkUseCase,
    private val getIsAnonymousUseCase: GetIsAnonymousUseCase,
    private val getToKnowPreferences: GetToKnowPreferences,
    private val router: HouseholdInfoRouter,
    private val analytics: Analytics
) : ViewModel() {

    enum class GetToKnowShareType {
        Alone,
        Family,
        Friends,
        Partner,
        Roommates
    }

    /**
     * Immutable snapshot rendered by the screen; every update replaces it through copy rather than
     * changing it.
     */
    data class HouseholdConfirmationViewState(
        val householdName: String,
        val members: List<MemberPresentable>,
        val shareType: GetToKnowShareType
    )

    /**
     * Set only in bindUI; reading it earlier throws UninitializedPropertyAccessException, which
     * goToShoppingList and onLinkShared would hit.
     */
    private lateinit var householdInfoType: HouseholdInfoType
    private var isFirstTimeShown = false

    /**
     * Starts with an empty name, no members and Alone, so the screen has a value before any
     * loading finishes.
     */
    private val viewState = MutableLiveData(
        HouseholdConfirmationViewState(
            householdName = "",
            members = listOf(),
            shareType = GetToKnowShareType.Alone
        )
    )

    /**
     * Stays null until the share link request succeeds; a failed request or a shopping list
     * without an id leaves it null.
     */
    var shareLink: String? = null
        private set

    private var getShareLinkJob: Job? = null

    fun bindUI(
        householdInfoType: HouseholdInfoType,
        isFirstTimeShown: Boolean
    ): LiveData<HouseholdConfirmationViewState> {
        this.householdInfoType = householdInfoType
        this.isFirstTimeShown = isFirstTimeShown

        // The share type is recomputed only on the first show; otherwise it keeps its current
        // value, which is Alone unless an earlier bindUI call set it.
        if (isFirstTimeShown) {
            viewState.updateNow { it.copy(shareType = getShareType()) }
        }

        viewModelScope.launch {
            val shoppingList = getCurrentShoppingListUseCase.execute()

            // A null shopping list or a null name leaves the household name unchanged.
            shoppingList?.name?.let { householdName ->
                viewState.updateNow { it.copy(householdName = householdName) }
            }

            shoppingList?.id?.let { shoppingListId ->
                viewModelScope.async {
                    // Each emitted list replaces the whole member list in the view state.
                    observeHouseholdMembersUseCase.invoke(shoppingListId).collect { members ->
                        viewState.updateNow { it.copy(members = members) }
                    }
                }
            }

            shoppingList?.id?.let { householdId ->
                getShareLinkJob = viewModelScope.async {
                    // An Error is only logged and leaves shareLink untouched. A Success stores the
                    // returned link.
                    when (val result = getShareLinkUseCase.invoke(householdId)) {
                        is Result.Error -> {
                            Log.e(result.exception)
                            getShareLinkJob?.cancel()
                        }
                        is Result.Success -> {
                            Log.i("Received share link.")
                            shareLink = result.data
                            getShareLinkJob?.cancel()
                        }
                    }
                }
            }
        }

        return viewState
    }

    // Maps the get-to-know selections to the share type, first match wins
    private fun getShareType(): GetToKnowShareType {
        val getToKnowSelections = getToKnowPreferences.getGetToKnowSelections()
        return if (getToKnowSelections.contains("HowWithFamily")) {
            GetToKnowShareType.Family
        } else if (getToKnowSelections.contains("HowEventWithFriends")) {
            GetToKnowShareType.Friends
        } else if (getToKnowSelections.contains("HowWithPartner")) {
            GetToKnowShareType.Partner
        } else if (getToKnowSelections.contains("HowWithRoommates")) {
            GetToKnowShareType.Roommates
        } else {
            GetToKnowShareType.Alone
        }
    }

    fun goToCameraInstall() {
        router.presentCameraInstall()
    }

    fun goToShoppingList() {
        // Picks one of four events from the type and flag; for example, JoinHousehold on a first
        // show gives NextGtkJoined. Any other HouseholdInfoType gives null, so nothing is logged,
        // but the shopping list screen still opens.
        val event: HouseholdAnalytics? = if (householdInfoType == HouseholdInfoType.JoinHousehold
            && isFirstTimeShown
        ) {
            HouseholdAnalytics.NextGtkJoined
        } else if (householdInfoType == HouseholdInfoType.JoinHousehold && !isFirstTimeShown) {
            HouseholdAnalytics.NextJoined
        } else if (householdInfoType == HouseholdInfoType.CreateHousehold && isFirstTimeShown) {
            HouseholdAnalytics.NextGtkCreated
        } else if (householdInfoType == HouseholdInfoType.CreateHousehold && !isFirstTimeShown) {
            HouseholdAnalytics.NextCreated
        } else {
            null
        }
        event?.let { analyticsEvent -> analytics.logEvent(analyticsEvent) }
        router.presentShoppingListScreen()
    }

    fun isAnonymousUser(): Boolean {
        return getIsAnonymousUseCase()
    }

    fun onLinkShared() {
        // Uses the same type and flag matrix as goToShoppingList, but with AddMember events; for
        // example, CreateHousehold on a later show gives AddMemberCreated.
        val event: HouseholdAnalytics? = if (householdInfoType == HouseholdInfoType.JoinHousehold
            && isFirstTimeShown
        )
            HouseholdAnalytics.AddMemberGtkJoined
        else if (householdInfoType == HouseholdInfoType.JoinHousehold && !isFirstTimeShown)
            HouseholdAnalytics.AddMemberJoined
        else if (householdInfoType == HouseholdInfoType.CreateHousehold && isFirstTimeShown)
            HouseholdAnalytics.AddMemberGtkCreated
        else if (householdInfoType == HouseholdInfoType.CreateHousehold && !isFirstTimeShown)
            HouseholdAnalytics.AddMemberCreated
        else null
        event?.let { analyticsEvent -> analytics.logEvent(analyticsEvent) }
    }

    /**
     * Shows the teaser at once and returns the handler for the user's choice. The handler always
     * goes back, and only GoToLogin also opens the user upgrade screen.
     */
    fun presentLoginTeaser(): (LoginTeaserAction) -> Unit {
        router.presentLoginTeaser()
        return { action ->
            router.goBack()
            if (action == LoginTeaserAction.GoToLogin) {
                router.presentUserUpgrade()
            }
        }
    }

}
