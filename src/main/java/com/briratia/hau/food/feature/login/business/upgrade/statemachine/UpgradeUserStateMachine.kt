/*
 * Runs the user-upgrade flow as a Tinder StateMachine driven by events passed to transition. The
 * main path is Initial, LoginInProgress, Upgrading, then AcceptingInvitation, LoggedIn and
 * Upgraded. Upgrading may detour through VerifyingEmail and come back. Cancelled and Reset return
 * to Initial from every state except Initial, and Upgraded accepts only Reset. Each valid
 * transition is logged and passed to the registered consumers, while an invalid one is only logged
 * as an error.
 */
package com.briratia.hau.food.feature.login.business.upgrade.statemachine

import com.briratia.hau.food.core.extensions.getName
import com.briratia.hau.food.core.log.Log
import com.tinder.StateMachine

class UpgradeUserStateMachine {
   /**
    * addConsumer keeps at most one entry per concrete handler class in this set.
    */
   internal val consumers = mutableSetOf<OnUpgradeUserStateTransitionHandler>()

   /**
    * Set before the machine runs, so it holds the latest event even when that event caused an
    * invalid transition.
    */
   var lastEvent: UpgradeUserEvent? = null
      private set

   /**
    * The machine is built on the first transition call. onTransition reads the consumers when each
    * transition happens, so handlers added later are still notified.
    */
   private val stateMachine by lazy { StateMachine.create<UpgradeUserState, UpgradeUserEvent, Any> {
      initialState(UpgradeUserState.Initial())
      state<UpgradeUserState.Initial> {
         on<UpgradeUserEvent.Login> {
            transitionTo(UpgradeUserState.LoginInProgress)
         }
      }
      state<UpgradeUserState.LoginInProgress> {
         on<UpgradeUserEvent.Success> {
            transitionTo(UpgradeUserState.Upgrading)
         }
         on<UpgradeUserEvent.Failure> {
            // A failed login keeps its error in the new Initial state, whereas Cancelled and Reset
            // start a fresh Initial with no error.
            transitionTo(UpgradeUserState.Initial(loginError = it.error))
         }
         on<UpgradeUserEvent.Cancelled> {
            transitionTo(UpgradeUserState.Initial())
         }
         on<UpgradeUserEvent.Reset> {
            transitionTo(UpgradeUserState.Initial())
         }
      }
      state<UpgradeUserState.Upgrading> {
         on<UpgradeUserEvent.EmailNotVerified> {
            // The detour ends when Success in VerifyingEmail moves back to Upgrading.
            transitionTo(UpgradeUserState.VerifyingEmail(it.email))
         }
         on<UpgradeUserEvent.Success> {
            // The same Success event means a different step in each state; here it moves past
            // Upgrading.
            transitionTo(UpgradeUserState.AcceptingInvitation)
         }
         on<UpgradeUserEvent.Failure> {
            transitionTo(UpgradeUserState.Initial(loginError = it.error))
         }
         on<UpgradeUserEvent.Cancelled> {
            transitionTo(UpgradeUserState.Initial())
         }
         on<UpgradeUserEvent.Reset> {
            transitionTo(UpgradeUserState.Initial())
         }
      }
      state<UpgradeUserState.VerifyingEmail> {
         on<UpgradeUserEvent.Success> {
            transitionTo(UpgradeUserState.Upgrading)
         }
         on<UpgradeUserEvent.Failure> {
            transitionTo(UpgradeUserState.Initial(loginError = it.error))
         }
         on<UpgradeUserEvent.Cancelled> {
            transitionTo(UpgradeUserState.Initial())
         }
         on<UpgradeUserEvent.Reset> {
            transitionTo(UpgradeUserState.Initial())
         }
      }
      state<UpgradeUserState.AcceptingInvitation> {
         on<UpgradeUserEvent.Success> {
            transitionTo(UpgradeUserState.LoggedIn)
         }
         on<UpgradeUserEvent.Failure> {
            // Failure in this state still moves to LoggedIn, just as Success does.
            transitionTo(UpgradeUserState.LoggedIn)
         }
         on<UpgradeUserEvent.Cancelled> {
            transitionTo(UpgradeUserState.Initial())
         }
         on<UpgradeUserEvent.Reset> {
            transitionTo(UpgradeUserState.Initial())
         }
      }
      state<UpgradeUserState.LoggedIn> {
         on<UpgradeUserEvent.Success> {
            transitionTo(
               UpgradeUserState.Upgraded(
                  adType = it.data.adType,
                  subscriptionType = it.data.subscriptionType
               )
            )
         }
         on<UpgradeUserEvent.Failure> {
            // A Failure here still ends in Upgraded, but with both adType and subscriptionType
            // null.
            transitionTo(
               UpgradeUserState.Upgraded(adType = null, subscriptionType = null)
            )
         }
         on<UpgradeUserEvent.Cancelled> {
            transitionTo(UpgradeUserState.Initial())
         }
         on<UpgradeUserEvent.Reset> {
            transitionTo(UpgradeUserState.Initial())
         }
      }
      state<UpgradeUserState.Upgraded> {
         // Any event other than Reset here becomes an Invalid transition and is only logged.
         on<UpgradeUserEvent.Reset> {
            transitionTo(UpgradeUserState.Initial())
         }
      }

      onTransition {
         val validTransition = it as? StateMachine.Transition.Valid
         val invalidTransition = it as? StateMachine.Transition.Invalid
         if (validTransition != null) {
            val oldStateName = validTransition.fromState.getName()
            val newStateName = validTransition.toState.getName()
            val eventName = validTransition.event.getName()

            Log.i("Transition from $oldStateName to $newStateName - Event: $eventName")
            // Consumers run after the log line, in the set's insertion order.
            consumers.forEach {
               it.onStateTransition(validTransition.fromState, validTransition.toState, validTransition.event)
            }
         } else if (invalidTransition != null) {
            val stateName = invalidTransition.fromState.getName()
            val eventName = invalidTransition.event.getName()
            Log.e("Invalid state transition attempt from $stateName with event $eventName")
         }
      }
   } }

   fun addConsumer(consumer: OnUpgradeUserStateTransitionHandler) {
      // filter copies the matches, so removing from consumers here does not disturb the iteration.
      // For example, adding a second instance of one handler class replaces the first.
      consumers.filter { it.javaClass == consumer.javaClass }.forEach {
         consumers.remove(it)
      }
      consumers.add(consumer)
   }

   fun transition(event: UpgradeUserEvent) {
      lastEvent = event
      stateMachine.transition(event)
   }
}
