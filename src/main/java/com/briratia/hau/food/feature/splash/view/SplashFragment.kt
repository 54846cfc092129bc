/*
 * Drives the splash screen by wiring the layout binding to SplashViewModel, hiding the main
 * activity's chrome and handing the navigation controller to the view model's router. In onStart
 * it starts the view model with the navigation arguments and a LoginTeaserController, then turns
 * each emitted state into progress-bar and dialog visibility. A separate observer asks
 * MainActivity to reinitialise when a version update needs it. Clicks from the outdated-app dialog
 * are routed to MainActivity, and other dialog tags go to the base class.
 */
package com.briratia.hau.food.feature.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.repository.VersionUpdateResult
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.splash.business.SplashViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentSplashBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * The binding is only valid between onCreateView and onDestroyView; reading it outside that
     * window throws because of the non-null assertion.
     */
    private val binding get() = _binding!!

    private val splashViewModel: SplashViewModel by viewModel()

    private val args: SplashFragmentArgs by navArgs()

    override val title: String = "Splash"
    override val isShoppingListShareLinkDetectionEnabled: Boolean = false
    override val isShowPendingPurchaseDialogEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        binding.setViewModel(splashViewModel)
        binding.setLifecycleOwner(this)

        // If getMainActivity returns null, the fullscreen and navigation-hiding steps are skipped.
        getMainActivity()?.run {
            this.enterFullscreen()
            this.disableNavigationDrawer()
            this.hideBottomNavigationBar()
        }
        // onCreateView runs before onStart, so the router has its controller before
        // splashViewModel.start can navigate.
        splashViewModel.router.setNavController(navController)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the outdated-app dialog is handled here; a cast failure on the activity makes the click
     * a no-op.
     */
    override fun onDialogButtonClicked(tag: String) {
        when (tag) {
            "outdatedAppDialog" -> (requireActivity() as? MainActivity)?.showAppPage()

            else                -> super.onDialogButtonClicked(tag)
        }
    }

    override fun onStart() {
        super.onStart()

        // Only UpdatePerformedReinitNeeded triggers reinitialisation; every other result is
        // ignored.
        splashViewModel.versionUpdateResultObservable.observe(this) { result ->
            if (result is VersionUpdateResult.UpdatePerformedReinitNeeded) {
                (requireActivity() as? MainActivity)?.reinitViewModelWithCredentials()
            }
        }

        // The returned state stream is observed with the view's lifecycle, so no updates reach a
        // destroyed binding.
        splashViewModel.start(
            args.shareToken,
            args.ongoingUserAccountUpgrade,
            LoginTeaserController(getKoin())
        ).observe(viewLifecycleOwner) { state ->
            setProgressBarVisibility(state.showProgressIndicator)
            // A true value shows the notice and false dismisses any copy already shown, so the
            // dialog follows the state.
            setCustomProductsMatchedDialogVisibility(state.showCustomProductsMatchedNotice)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Keep the guideline below the system bars
        ViewCompat.setOnApplyWindowInsetsListener(binding.statusbarGuideline) { v, insets ->
            val statusbarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            (v as Guideline).setGuidelineBegin(statusbarHeight)
            insets
        }
    }

    private fun setProgressBarVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
    }

    private fun setCustomProductsMatchedDialogVisibility(isVisible: Boolean) {
        if (isVisible) {
            showCustomProductsMatchedDialog()
        } else {
            hideCustomProductsMatchedDialog()
        }
    }

    /**
     * This tag must match the one hideCustomProductsMatchedDialog looks up, or the dialog can
     * never be dismissed.
     */
    private fun showCustomProductsMatchedDialog() {
        showRoundedAlertDialog(
            tag = "customProductsMatchedDialog",
            title = R.string.product_conversion_dialog_title,
            message = R.string.product_conversion_dialog_message,
        )
    }

    /**
     * If no fragment with the tag exists, or it is not a DialogFragment, nothing happens.
     */
    private fun hideCustomProductsMatchedDialog() {
        (this.parentFragmentManager.findFragmentByTag("customProductsMatchedDialog") as? DialogFragment)
            ?.dismiss()
    }

    companion object
}
