/*
 * On each call, returns the login teaser handler that the view model's presentLoginTeaser
 * provides.
 */
package com.briratia.hau.food.application.main.business

import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction

class LoginTeaserProvider(private val model: MainViewModel) : () -> (LoginTeaserAction) -> Unit {
    override fun invoke(): (LoginTeaserAction) -> Unit {
        return model.presentLoginTeaser()
    }
}
