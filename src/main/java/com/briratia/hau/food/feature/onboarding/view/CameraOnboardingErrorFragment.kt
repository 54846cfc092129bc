/*
 * Shows the camera onboarding failure screen, taking its text from the onboarding state that
 * navViewModel publishes and adding the error code when there is one. The footer button retries
 * onboarding with the current exposure time. The close button opens a cancel dialog, and its
 * positive answer cancels onboarding through the fragment's own view model, as the back button
 * does. The view binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingErrorViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingErrorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingErrorFragment : CameraOnboardingBaseFragment() {

  private var _binding: FragmentCameraOnboardingErrorBinding? = null
  /**
   * Throws IllegalStateException if read before onCreateView or after onDestroyView.
   */
  private val binding get() = checkNotNull(_binding)

  private val viewModel: CameraOnboardingErrorViewModel by viewModel()
  override val title: String = "Camera Onboarding - Error"

  private fun onOnboardingViewStateChanged(state: CameraOnboardingViewModel.OnboardingViewState) {
    var message = getString(R.string.camera_onboarding_failure_body)
    // With an error whose code is E42, the text becomes the body string, a blank line, then (E42);
    // with no error, only the body string is shown.
    if (state.error != null) {
      message += "\n\n(${state.error.errorCode})"
    }
    binding.body.description.text = message
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Log.d("onCreateView")
    _binding = FragmentCameraOnboardingErrorBinding.inflate(inflater, container, false)
    binding.setStyle(WizardStyle.DarkOrange(requireContext()))

    // The host's action bar, drawer and bottom bar are changed only when mainActivity is
    // available.
    mainActivity?.let {
      it.hideActionBar()
      it.disableNavigationDrawer()
      it.hideBottomNavigationBar()
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onPositiveButtonTapped(tag: String?) {
    // Only the dialog tagged cancelDialog cancels onboarding; every tag still reaches the base
    // handler afterwards.
    if (tag == "cancelDialog") {
      viewModel.cancelOnboarding()
    }
    super.onPositiveButtonTapped(tag)
  }

  override fun onBackButtonPressed() {
    viewModel.cancelOnboarding()
    super.onBackButtonPressed()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.footer.footerButton.setOnClickListener {
      viewModel.retryOnboarding(getExposureTime())
    }

    binding.header.closeButton.setOnClickListener {
      showCancelDialog()
    }

    setupBottomGuidelines(view, binding.body.container, binding.footer.footer)

    // Observing with viewLifecycleOwner stops delivery once the view is destroyed and _binding has
    // been cleared.
    navViewModel.bindUI().observe(viewLifecycleOwner) {
      onOnboardingViewStateChanged(it)
    }
  }

  companion object
}
