/*
 * Shows a tutorial screen that cycles four benefit strings through one text view and offers a
 * button that asks the view model to show consent. Once the view is created, an animator set fades
 * the text in and later out. When the set ends, a listener moves to the next benefit, swaps the
 * text and restarts the set, so the loop runs until the view is destroyed. onDestroyView stops
 * this loop before the binding is cleared.
 */
package com.briratia.hau.food.feature.tutorial.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.feature.tutorial.business.NewTutorialViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentTutorialBenefitsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment displaying the tutorial benefits, cycling through them with a fade animation.
 */
class TutorialBenefitsFragment : BaseFragment() {

    override val title: String
        get() = "Tutorial Benefits"

    override val isShoppingListShareLinkDetectionEnabled: Boolean
        get() = false

    override val isShowPendingPurchaseDialogEnabled: Boolean
        get() = false

    private var _binding: FragmentTutorialBenefitsBinding? = null
    /**
     * Usable only between onCreateView and onDestroyView; outside that window the non-null
     * assertion throws.
     */
    private val binding get() = _binding!!

    private val tutorialViewModel: NewTutorialViewModel by viewModel()

    private val fadeIn: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.tutorialBenefitsText, "alpha", 0f, 1f).apply {
            duration = 500
        }
    }

    private val fadeOut by lazy {
        ObjectAnimator.ofFloat(binding.tutorialBenefitsText, "alpha", 1f, 0f).apply {
            duration = 500
            startDelay = 2500
        }
    }

    /**
     * Both animators start together: the text fades in over the first 500 ms, stays visible, then
     * fades out from 2500 ms to 3000 ms, so each run lasts 3 s.
     */
    protected val benefitAnimationSet by lazy {
        AnimatorSet().apply {
            playTogether(fadeIn, fadeOut)
        }
    }

    val benefits = arrayListOf(
        R.string.intro_benefit_1,
        R.string.intro_benefit_2,
        R.string.intro_benefit_3,
        R.string.intro_benefit_4
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentTutorialBenefitsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Gives the view model's router this fragment's controller before the next button can be
        // tapped.
        tutorialViewModel.router.setNavController(navController)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before cancel, because cancelling also ends the set and would
        // otherwise trigger onAnimationEnd, which restarts the loop.
        benefitAnimationSet.removeAllListeners()
        benefitAnimationSet.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNextButton()
        setupBenefitAnimation()
    }

    private fun setupBenefitAnimation() {
        // Captured and updated by the listener below; with four benefits it runs 0, 1, 2, 3, 0 and
        // so on.
        var currentBenefitIndex = 0

        _binding?.tutorialBenefitsText?.setText(getString(benefits[currentBenefitIndex]))

        benefitAnimationSet.setTarget(binding.tutorialBenefitsText)
        benefitAnimationSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // No action necessary
            }

            override fun onAnimationEnd(animation: Animator) {
                // Wraps past the last entry, for example (3 + 1) % 4 = 0.
                currentBenefitIndex = (currentBenefitIndex + 1) % benefits.size

                _binding?.tutorialBenefitsText?.setText(getString(benefits[currentBenefitIndex]))

                // Restarts the whole set, delayed fade-out included, so every benefit gets the
                // same 3 s cycle.
                animation.start()
            }

            override fun onAnimationCancel(animation: Animator) {
                // No action necessary
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No action necessary
            }
        })

        benefitAnimationSet.start()
    }

    private fun setupNextButton() {
        binding.tutorialBenefitsNext.setOnClickListener {
            tutorialViewModel.showConsent()
        }
    }
}
