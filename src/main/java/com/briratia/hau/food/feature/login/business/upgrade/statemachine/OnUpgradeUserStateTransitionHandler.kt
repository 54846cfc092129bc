/*
 * Callback receiving one upgrade state change: the source state, the target state and the event
 * that caused it.
 */
package com.briratia.hau.food.feature.login.business.upgrade.statemachine

interface OnUpgradeUserStateTransitionHandler {
    fun onStateTransition(source: UpgradeUserState, target: UpgradeUserState, event: UpgradeUserEvent)
}
