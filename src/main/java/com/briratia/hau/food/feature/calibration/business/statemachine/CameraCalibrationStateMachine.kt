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
            // A calibration of the other kind (recalibration after the initial setup) starts at its own first step.
            if (field != value) stateMachine = lazy { StateMachine.create(CalibrationStateGraph(this)) }
            field = value
        }

    internal val initialState: CalibrationState
        get() = if (initialSetup) CalibrationState.FirstExplanation else CalibrationState.PowerOnExplanation

    /**
     * Built lazily, so the start state comes from initialSetup on the first read of state or the
     * first handled event; built anew when initialSetup changes.
     */
    private var stateMachine = lazy {
        StateMachine.create(CalibrationStateGraph(this))
    }

    /**
     * Get the current state of the machine.
     */
    val state: CalibrationState
        get() = stateMachine.value.state

    // consumers management
    // ====================
    internal val consumers = mutableSetOf<OnCalibrationStateTransitionHandler>()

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
    fun transition(event: CalibrationEvent) {
        // Runs asynchronously on Main, so state read right after this call may not yet reflect the
        // event; consumers are notified on Main.
        scope.launch(Dispatchers.Main) {
            stateMachine.value.transition(event)
        }
    }
}
