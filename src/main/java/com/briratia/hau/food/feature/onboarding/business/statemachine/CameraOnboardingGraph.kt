package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.tinder.StateMachine

/**
 * An instance is the graph definition itself, so it can be passed wherever the state machine
 * builder expects a graph lambda.
 */
internal class CameraOnboardingGraph(private val machine: CameraOnboardingStateMachine) :
    (StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<OnboardingState, OnboardingEvent, Any>) {
        with(builder) {
            // The same initialState is the target on cancel, so start and reset always land in one
            // state.
            initialState(machine.initialState)

            state<OnboardingState.Unboxing> {
                unboxingState(machine)
            }

            state<OnboardingState.PowerOn> {
                powerOnState(machine)
            }

            state<OnboardingState.NotOnboarded> {
                notOnboardedState(machine)
            }

            state<OnboardingState.FetchingOnboardingToken> {
                fetchingOnboardingTokenState(machine)
            }

            state<OnboardingState.CheckingPermissions> {
               checkingPermissionsState(machine)
            }

            state<OnboardingState.FakeCameraOnboarding> {
                fakeCameraOnboardingState(machine)
            }

            state<OnboardingState.SearchingForCameras> {
                searchingForCamerasState(machine)
            }

            state<OnboardingState.CameraSelection> {
                cameraSelectionState(machine)
            }

            // Connecting is wired here, not through a helper like its neighbours; success handling
            // goes to connectingOnConnectedHandler.
            state<OnboardingState.Connecting> {
                on<OnboardingEvent.OnConnected> {
                    connectingOnConnectedHandler(it)
                }
                on<OnboardingEvent.OnConnectionFailed> {
                    // A failed connection returns to NotOnboarded, not to a failure state, so the
                    // user restarts from the beginning.
                    transitionTo(OnboardingState.NotOnboarded)
                }
                on<OnboardingEvent.OnCancelOnboarding> {
                    // The reset runs while the transition is being computed, before it is applied
                    // and before the onTransition listener fires.
                    machine.resetStateMachine()
                    transitionTo(machine.initialState)
                }
            }

            state<OnboardingState.FetchingNetworks> {
                fetchingNetworksState(machine)
            }

            state<OnboardingState.NetworkSelection> {
                networkSelectionState(machine)
            }

            state<OnboardingState.JoinOtherNetwork> {
                joinOtherNetworkState(machine)
            }

            state<OnboardingState.FetchingNetworksFailed> {
                fetchingNetworksFailedState(machine)
            }

            state<OnboardingState.SendingCredentials> {
                sendingCredentialsState(machine)
            }

            state<OnboardingState.AwaitingOnboarding> {
                awaitingOnboardingState(machine)
            }

            state<OnboardingState.NoInternetConnection> {
                noInternetConnectionState(machine)
            }

            state<OnboardingState.OnboardingFailed> {
                onboardingFailedState(machine)
            }

            state<OnboardingState.OnboardingCompleted> {
                onboardingCompletedState(machine)
            }

            // One listener for the whole graph; the library reports every transition to it,
            // including events no state handles.
            onTransition(stateTransitionHandler(machine))
        }
    }
}
