/*
 * Gives no-op bodies for four of the five transition callbacks, so subclasses override only what
 * they need and still must implement onTransitionStart.
 */
package com.briratia.hau.food.application.imagedetails

import androidx.transition.Transition

/**
 * An adapter to the [Transition.TransitionListener]
 */
abstract class AbstractTransitionListener : Transition.TransitionListener {
    override fun onTransitionCancel(transition: Transition) = Unit

    override fun onTransitionEnd(transition: Transition) = Unit

    override fun onTransitionPause(transition: Transition) = Unit

    override fun onTransitionResume(transition: Transition) = Unit
}
