/*
 * Drives the camera welcome flow reached from a deeplink. bindUi collects household tile info into
 * LiveData and keeps any household the user picked as the selected one. selectShoppinglist records
 * that pick. startOnboardingCamera reads the current state and either selects the household and
 * opens camera onboarding, or routes to household selection. The other methods pass through to the
 * router, feature flags, and login and consent state. startOnboardingCamera does nothing until
 * bindUi has delivered a first value.
 */
package com.briratia.hau.food.feature.camera.deeplink.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter
import com.briratia.hau.food.feature.camera.deeplink.usecase.SelectHouseholdUseCase
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.login.business.login.LastUsedLoginUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.shoppinglist.model.HouseholdTilesInfo
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveHouseholdTileInfosUseCase
import java.util.UUID
import kotlinx.coroutines.launch

class CameraWelcomeViewModel(
    private val observeHouseholdTileInfosUseCase: ObserveHouseholdTileInfosUseCase,
    private val selectHouseholdUseCase: SelectHouseholdUseCase,
    private val router: CameraWelcomeRouter,
    private val deeplinkMode: DeeplinkMode,
    private val runtimeBehavior: RuntimeBehavior,
    private val loginRepository: LoginRepository,
    private val lastUsedLoginUseCase: LastUsedLoginUseCase,
    private val consentChangeRepository: ConsentChangeRepository,
) : ViewModel() {

    /**
     * Holds no value until the first emission collected in bindUi.
     */
    private val viewState = MutableLiveData<HouseholdTilesInfo>()
    /**
     * Kept across emissions so that a refresh from the use case does not undo the user's choice.
     */
    private var selectedHousehold: UUID? = null

    fun bindUi(): LiveData<HouseholdTilesInfo> {
        // Every call launches another collector in viewModelScope, which lives until the ViewModel
        // is cleared.
        viewModelScope.launch {
            observeHouseholdTileInfosUseCase.invoke()
                .collect { householdInfo ->
                    // a household picked by the user wins over the one delivered by the use case
                    viewState.value = householdInfo.copy(
                        selectedHouseholdId = selectedHousehold ?: householdInfo.selectedHouseholdId
                    )
                }
        }

        return viewState
    }

    fun selectShoppinglist(householdId: UUID) {
        // Stored before the state update so that later emissions in bindUi keep this id.
        selectedHousehold = householdId
        viewState.updateNow { it.copy(selectedHouseholdId = householdId) }
    }

    fun goBack() {
        router.goBack()
    }

    fun close() {
        // Leaves deeplink mode before the screen closes, so the exit happens even when the user
        // closes instead of finishing onboarding.
        deeplinkMode.exitCameraDeeplinkMode()
        router.close()
    }

    fun onCameraNewUserInfoNext(anonymousUser: Boolean, fromDeepLink: Boolean) {
        if (anonymousUser) router.presentUpgradeUserScreen(fromDeepLink)
        else router.presentConsentTutorial()
    }

    fun isCameraFeatureEnabled() = runtimeBehavior.isFeatureEnabled(Feature.Camera)

    /**
     * True when the list of new consent changes is empty.
     */
    fun isConsentShown() = consentChangeRepository.newConsentChanges.isEmpty()

    fun isLoggedOutUser() =
        lastUsedLoginUseCase.getLastUsedLoginType() != LoginType.Anonymous && !loginRepository.isLoggedIn()

    fun presentNewUserIntro(anonymousUser: Boolean, fromDeepLink: Boolean) = viewModelScope.launch {
        router.presentNewUserIntro(anonymousUser, fromDeepLink)
    }

    fun startOnboardingCamera(anonymousUser: Boolean = false, fromDeepLink: Boolean = false): Unit? =
        viewState.value?.let { info ->
            if (info.households.size == 1 || anonymousUser) {
                // If no household is selected, nothing happens and the result is null, the same as
                // when viewState has no value yet.
                info.selectedHouseholdId?.let { selectedHouseholdId ->
                    viewModelScope.launch { selectHouseholdUseCase.invoke(selectedHouseholdId) }
                    deeplinkMode.exitCameraDeeplinkMode()
                    router.presentCameraOnboarding(selectedHouseholdId, true)
                }
            } else {
                router.presentSelectHousehold(fromDeepLink)
            }
        }
}
