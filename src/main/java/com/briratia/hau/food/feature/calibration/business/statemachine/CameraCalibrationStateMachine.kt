package com.briratia.hau.food.feature.calibration.business.statemachine

import com.tinder.StateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 *  Cameras Calibration State Machine implementation.
 */
class CameraCalibrationStateMachine(private val scope: CoroutineScope) : CalibrationStateMachineInterface {
    /**
     *  Set initial setup flow.
     */
    var initialSetup: Boolean = false
        set(value) {
            field = value
        }

    private val initialState: CalibrationState
        get() = if (initialSetup) CalibrationState.FirstExplanation else CalibrationState.PowerOnExplanation

    /**
     * Built lazily, so the start state comes from initialSetup on the first read of state or the
     * first handled event; later changes to initialSetup do not move the start state.
     */
    private val stateMachine by lazy {
        StateMachine.create<CalibrationState, CalibrationEvent, Any> {
            initialState(initialState)

            state<CalibrationState.PowerOnExplanation> {
                on<CalibrationEvent.OnNext> {
                    transitionTo(CalibrationState.FirstExplanation)
                }
                on<CalibrationEvent.OnCancelCalibration> {
                    // Reads initialSetup each time a cancel is handled, so cancel leads to
                    // FirstExplanation or PowerOnExplanation depending on its value at that
                    // moment.
                    transitionTo(this@CameraCalibrationStateMachine.initialState)
                }
            }
            state<CalibrationState.TakePicture> {
                on<CalibrationEvent.OnNext> {
                    transitionTo(CalibrationState.WaitForPicture)
                }
                on<CalibrationEvent.OnCancelCalibration> {
                    transitionTo(this@CameraCalibrationStateMachine.initialState)
                }
            }
            state<CalibrationState.WaitForPicture> {
                on<CalibrationEvent.OnNoImageError> {
                    transitionTo(CalibrationState.NoImageError)
                }
                on<CalibrationEvent.OnImageNotRectified> {
                    transitionTo(CalibrationState.ImageNotRectified)
                }
                on<CalibrationEvent.OnImageSuccess> {
                    transitionTo(CalibrationState.ImageSuccess)
                }
                on<CalibrationEvent.OnCancelCalibration> {
                    transitionTo(this@CameraCalibrationStateMachine.initialState)
                }
            }

            onTransition { transition ->
                val validTransition = transition as? StateMachine.Transition.Valid ?: return@onTransition
                // Self-transitions, such as cancelling while already in the initial state, notify
                // no consumer.
                if (validTransition.fromState != validTransition.toState) {
                    consumers.forEach { it.onStateTransition(validTransition.toState) }
                }
            }
        }
    }

    /**
     * Get the current state of the machine.
     */
    val state: CalibrationState
        get() = stateMachine.state

    // consumers management
    // ====================
    private val consumers = mutableSetOf<OnCalibrationStateTransitionHandler>()

    /**
     * Adds a consumer, replacing any registered consumer of the same class.
     */
    fun addConsumer(consumer: OnCalibrationStateTransitionHandler) {
        // remove existing consumer of that class type to avoid notifying obsolete instance i.e. replaced by next consumer
        val existingConsumer = consumers.filter { it::class.java == consumer::class.java}
        // At most one consumer per class remains registered.
        consumers.removeAll(existingConsumer)

        consumers.add(consumer)
    }

    /**
     * Check if a consumer of the same class is already added.
     */
    fun isExistingConsumer(consumer: OnCalibrationStateTransitionHandler): Boolean = consumers.any {
        it::class.java == consumer::class.java
    }

    /**
     * Remove previously registered consumer.
     */
    fun removeConsumer(consumer: OnCalibrationStateTransitionHandler) {
        consumers.remove(consumer)
    }

    /**
     * Triggers a transition for given event.
     */
    override fun transition(event: CalibrationEvent) {
        // Runs asynchronously on Main, so state read right after this call may not yet reflect the
        // event; consumers are notified on Main.
        scope.launch(Dispatchers.Main) {
            stateMachine.transition(event)
        }
    }
}
