/*
 * Wraps a Tinder state machine for camera onboarding whose graph is built from this instance, so
 * the graph's handlers can read initialState and call resetStateMachine. Events go through
 * transition, which posts them to the main dispatcher via the given scope. Handlers registered
 * with addConsumer are kept at most one per concrete class.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.tinder.StateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameraOnboardingStateMachine(
    private val scope: CoroutineScope,
    internal val developmentSettings: DevelopmentSettings
) : OnboardingStateMachineInterface {
    internal val consumers: MutableSet<OnOnboardingStateTransitionHandler> = mutableSetOf()

    internal var initialState: OnboardingState = OnboardingState.Unboxing
    internal var needsToken: Boolean = true

    /**
     * Built on first access rather than in the constructor, because the graph receives this
     * instance and must see it fully constructed.
     */
    private val stateMachine: StateMachine<OnboardingState, OnboardingEvent, Any> by lazy {
        StateMachine.create(CameraOnboardingGraph(this))
    }

    /**
     * Only the token flag is reset here; the state itself changes when the caller transitions to
     * initialState.
     */
    internal fun resetStateMachine() {
        needsToken = true
    }

    fun addConsumer(consumer: OnOnboardingStateTransitionHandler) {
        // Matches by runtime class, not equality, so adding a second handler of the same class
        // replaces the first one.
        val duplicate = consumers.filter { it::class.java == consumer::class.java }
        consumers.removeAll(duplicate)
        consumers.add(consumer)
    }

    val state: OnboardingState
        get() = stateMachine.state

    fun isExistingConsumer(consumer: OnOnboardingStateTransitionHandler) =
        this.consumers.any { it::class.java == consumer::class.java }

    fun removeConsumer(consumer: OnOnboardingStateTransitionHandler) {
        // Removal uses the set's equality, so another instance of the same class is removed only
        // if it equals the stored one.
        consumers.remove(consumer)
    }

    override fun transition(event: OnboardingEvent) {
        // The change is asynchronous, so reading state right after this call may still return the
        // previous state.
        scope.launch(Dispatchers.Main) {
            stateMachine.transition(event)
        }
    }
}
