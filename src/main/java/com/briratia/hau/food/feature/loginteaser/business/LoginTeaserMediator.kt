/*
 * Holds one replaceable callback for teaser actions; until one is assigned, the default lambda
 * ignores each action it receives.
 */
package com.briratia.hau.food.feature.loginteaser.business

class LoginTeaserMediator {
    var actionCallback: (LoginTeaserAction) -> Unit = { }
}
