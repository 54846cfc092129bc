/*
 * Holds the flags for the account upgrade screen: whether to show a progress spinner, whether the
 * login buttons are enabled, and which error message, if any, to show. Each named factory builds
 * one fixed set of flags, and UpgradeUserViewModel picks one of them for each upgrade state it
 * receives.
 */
package com.briratia.hau.food.feature.login.business.upgrade

data class UpgradeUserUIState(
    val showProgressIndicator: Boolean,
    val enableLoginButtons: Boolean,
    val showLoginError: Boolean,
    val showAccountAlreadyExists: Boolean,
) {

    companion object {

        /**
         * Starting state with the buttons enabled and nothing else shown; it is also restored when
         * the user picks a different account.
         */
        fun initial() = UpgradeUserUIState(
            showProgressIndicator = false,
            enableLoginButtons = true,
            showLoginError = false,
            showAccountAlreadyExists = false,
        )

        fun loggedIn() = UpgradeUserUIState(
            showProgressIndicator = false,
            enableLoginButtons = false,
            showLoginError = false,
            showAccountAlreadyExists = false,
        )

        /**
         * acceptInvitation, loginInProgress and upgradingUser have the same flags, so as data
         * class values they compare equal.
         */
        fun acceptInvitation() = UpgradeUserUIState(
            showProgressIndicator = true,
            enableLoginButtons = false,
            showLoginError = false,
            showAccountAlreadyExists = false,
        )

        fun loginInProgress() = UpgradeUserUIState(
            showProgressIndicator = true,
            enableLoginButtons = false,
            showLoginError = false,
            showAccountAlreadyExists = false,
        )

        fun upgradingUser() = UpgradeUserUIState(
            showProgressIndicator = true,
            enableLoginButtons = false,
            showLoginError = false,
            showAccountAlreadyExists = false,
        )

        fun upgraded() = UpgradeUserUIState(
            showProgressIndicator = false,
            enableLoginButtons = false,
            showLoginError = false,
            showAccountAlreadyExists = false,
        )

        /**
         * Both error states enable the buttons again so the user can retry, and each sets only its
         * own message flag, so one message shows at a time.
         */
        fun onLoginError() = UpgradeUserUIState(
            showProgressIndicator = false,
            enableLoginButtons = true,
            showLoginError = true,
            showAccountAlreadyExists = false,
        )

        fun onUserAlreadyExists() = UpgradeUserUIState(
            showProgressIndicator = false,
            enableLoginButtons = true,
            showLoginError = false,
            showAccountAlreadyExists = true,
        )
    }
}
