/*
 * Runs the login flow as a finite state machine built with the Tinder StateMachine library.
 * Callers send LoginEvents through transition, and each state reacts only to the events declared
 * for it. Every valid move is logged and passed to the registered transition handlers. The machine
 * is built lazily on first use of state or transition, so initialState must be set before then.
 */
package com.briratia.hau.food.feature.login.business.login.statemachine

import com.briratia.hau.food.core.extensions.getName
import com.briratia.hau.food.core.log.Log
import com.tinder.StateMachine

class LoginStateMachine {

    val state
        get() = stateMachine.state

    /**
     * Handlers called on each valid transition; addConsumer keeps at most one entry per concrete
     * class.
     */
    internal val consumers: MutableSet<OnLoginStateTransitionHandler> = mutableSetOf()

    /**
     * Read only once, when the lazy machine is built; changing it after the first state read or
     * transition has no effect.
     */
    internal var initialState: LoginState = LoginState.Initial

    private val stateMachine
        by lazy {
            createLoginStateMachine()
        }

    private inline fun createLoginStateMachine(): StateMachine<LoginState, LoginEvent, Any> {
        return StateMachine.create {

            initialState(initialState)

            // Initial is left by reporting whether a session already exists: OnAlreadyLoggedIn
            // goes to LoggedIn and OnNotLoggedIn goes to LoggedOut.
            state<LoginState.Initial> {
                on<LoginEvent.OnNotLoggedIn> {
                    transitionTo(LoginState.LoggedOut)
                }

                on<LoginEvent.OnAlreadyLoggedIn> {
                    transitionTo(LoginState.LoggedIn)
                }
            }

            state<LoginState.LoggedOut> {
                on<LoginEvent.OnLoginCancelled> {
                    transitionTo(LoginState.Initial)
                }

                on<LoginEvent.OnDoLogin> { event ->
                    transitionTo(LoginState.LoggingIn(loginRequest = event.loginRequest))
                }
            }

            // A failure here goes through LoggingOut, while a cancel or interruption goes straight
            // to LoggedOut.
            state<LoginState.LoggingIn> {
                on<LoginEvent.OnLoginFail> {
                    transitionTo(LoginState.LoggingOut)
                }

                on<LoginEvent.OnLoginCancelled> {
                    transitionTo(LoginState.LoggedOut)
                }

                on<LoginEvent.OnLoginSuccess> { event ->
                    transitionTo(
                        LoginState.Authenticating(
                            token = event.token,
                            loginRequest = event.loginRequest
                        )
                    )
                }

                on<LoginEvent.OnLoginInterrupted> {
                    transitionTo(LoginState.LoggedOut)
                }
            }

            // A retry re-enters Authenticating with the event's new token but keeps this state's
            // loginRequest. It counts as a valid transition, so consumers see Authenticating to
            // Authenticating.
            state<LoginState.Authenticating> {

                on<LoginEvent.OnAuthenticationSuccess> {
                    transitionTo(LoginState.Setup)
                }

                on<LoginEvent.OnRetryAuthentication> { event ->
                    transitionTo(
                        LoginState.Authenticating(
                            token = event.token,
                            loginRequest = this.loginRequest
                        )
                    )
                }

                on<LoginEvent.OnLoginFail> {
                    transitionTo(LoginState.LoggingOut)
                }

                on<LoginEvent.OnLoginInterrupted> {
                    transitionTo(LoginState.LoggedOut)
                }
            }

            state<LoginState.Setup> {
                on<LoginEvent.OnSetupFail> {
                    transitionTo(LoginState.LoggingOut)
                }
                on<LoginEvent.OnSetupSuccess> {
                    transitionTo(LoginState.LoggedIn)
                }
                on<LoginEvent.OnLoginInterrupted> {
                    transitionTo(LoginState.LoggedOut)
                }
            }

            // An explicit logout passes through LoggingOut, but an anonymous user's logout jumps
            // straight to LoggedOut.
            state<LoginState.LoggedIn> {
                on<LoginEvent.OnDoLogout> {
                    transitionTo(LoginState.LoggingOut)
                }
                on<LoginEvent.OnAnonymousUserLoggedOut> {
                    transitionTo(LoginState.LoggedOut)
                }
            }

            state<LoginState.LoggingOut> {
                on<LoginEvent.OnLogoutComplete> {
                    transitionTo(LoginState.LoggedOut)
                }
                on<LoginEvent.OnLogoutInterrupted> {
                    transitionTo(LoginState.LoggedOut)
                }
            }

            // Called for every transition attempt. An event not declared for the current state
            // leaves the state unchanged and is only logged as an error, and consumers are not
            // told.
            onTransition { transition ->
                if (transition is StateMachine.Transition.Valid) {
                    val fromState = transition.fromState.getName()
                    val toState = transition.toState.getName()
                    val event = transition.event.getName()
                    Log.i("Transition from $fromState to $toState - Event: $event")
                    consumers.forEach { consumer ->
                        consumer.onStateTransition(
                            transition.fromState,
                            transition.toState,
                            transition.event
                        )
                    }
                } else {
                    Log.e(
                        "Invalid state transition attempt from ${transition.fromState.getName()} with event ${
                            transition.event.getName()
                        }"
                    )
                }
            }
        }
    }

    /**
     * Drops any handler with the same runtime class before adding. Registering a second instance
     * of one handler class therefore replaces the first instead of adding a duplicate.
     */
    fun addConsumer(consumer: OnLoginStateTransitionHandler) {
        // filter builds a separate list first, so the set is not changed while it is being
        // iterated.
        consumers.filter { loginStateTransitionHandler ->
            loginStateTransitionHandler.javaClass == consumer.javaClass
        }.let {
            consumers.removeAll(it)
        }
        consumers.add(consumer)
    }

    /**
     * Removes by equality, so an instance already replaced through addConsumer is simply not
     * found.
     */
    fun removeConsumer(consumer: OnLoginStateTransitionHandler) {
        consumers.remove(consumer)
    }

    /**
     * The first call also builds the machine. An event that is invalid in the current state is
     * ignored apart from the error log.
     */
    fun transition(event: LoginEvent) {
        stateMachine.transition(event)
        stateMachine.state
    }

}
