/*
 * Runs a test onboarding step that registers the main and onboarding nav controllers with the
 * shared navViewModel and hides the host activity's action bar, drawer and bottom bar. The footer
 * button passes the exposure time and loop count to navViewModel and then asks this screen's view
 * model to move on. Two further buttons read the onboarding token from navViewModel when clicked:
 * one sends it as plain text to the camera app package, the other copies it to the clipboard.
 * Either shows a snack if no token is present.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingFakeViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraOnboardingFakeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraOnboardingFakeFragment : CameraOnboardingBaseFragment() {

    private var _binding: FragmentCameraOnboardingFakeBinding? = null
    override val title = "Fake camera onboarding"
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, since
     * _binding is null then.
     */
    private val binding get() = checkNotNull(_binding)
    private val viewModel: CameraOnboardingFakeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding =
            FragmentCameraOnboardingFakeBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.Standard(requireContext())

        // Both controllers are registered here, before onViewCreated wires the footer button that
        // calls navViewModel.onNext.
        navViewModel.setMainNavController(navController)
        navViewModel.setOnboardingNavController(findNavController())
        mainActivity?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setTitleText(getString(R.string.camera_onboarding_fake_title))
        binding.header.closeButton.setOnClickListener { showCancelDialog() }

        binding.footer.footerButton.setOnClickListener {
            // navViewModel is given the base fragment's exposure time and loop count first, and
            // only then does this screen's view model move on.
            navViewModel.onNext(getExposureTime(), loopCount)
            viewModel.goToNextScreen()
        }

        binding.openCameraApp.setOnClickListener {
            // The token is read at click time, so a token that arrives after the view is built is
            // still used.
            val token = navViewModel.onboardingToken?.token
            if (token != null) {
                openApp(token)
            } else {
                requireView().snack("Token missing.")
            }
        }

        binding.copyTokentToClipboard.setOnClickListener {
            val token = navViewModel.onboardingToken?.token
            if (token != null) {
                viewModel.copyToClipboard(token)
                requireView().snack("Token copied to clipboard.")
            } else {
                requireView().snack("Token missing.")
            }
        }
    }

    private fun openApp(token: String) {
        try {
            // The intent names no action and is aimed only by package name. If no matching
            // activity exists, the exception is logged and the user sees no snack.
            val shareIntent = Intent()
            shareIntent.setPackage("com.briratia.hau.camera")
            shareIntent.putExtra(Intent.EXTRA_TEXT, token)
            shareIntent.type = "text/plain"
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            Log.i("Could not open camera app")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not hold the destroyed view; later binding access would
        // then throw.
        _binding = null
    }

    companion object
}
