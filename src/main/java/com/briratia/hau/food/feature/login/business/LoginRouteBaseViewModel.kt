/*
 * Picks the first screen at start-up by checking conditions in a fixed priority: login and
 * tutorial state, then upgrade, then consent changes, then lists and share token, then anonymous
 * users, then household info. Exactly one router call or teaser runs per call. The household-info
 * flag in application preferences is shared: the tutorial branch sets it, which later stops the
 * info screen from showing.
 */
package com.briratia.hau.food.feature.login.business

import androidx.lifecycle.ViewModel
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository

open class LoginRouteBaseViewModel(
	private val loginRepository: LoginRepository,
	private val tutorialRepository: TutorialRepository,
	private val consentChangeRepository: ConsentChangeRepository,
	private val applicationPreferences: ApplicationPreferences,
	private val shoppingListRepository: ShoppingListRepository,
	private val loginRouterInterface: LoginRouterInterface,
	private val getToKnowPreferences: GetToKnowPreferences
) : ViewModel() {

	suspend fun navigateToInitialScreen(
		shareToken: String?,
		upgradeRequired: Boolean,
		loginTeaserController: LoginTeaserController
	) {
		// Only IllegalArgumentException is caught and logged, and any other exception from the
		// repositories reaches the caller.
		try {
			if (!loginRepository.isLoggedIn()) {
				if (!tutorialRepository.isTutorialShown()) {
					applicationPreferences.householdInfoAlreadyShown.put(true)
					loginRouterInterface.presentTutorialLogoScreen()
				} else {
					loginRouterInterface.presentLoginScreen(shareToken)
				}
			} else if (upgradeRequired) {
				loginRouterInterface.presentUserUpgradeScreen(shareToken)
			} else if (consentChangeRepository.newConsentChanges.isNotEmpty()) {
				loginRouterInterface.presentConsentChangeScreen(shareToken)
			} else if (!hasLists() && shareToken.isNullOrBlank()) {
				if (getToKnowPreferences.getToKnowCompleted()) {
					loginRouterInterface.presentHouseholdCreationScreen(true)
				} else {
					loginRouterInterface.presentGetToKnow(false)
				}
			} else if (loginRepository.isAnonymousUser() && !shareToken.isNullOrBlank()) {
				// presentTeaser receives a function that opens the teaser and returns the handler
				// for the user's choice.
				loginTeaserController.presentTeaser {
					presentLoginTeaser(shareToken)
				}
			} else if (shouldShowHouseholdInfo(shareToken)) {
				applicationPreferences.householdInfoAlreadyShown.put(true)
				loginRouterInterface.presentHouseholdInfoScreen()
			} else {
				loginRouterInterface.presentShoppingListScreen(shareToken)
			}
		} catch (e: IllegalArgumentException) {
			Log.e("Start exception: $e")
		}
	}

	private suspend fun hasLists(): Boolean = !shoppingListRepository.getLists().isNullOrEmpty()

	private fun shouldShowHouseholdInfo(shareToken: String?): Boolean {
		val isQrCodeFlow = !shareToken.isNullOrBlank()
		// This is true only without a share token and while the flag is still false.
		return if (!isQrCodeFlow && !applicationPreferences.householdInfoAlreadyShown.get()) {
			true
		} else false
	}

	fun presentLoginTeaser(shareToken: String?): (LoginTeaserAction) -> Unit {
		loginRouterInterface.goToLoginTeaser()
		// The handler first navigates back off the teaser. Continue and Cancel then open the
		// shopping list without the token, while GoToLogin keeps it.
		return { action: LoginTeaserAction ->
			loginRouterInterface.navigateBack()
			when (action) {
				LoginTeaserAction.Continue, LoginTeaserAction.Cancel -> loginRouterInterface.presentShoppingListScreen(null)
				LoginTeaserAction.GoToLogin -> loginRouterInterface.presentLoginScreen(shareToken)
				else -> Unit
			}
		}
	}
}
