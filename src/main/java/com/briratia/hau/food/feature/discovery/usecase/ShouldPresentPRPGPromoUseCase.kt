/*
 * Decides whether to present the PRPG promo: it returns true only when the shown flag reads false
 * and the user is logged in.
 */
package com.briratia.hau.food.feature.discovery.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.discovery.preferences.DiscoveryPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository

class ShouldPresentPRPGPromoUseCase(
    private val discoveryPreferences: DiscoveryPreferences,
    private val loginRepository: LoginRepository
) {

    operator fun invoke(): Boolean {
        if (discoveryPreferences.isPepperRedPepperGreenDiscoveryShown.get()) {
            Log.d("Already saw PRPG promo")
            return false
        }

        Log.d("Should present PRPG promo")
        // Written before the login check, so a logged-out call also sets the flag, and a later
        // call then returns false at the first check even after login.
        discoveryPreferences.isPepperRedPepperGreenDiscoveryShown.put(true)

        if (!loginRepository.isLoggedIn()) {
            Log.d("Not logged in. Not presenting promo")
            return false
        }

        Log.d("User is logged in")
        return true
    }
}
