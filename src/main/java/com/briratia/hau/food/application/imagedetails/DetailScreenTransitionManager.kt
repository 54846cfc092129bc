/*
 * Switches the details layout between collapsed and fullscreen by animating ConstraintSet changes.
 * initialize must run before any other call: it builds the transition sets and the button
 * crossfade animators, attaches listeners, and may start directly in fullscreen. Going fullscreen
 * first snapshots the current layout into collapsed and then applies a modified copy; collapsing
 * reapplies that snapshot. When the bounds change ends, the completion callback receives the new
 * state.
 */
package com.briratia.hau.food.application.imagedetails

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.briratia.hau.hngry.R

/**
 * The transition manager for [DetailScreenState]
 */
class DetailScreenTransitionManager(
    private val context: Context,
    private val binding: DetailFragmentBindingAbstractor
) {

    /**
     * Snapshot of the details layout taken just before each switch to fullscreen and reapplied to
     * collapse.
     */
    private val collapsed = ConstraintSet()
    /**
     * Set to the target as soon as a transition begins, not when it ends; the transition listener
     * reads it.
     */
    var currentState = DetailScreenState.Collapsed
        private set

    private lateinit var transitionToFullscreen: TransitionSet
    private lateinit var transitionToCollapsed: TransitionSet
    private lateinit var crossfadeToFullScreen: ValueAnimator
    private lateinit var crossfadeToCollapsed: ValueAnimator
    var transitionCompletedListener: ((DetailScreenState) -> Unit)? = null


    /**
     * Both animators run from 0 to 1 over 300 ms; the collapse one inverts the fraction, so at
     * fraction 0.25 the button crossfade is 0.75.
     */
    private fun createCrossFadeTransition() {
        crossfadeToFullScreen = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener {
                binding.toggleFullscreenButton?.setCrossfade(animatedFraction)
            }
        }

        crossfadeToCollapsed = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener {
                binding.toggleFullscreenButton?.setCrossfade(1 - animatedFraction)
            }
        }
    }

    private fun createTransitionListener() = object : AbstractTransitionListener() {
        override fun onTransitionEnd(transition: Transition) {
            // currentState already holds the target here, so the callback gets the state just
            // reached.
            transitionCompletedListener?.invoke(currentState)

            if (currentState == DetailScreenState.Collapsed) {
                // Going fullscreen hid the bottom content up front, so it is shown again only
                // after collapsing.
                binding.bottomContent?.visibility = View.VISIBLE
            }
        }

        override fun onTransitionStart(transition: Transition) {
            // Picks the crossfade direction from the target that transitionToState set before
            // starting the transition.
            if (currentState == DetailScreenState.Fullscreen) {
                crossfadeToFullScreen.start()
            } else {
                crossfadeToCollapsed.start()
            }
        }
    }

    /**
     * Copies collapsed, so it depends on collapsed being filled first.
     */
    private fun getFullscreenConstraints(): ConstraintSet {
        val fullscreenConstraints = ConstraintSet().apply {
            clone(collapsed)
            // adjust bottom of photo
            binding.photo?.let {
                val id = it.id
                clear(id, ConstraintSet.BOTTOM)
                connect(id, ConstraintSet.BOTTOM, R.id.guidelineBottom, ConstraintSet.TOP)
                // Pinning the photo's bottom to the guideline with match-constraint height
                // stretches it down to the guideline.
                constrainHeight(id, ConstraintSet.MATCH_CONSTRAINT)
            }
            // show the edit image button
            binding.editImageButton?.let { setVisibility(it.id, ConstraintSet.VISIBLE) }
            // hide the content below the image by placing it below the screen
            binding.firstContent?.let {
                val id = it.id
                clear(id, ConstraintSet.TOP)
                clear(id, ConstraintSet.BOTTOM)
                // Placing the top below the guideline pushes the content off screen.
                connect(id, ConstraintSet.TOP, R.id.guidelineBottom, ConstraintSet.BOTTOM)
            }
        }
        return fullscreenConstraints
    }

    /**
     * A fullscreen start skips the animation: the layout is snapshotted, the fullscreen
     * constraints are applied directly and the button is set to its end crossfade.
     */
    private fun setUpInitialState(initialState: DetailScreenState) {
        if (initialState == DetailScreenState.Fullscreen) {
            binding.photo?.scaleType = ImageView.ScaleType.FIT_CENTER
            binding.bottomContent?.visibility = View.INVISIBLE // Keep the space but make it invisible
            collapsed.clone(binding.details)
            getFullscreenConstraints().applyTo(binding.details)
            binding.toggleFullscreenButton?.setCrossfade(1f)
            currentState = DetailScreenState.Fullscreen
        }
    }

    fun initialize(
        listener: Transition.TransitionListener,
        initialState: DetailScreenState = DetailScreenState.Collapsed
    ) {
        // The !! throws if inflation yields null.
        val changeBounds = TransitionInflater.from(context).inflateTransition(R.transition.change_bounds)!!
        val fadeIn = TransitionInflater.from(context).inflateTransition(R.transition.fade_in)!!
        val fadeOut = TransitionInflater.from(context).inflateTransition(R.transition.fade_out)!!

        transitionToFullscreen = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            addTransition(changeBounds)
            addTransition(fadeIn)
        }

        transitionToCollapsed = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_TOGETHER
            // changeBounds is shared by both sets, so its listeners fire in either direction.
            addTransition(changeBounds)
            addTransition(fadeOut)
        }

        createCrossFadeTransition()

        // only the edit image button is faded in and out
        binding.editImageButton?.apply {
            fadeIn.addTarget(this)
            fadeOut.addTarget(this)
        }

        // The caller's listener is added before the internal one.
        changeBounds.addListener(listener)
        changeBounds.addListener(createTransitionListener())

        setUpInitialState(initialState)
    }

    /**
     * Looks only at the 300 ms button crossfades, not at the layout transition itself.
     */
    fun isAnimationRunning() = crossfadeToCollapsed.isRunning || crossfadeToFullScreen.isRunning

    fun toggleFullscreen() {
        // Zoom is reset before switching in either direction.
        binding.photo?.resetZoomAnimated()
        if (currentState == DetailScreenState.Collapsed) {
            transitionToState(DetailScreenState.Fullscreen)
        } else {
            transitionToState(DetailScreenState.Collapsed)
        }
    }

    /**
     * Does nothing when details is null.
     */
    fun transitionToState(targetState: DetailScreenState) {
        binding.details?.let {
            if (targetState == DetailScreenState.Fullscreen) {
                binding.bottomContent?.visibility = View.INVISIBLE // Keep the space but make it invisible
                binding.photo?.scaleType = ImageView.ScaleType.FIT_CENTER
                // The delayed transition must start before the constraints change, so it captures
                // the old layout and animates to the new one; the snapshot taken next still
                // records the collapsed layout.
                TransitionManager.beginDelayedTransition(it, transitionToFullscreen)
                collapsed.clone(binding.details)
                getFullscreenConstraints().applyTo(binding.details)
                currentState = DetailScreenState.Fullscreen
            } else {
                TransitionManager.beginDelayedTransition(it, transitionToCollapsed)
                collapsed.applyTo(binding.details)
                // The crop scale type is restored only after the collapsed constraints are
                // applied.
                binding.photo?.scaleType = ImageView.ScaleType.CENTER_CROP
                currentState = DetailScreenState.Collapsed
            }
        }
    }

    private companion object
}
