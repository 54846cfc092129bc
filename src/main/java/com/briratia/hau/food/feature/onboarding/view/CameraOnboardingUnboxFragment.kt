/*
 * Opening step of camera onboarding. It registers the main and onboarding NavControllers with the
 * shared navViewModel and copies the household id and storage flag from its arguments. It then
 * hides the action bar, drawer and bottom navigation. An instructional video is built on every
 * resume, and a placeholder animation is swapped for it once playback starts. The footer button
 * reports video statistics to navViewModel and then asks the fragment's own view model to advance.
 * A banner whose visibility comes from that view model's LiveData opens a web page in a custom
 * tab.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.openPageAsCustomTab
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingUnboxViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingUnboxBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class CameraOnboardingUnboxFragment : CameraOnboardingBaseFragment() {

    private var _binding: FragmentCameraOnboardingUnboxBinding? = null
    private val binding
        get() = _binding!!
    /**
     * Koin view model tied to this fragment, separate from navViewModel, which drives the overall
     * flow.
     */
    private val viewModel: CameraOnboardingUnboxViewModel by viewModel()
    override val title: String = "Camera Onboarding - Unbox"
    /**
     * Overriding this flag opts the screen into the base class's video player support.
     */
    override val hasVideoPlayer: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraOnboardingUnboxBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.Standard(requireContext())
        navViewModel.setMainNavController(navController)
        // This fragment's own host controller becomes the onboarding controller, while the
        // inherited navController becomes the main one.
        navViewModel.setOnboardingNavController(findNavController())
        // When the argument is missing, householdId keeps its previous value. A malformed string
        // makes UUID.fromString throw IllegalArgumentException.
        val householdId = arguments?.getString("household_id")
        if (householdId != null) {
            navViewModel.householdId = UUID.fromString(householdId)
        }
        arguments?.let {
            // getBoolean yields false when the key is absent. With no arguments bundle at all, the
            // flag is not assigned.
            val startSelectingLayouts: Boolean = it.getBoolean("go_to_storage_after_setup")
            navViewModel.goToStorageAfterSetup = startSelectingLayouts
        }

        getMainActivity()?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    /**
     * Building the player in onResume means it is set up again each time the fragment returns to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        setupVideo()
    }

    private fun setupVideo() {
        initPlayer()
        binding.run {
            videoView.player = player
            // Both views get the same height, so swapping the animation for the video does not
            // shift the layout.
            val height = heightBasedOnAspectRatio()
            animationView.layoutParams.height = height
            videoView.layoutParams.height = height
        }
        setupMedia(CameraVideos.getUri("737864611.m3u8?s=f387ebb9b3b21dfeed090a2e5c5ab54cdd4bcc2b"))
    }

    /**
     * Uses _binding rather than binding because a playback callback can arrive after
     * onDestroyView, where binding would throw.
     */
    override fun onVideoIsPlaying() {
        _binding?.run {
            animationView.visibility = View.GONE
            videoView.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpTextContent()

        binding.run {
            header.closeButton.setOnClickListener {
                showCancelDialog()
            }
            footer.footerButton.setOnClickListener {
                // The statistics go to navViewModel before the local view model advances, so they
                // are recorded before the next screen is shown.
                navViewModel.onNext(getExposureTime(), loopCount)
                viewModel.goToNextScreen()
            }
            setupBottomGuidelines(view, body, footer.footer)
        }

        navViewModel.bindUI()
        viewModel.run {
            // Observing with viewLifecycleOwner stops updates when the view is destroyed, which
            // matches the binding's lifetime.
            bindUI().observe(viewLifecycleOwner) {
                binding.run {
                    val showLearnMoreBanner = it.showLearnMoreBanner
                    learnMoreCard.bannerRootContainer.visible(showLearnMoreBanner)
                    // The click listener is attached only while the banner is shown; hiding it
                    // later leaves the listener in place.
                    if (showLearnMoreBanner) {
                        learnMoreCard.bannerRootContainer.setOnClickListener {
                            openPageAsCustomTab("https://www.iamhngry.com")
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setUpTextContent() {
        binding.bodyContent.run {
            description.text = getString(R.string.camera_onboarding_unbox_body)
        }
    }

    companion object
}
