/*
 * Declares the single call through which an OnboardingEvent drives a state change.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

interface OnboardingStateMachineInterface {
    fun transition(event: OnboardingEvent)
}
