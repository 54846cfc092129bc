/*
 * Builds the camera onboarding transition graph by implementing a function over the Tinder
 * StateMachine GraphBuilder. It sets the start state from the machine's initialState, then
 * registers each OnboardingState subtype. Most states hand their definition builder to a per-state
 * helper built with the same machine. CheckingPermissions and Connecting wire their event handlers
 * here instead. A TransitionLogger built from the machine is attached as the transition listener
 * for the whole graph.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 * Extends the builder function type, so an instance can be invoked like the lambda that a
 * GraphBuilder block expects.
 */
internal class CameraOnboardingGraph(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>) {
        with(builder) {
            // initialState is read from the machine rather than fixed, and the Connecting cancel
            // path below returns to this same value.
            initialState(machine.initialState)

            state<OnboardingState.Unboxing> {
                UnboxingStateConfigurer(machine)(this)
            }

            state<OnboardingState.PowerOn> {
                PowerOnStateDefinition(machine)(this)
            }

            state<OnboardingState.NotOnboarded> {
                NotOnboardedStateDefinition(machine)(this)
            }

            state<OnboardingState.FetchingOnboardingToken> {
                FetchingOnboardingTokenStateDefinition(machine)(this)
            }

            state<OnboardingState.CheckingPermissions> {
                // Each handler is constructed with this state's definition builder and passed as
                // the event handler; only the cancel handler also receives the machine.
                on<OnboardingEvent.OnNext>(CheckingPermissionsOnNext(this))
                on<OnboardingEvent.OnConnected>(CheckingPermissionsOnConnected(this))
                on<OnboardingEvent.OnCancelOnboarding>(CheckingPermissionsOnCancel(machine, this))
            }

            state<OnboardingState.FakeCameraOnboarding> {
                FakeCameraOnboardingDefinition(machine)(this)
            }

            state<OnboardingState.SearchingForCameras> {
                SearchingForCamerasDefinition(machine)(this)
            }

            state<OnboardingState.CameraSelection> {
                CameraSelectionDefinition(machine)(this)
            }

            // Connecting is wired here, not through a helper like its neighbours.
            state<OnboardingState.Connecting> {
                // CheckingPermissions also handles OnConnected, but through its own handler object
                // rather than this fixed target.
                on<OnboardingEvent.OnConnected> {
                    transitionTo(OnboardingState.FetchingNetworks)
                }
                on<OnboardingEvent.OnConnectionFailed> {
                    // A failed connection goes back to NotOnboarded rather than to initialState,
                    // and no reset is called on this path.
                    transitionTo(OnboardingState.NotOnboarded)
                }
                on<OnboardingEvent.OnCancelOnboarding> {
                    // Reset is called first and initialState is read after it, so the target is
                    // whatever initialState holds once the reset has run.
                    machine.resetStateMachine()
                    transitionTo(machine.initialState)
                }
            }

            state<OnboardingState.FetchingNetworks> {
                FetchingNetworksStateConfigurer(machine)(this)
            }

            state<OnboardingState.NetworkSelection> {
                NetworkSelectionState(machine)(this)
            }

            state<OnboardingState.JoinOtherNetwork> {
                JoinOtherNetworkState(machine)(this)
            }

            state<OnboardingState.FetchingNetworksFailed> {
                FetchingNetworksFailedState(machine)(this)
            }

            state<OnboardingState.SendingCredentials> {
                SendingCredentialsState(machine)(this)
            }

            state<OnboardingState.AwaitingOnboarding> {
                AwaitingOnboardingConfig(machine)(this)
            }

            state<OnboardingState.NoInternetConnection> {
                NoInternetConnectionConfig(machine)(this)
            }

            state<OnboardingState.OnboardingFailed> {
                OnboardingFailedConfig(machine)(this)
            }

            state<OnboardingState.OnboardingCompleted> {
                OnboardingCompletedConfig(machine)(this)
            }

            // Registered once on the builder, so it applies to transitions from every state
            // defined above.
            onTransition(TransitionLogger(machine))
        }
    }
}
