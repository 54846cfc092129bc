/*
 * Closed set of outcomes handed to LoginTeaserMediator's callback: login, continue or cancel.
 */
package com.briratia.hau.food.feature.loginteaser.business

sealed class LoginTeaserAction {
    object GoToLogin : LoginTeaserAction()
    object Continue : LoginTeaserAction()
    object Cancel : LoginTeaserAction()
}
