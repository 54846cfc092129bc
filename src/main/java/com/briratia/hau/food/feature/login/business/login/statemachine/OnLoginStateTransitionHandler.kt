/*
 * Single-method callback receiving the old and new LoginState and the triggering LoginEvent; as a
 * fun interface, a lambda can implement it.
 */
package com.briratia.hau.food.feature.login.business.login.statemachine

fun interface OnLoginStateTransitionHandler {
    fun onStateTransition(from: LoginState, to: LoginState, event: LoginEvent)
}
