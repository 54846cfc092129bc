/*
 * Inputs to the upgrade state machine: Reset and Cancelled are payload-free singletons, and the
 * other events carry either an UpgradeUserData or failure details.
 */
package com.briratia.hau.food.feature.login.business.upgrade.statemachine

import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.view.login.LoginError

sealed class UpgradeUserEvent {
    object Reset : UpgradeUserEvent()

    data class Login(val data: UpgradeUserData) : UpgradeUserEvent()

    data class EmailNotVerified(val email: String, val data: UpgradeUserData) : UpgradeUserEvent()

    /**
     * Unlike the other payload events, Failure carries no UpgradeUserData, only the error and the
     * login type that failed.
     */
    data class Failure(val error: LoginError, val loginType: LoginType) : UpgradeUserEvent()

    data class Success(val data: UpgradeUserData) : UpgradeUserEvent()

    object Cancelled : UpgradeUserEvent()
}
