/*
 * Shows a full-screen welcome page whose title, body, button label and footer action depend on the
 * navigation arguments and on the view model's camera-feature flag. onCreateView inflates the
 * binding, hides the action and bottom navigation bars, and gives the fragment's navController to
 * the router held in the Koin scope. onViewCreated then fills the binding and wires the clicks.
 * The binding exists only between onCreateView and onDestroyView, and back presses and the close
 * button both end in the view model's close call.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.extensions.openPageAsCustomTab
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.deeplink.business.CameraWelcomeViewModel
import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraWelcomeUserBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class CameraWelcomeFragment : BaseFragment() {

    private var _binding: FragmentCameraWelcomeUserBinding? = null
    /**
     * Non-null access to the binding; it throws if used before onCreateView or after
     * onDestroyView.
     */
    private val binding: FragmentCameraWelcomeUserBinding get() = _binding!!

    override val hasToolbar: Boolean = false

    private val viewModel: CameraWelcomeViewModel by viewModel()

    private val navArgs: CameraWelcomeFragmentArgs by navArgs()

    override val title: String
        get() = "HNGRYnsiteWelcomeExistingUser"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        _binding = FragmentCameraWelcomeUserBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.style = WizardStyle.Standard(requireContext())
        (getKoinScope().get<CameraWelcomeRouter>()).navController = navController
        mainActivity?.hideActionBar()
        mainActivity?.hideBottomNavigationBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any use of the binding getter throws, so no click listener or layout
        // callback may touch the binding once the view is gone.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.fitBottomSystemBars()
        binding.guidelineTop.matchGuidelineWithTopInsets()
        // Must run after the binding is inflated, because it reads the footer button's size, which
        // may only be known after the first layout.
        setupBottomGuidelines(view)

        // navArgs
        val isExistingUser = navArgs.existingUser
        val isCameraFeatureEnabled = viewModel.isCameraFeatureEnabled()
        val isAnonymousUser = navArgs.anonymousUser
        val isFromDeepLink = navArgs.fromDeepLink

        // The back-button callback is active only for existing users. The stored flag and any
        // callback that already exists are both updated, so whichever one BaseFragment reads has
        // the same value.
        isBackButtonCallbackEnabled = isExistingUser
        backButtonCallback?.isEnabled = isExistingUser

        viewModel.bindUi()

        binding.existingUser = isExistingUser
        binding.anonymousUser = isAnonymousUser
        // The learn-more link shows only for anonymous users who did not arrive through a deep
        // link. For example, anonymous=true with fromDeepLink=true hides it.
        binding.showLearnMore = isAnonymousUser && !isFromDeepLink

        // For a new user the camera flag is ignored and the new-user title is used. For an
        // existing user it picks between the existing-user and update-needed titles.
        binding.title = getTitle(isExistingUser, isCameraFeatureEnabled)
        binding.buttonText = getButtonText(isExistingUser, isCameraFeatureEnabled)
        // The body depends only on the camera flag, so a new user with the feature enabled also
        // gets the existing_user body.
        binding.welcomeBody.text = getBodyText(isCameraFeatureEnabled)

        setupFooterButton(isExistingUser, isCameraFeatureEnabled, isAnonymousUser, isFromDeepLink)
        binding.learnMoreButton.setOnClickListener { showLearnMoreWebsite() }
        binding.header.closeButton.setOnClickListener { viewModel.close() }
    }

    override fun onBackButtonPressed() {
        viewModel.close()
    }

    private fun getTitle(existingUser: Boolean, cameraFeatureEnabled: Boolean): String {
        return getText(
            existingUser,
            cameraFeatureEnabled,
            R.string.hngrynsite_welcome_new_user_title,
            R.string.hngrynsite_welcome_existing_user_title,
            R.string.hngrynsite_welcome_update_needed_title)
    }

    private fun getButtonText(existingUser: Boolean, cameraFeatureEnabled: Boolean): String {
        return getText(
            existingUser,
            cameraFeatureEnabled,
            R.string.hngrynsite_welcome_get_started_button,
            R.string.hngrynsite_welcome_install_button,
            R.string.hngrynsite_welcome_update_needed_button)
    }

    private fun getBodyText(cameraFeatureEnabled: Boolean): String {
        @StringRes val text = if (cameraFeatureEnabled) R.string.hngrynsite_welcome_existing_user_body
        else R.string.hngrynsite_welcome_update_needed_body
        return getString(text)
    }

    /**
     * Chooses one of three string resources. When existingUser is false it always returns newUser.
     * When existingUser is true it returns existingUserNewAppVersion if cameraFeatureEnabled is
     * true, otherwise existingUserOldAppVersion. For example, (true, false) gives the
     * update-needed string.
     */
    private fun getText(
        existingUser: Boolean,
        cameraFeatureEnabled: Boolean,
        newUser: Int,
        existingUserNewAppVersion: Int,
        existingUserOldAppVersion: Int): String {
        @StringRes var text = newUser
        if (existingUser) {
            text = if (cameraFeatureEnabled) existingUserNewAppVersion else existingUserOldAppVersion
        }
        return getString(text)
    }

    /**
     * Makes the scroll view's bottom margin equal to the footer button's height plus its top
     * margin, or plus 0 if it has no margin params. For example, 48 px + 16 px gives 64. If the
     * view is not yet laid out, the footer height is not known yet, so the work waits for the
     * first layout change.
     */
    private fun setupBottomGuidelines(view: View) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                bottomMargin = binding.footerButton.height + ((binding.footerButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
            }.run {
                binding.scrollView.layoutParams = this
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself first so the margin is applied only once.
                    // Setting layoutParams below triggers another layout, which must not run this
                    // again.
                    view.removeOnLayoutChangeListener(this)
                    (binding.scrollView.layoutParams as ConstraintLayout.LayoutParams).apply {
                        bottomMargin = binding.footerButton.height +
                                ((binding.footerButton.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
                    }.run {
                        binding.scrollView.layoutParams = this
                    }
                }
            })
        }
    }

    /**
     * The three flags are captured when the listener is set up, so later changes to the arguments
     * do not affect an existing listener. Existing users with the camera feature start camera
     * onboarding, existing users without it go to the app page, and every other user gets the
     * new-user intro.
     */
    private fun setupFooterButton(existingUser: Boolean, cameraFeatureEnabled: Boolean, anonymousUser: Boolean, fromDeepLink: Boolean) {
        binding.footerButton.setOnClickListener {
            if (existingUser && cameraFeatureEnabled) {
                viewModel.startOnboardingCamera(anonymousUser = anonymousUser)
            } else if (existingUser) {
                mainActivity?.showAppPage()
            } else {
                viewModel.presentNewUserIntro(anonymousUser, fromDeepLink)
            }
        }
    }

    /**
     * Opens the fixed learn-more page in a custom tab; it is reachable only while showLearnMore
     * has made the button visible.
     */
    private fun showLearnMoreWebsite() {
        openPageAsCustomTab("https://www.learn-more.example")
    }

    companion object
}
