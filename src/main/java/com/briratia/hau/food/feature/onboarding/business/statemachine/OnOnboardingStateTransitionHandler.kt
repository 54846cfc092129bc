/*
 * Callback receiving the source state, target state and triggering event.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

fun interface OnOnboardingStateTransitionHandler {
    fun onStateTransition(fromState: OnboardingState, toState: OnboardingState, event: OnboardingEvent)
}
