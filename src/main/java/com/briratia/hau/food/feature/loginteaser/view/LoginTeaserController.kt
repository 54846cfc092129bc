/*
 * Opens or reuses the login teaser's Koin scope, lets the caller present the teaser, and routes
 * the action the teaser reports back to the caller's handler.
 */
package com.briratia.hau.food.feature.loginteaser.view

import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserMediator
import org.koin.core.Koin
import org.koin.core.qualifier.StringQualifier

class LoginTeaserController(private val koin: Koin) {

    fun presentTeaser(presenter: () -> (LoginTeaserAction) -> Unit) {
        val scope = koin.getOrCreateScope("LOGIN_TEASER_SCOPE", StringQualifier("LOGIN_TEASER_SCOPE"))
        // presenter runs before the mediator callback is set, and the handler it returns is called
        // only after the scope has been closed.
        val callback = presenter()
        // The scope is closed once the teaser reports an action
        scope.get<LoginTeaserMediator>().actionCallback = {
            scope.close()
            callback(it)
        }
    }
}
