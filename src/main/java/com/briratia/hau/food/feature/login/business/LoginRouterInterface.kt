/*
 * These are the navigation calls the start-up logic makes. Several of them take the caller's share
 * token, or a flag for whether the screen is entered from login.
 */
package com.briratia.hau.food.feature.login.business

interface LoginRouterInterface {
	fun navigateBack()
	fun goToLoginTeaser()
	fun presentGetToKnow(isFromLogin: Boolean)
	fun presentUserUpgradeScreen(shareToken: String?)
	fun presentTutorialLogoScreen()
	fun presentLoginScreen(shareToken: String?)
	fun presentHouseholdCreationScreen(isFromLogin: Boolean)
	fun presentConsentChangeScreen(shareToken: String?)
	fun presentHouseholdInfoScreen()
	fun presentShoppingListScreen(shareToken: String?)
}
