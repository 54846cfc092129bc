/*
 * Runs the profile screen. It inflates a data-bound layout tied to a Koin-provided
 * ProfileViewModel, hides the bottom navigation and drawer, and gives the view model's router the
 * nav controller. After the view is created, it sets click listeners once and then observes the
 * view model's state, reapplying the subscription button variant, the camera report button, the
 * password dialog and the success toast on each emission. User actions either go to the view model
 * or become intents for sharing, social apps, web pages and feedback email. The binding may be
 * used only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.profile.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.openPage
import com.briratia.hau.food.core.extensions.showTextInputDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.TextInputAlertDialog
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.profile.business.ProfileViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentProfileBinding

class ProfileFragment : BaseFragment() {

    companion object {}

    /**
     * Resolved lazily on first access and scoped to this fragment, so it survives view recreation
     * while the binding does not.
     */
    internal val profileViewModel: ProfileViewModel by viewModel()

    //region Lifecycle

    private var _binding: FragmentProfileBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = profileViewModel
            // Layout expressions bound to LiveData in the view model update only while this
            // lifecycle owner is active.
            lifecycleOwner = this@ProfileFragment
        }

        getMainActivity()?.apply {
            hideBottomNavigationBar()
            disableNavigationDrawer()
        }

        // The router needs the nav controller before any navigation call such as
        // presentAboutScreen, and those calls come only from listeners set later in onViewCreated.
        profileViewModel.profileRouter.setNavController(navController)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any binding access throws, so nothing should touch binding after the view is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle(R.string.profile_title)

        getMainActivity()?.apply {
            exitFullscreen()
        }

        setupButtons()
        setupSocialButtons()
        setupLoginInfo()
        setupDevSettingsTrigger()

        // Observing with viewLifecycleOwner stops updates at onDestroyView, before _binding is
        // cleared, so updateUi never reads a null binding.
        profileViewModel.bindUi().observe(viewLifecycleOwner, ::updateUi)
    }

    override val title: String = "Profile"

    //endregion

    //region User details

    private fun setupLoginInfo() {
        // The when covers every LoginType; an anonymous login leaves the sign-in info text empty.
        val accountInfoText = when (profileViewModel.loginType) {
            LoginType.Google -> getString(R.string.profile_login_type_google)
            LoginType.Facebook -> getString(R.string.profile_login_type_facebook)
            LoginType.Email -> getString(R.string.profile_login_type_email)
            LoginType.Anonymous -> ""
        }
        binding.drawerUserProfileSigninInfo.text = accountInfoText
    }

    private fun setupDevSettingsTrigger() {
        // A tap on the picture only notifies the view model; any dialog it leads to comes back
        // through state in updateUi.
        binding.drawerUserProfilePicture.setOnClickListener { profileViewModel.profileImageClicked() }
    }

    //endregion

    //region Buttons

    private fun editUsername() {
        // If profileName holds no value yet, the tap does nothing and no dialog opens.
        profileViewModel.profileName.value?.let { name: String ->
            showEditUsernameDialog(name)
        }
    }

    private fun shareApp() {
        // Builds the share text as the message, a blank line, then the share URL, for example
        // "message\n\nurl".
        StringBuilder(getString(R.string.profile_share_message)).apply {
            append("\n\n")
            append(getString(R.string.url_share))
        }.toString().apply shareText@{
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.profile_share_subject))
                putExtra(Intent.EXTRA_TEXT, this@shareText)
            }
            // The chooser lets the user pick the target app each time.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.profile_share)))
        }
    }

    private fun sendFeedback() {
        // With no main activity host, the safe call skips the feedback launch without error.
        this.getMainActivity()?.launchCameraFeedbackEmailActivity(
            subjectRes = R.string.profile_support_subject_android,
            bodyRes = R.string.profile_support_message,
            chooserTitleRes = R.string.profile_feedback,
            email = profileViewModel.feedbackEmail
        )
    }

    private fun setupSubscriptionButton(state: ProfileViewModel.ProfileViewState) {
        with(binding) {
            // This runs on every state emission. Setting the listener replaces the previous one,
            // so taps never trigger twice.
            buttonSubscription.setOnClickListener {
                profileViewModel.onSubscriptionTapped()
            }

            // Disabled subscriptions hide the button, an active one shows the info variant, and no
            // subscription shows the teaser variant.
            when (state.subscriptionState) {
                ProfileViewModel.ProfileViewState.SubscriptionState.SubscriptionsDisabled -> buttonSubscription.visible(false)
                ProfileViewModel.ProfileViewState.SubscriptionState.ActiveSubscription -> {
                    buttonSubscription.visible(true)
                    setupSubscriptionButtonForInfo(buttonSubscription)
                }

                ProfileViewModel.ProfileViewState.SubscriptionState.NoSubscription -> {
                    buttonSubscription.visible(true)
                    setupSubscriptionButtonForTeaser(buttonSubscription)
                }
            }
        }
    }

    private fun setupSubscriptionButtonForTeaser(buttonSubscription: ConstraintLayout) {
        with(binding) {
            // The title is made visible again because the info variant hides it. Switching from
            // active to no subscription would otherwise leave it hidden.
            title.setText(R.string.xtra_hngry_ad_button)
            title.visible(true)

            subtitle.setText(R.string.profile_ad_description)

            // subscriptionBtnMinHeight is a binding variable read by the layout. The teaser shows
            // both title and subtitle, so it uses its own height dimension.
            subscriptionBtnMinHeight = buttonSubscription.resources.getDimensionPixelSize(R.dimen.user_profile_button_subscription_height_teaser)
        }
    }

    private fun setupSubscriptionButtonForInfo(buttonSubscription: ConstraintLayout) {
        with(binding) {
            subtitle.setText(R.string.profile_subscription_button)

            title.visible(false)

            // The info variant shows only the subtitle, so it takes the info height dimension
            // instead of the teaser one.
            subscriptionBtnMinHeight = buttonSubscription.resources.getDimensionPixelSize(R.dimen.user_profile_button_subscription_height_info)
        }
    }

    private fun setupButtons() {
        binding.apply {
            // The edit icon opens the rename dialog prefilled with the current name.
            drawerUserProfileEditImage.setOnClickListener { editUsername() }

            buttonShare.container.setOnClickListener { shareApp() }
            buttonAbout.container.setOnClickListener { profileViewModel.presentAboutScreen() }
            buttonFeedback.container.setOnClickListener { sendFeedback() }
            buttonReport.container.setOnClickListener { sendBugReport(profileViewModel.feedbackEmail) }
            buttonHelp.container.setOnClickListener {
                profileViewModel.presentHelpScreen()
            }
            buttonTerms.setOnClickListener {
                openPage(websiteTermsUrl, R.string.profile_termsofuse)
            }
            buttonPrivacy.setOnClickListener {
                openPage(websitePrivacyUrl, R.string.profile_privacy)
            }
            buttonImprint.setOnClickListener {
                openPage(websiteImprintUrl, R.string.profile_imprint)
            }
        }
    }

    private fun setUpCameraReportButton(state: ProfileViewModel.ProfileViewState) {
        // Visibility follows the state on every emission. The click listener and tint reset are
        // applied only when the button is shown.
        binding.buttonCameraReport.container.visibility = if (state.showCameraReportButton) View.VISIBLE else View.GONE
        if(state.showCameraReportButton) {
            binding.buttonCameraReport.container.setOnClickListener {
                profileViewModel.presentCameraDownloadLogsScreen()
            }
            // Clearing the tint list draws the action image in its own colors.
            binding.buttonCameraReport.settingsActionImage.imageTintList = null
        }
    }

    private fun setupSocialButtons() {
        // The PackageManager is the receiver here, so resolveActivity(this) below queries it and
        // not the fragment.
        requireContext().packageManager.apply {
            //Instagram
            binding.aboutButtonInstagram.setOnClickListener {
                val instagramIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(getString(R.string.social_instagram_scheme))
                }
                // resolveActivity returns null when no installed app handles the social scheme,
                // and the fallback opens the website.
                if (instagramIntent.resolveActivity(this) != null) {
                    startActivity(instagramIntent)
                } else {
                    openPage(getString(R.string.social_instagram_website), R.string.social_instagram)
                }
            }

            //Facebook
            binding.aboutButtonFacebook.setOnClickListener {
                val facebookIntent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(getString(R.string.social_facebook_scheme))
                }
                // Same fallback as Instagram: the app when one resolves the scheme, otherwise the
                // website page.
                if (facebookIntent.resolveActivity(this) != null) {
                    startActivity(facebookIntent)
                } else {
                    openPage(getString(R.string.social_facebook_website), R.string.social_facebook)
                }
            }
        }
    }

    //endregion

    //region Username

    private fun showEditUsernameDialog(username: String) {
        // The dialog is null when there is no main activity host, and then no callback is
        // attached.
        val alertDialog = getMainActivity()?.showTextInputDialog(
            title = getString(R.string.profile_edit_name_dialog_title),
            message = getString(R.string.profile_edit_name_dialog_message),
            positiveRes = R.string.button_save,
            negativeRes = R.string.button_cancel,
            tag = "EditUsernameDialog",
            inputTextString = username,
            lengthLimitation = 60
        )

        // The tag here must match the dialog's tag so the callback reaches that dialog.
        alertDialog?.setCallback(object : TextInputAlertDialog.TextInputAlertDialogCallback {
            override fun onPositiveButtonTapped(input: String, fragmentTag: String?) {
                profileViewModel.changeUsername(input)
            }

            override fun onNegativeButtonTapped(fragmentTag: String?) {
                // A tap on cancel only closes the dialog and leaves the username unchanged.
                alertDialog.dismiss()
            }

            override fun onInputValidation(input: String): Boolean {
                // Limit must match lengthLimitation passed to the dialog above, or valid-length
                // input could be rejected or over-long input accepted.
                return profileViewModel.isUsernameValid(input, 60)
            }
        }, "EditUsernameDialog")
    }

    private fun showFeaturePasswordDialog() {
        // No title or message is passed, so the dialog shows only an input with OK and Cancel.
        getMainActivity()?.showTextInputDialog(
            positiveRes = R.string.button_ok,
            negativeRes = R.string.button_cancel,
            tag = "FeaturePasswordDialog"
        )?.apply {
            setCallback(object : TextInputAlertDialog.TextInputAlertDialogCallback {
                override fun onPositiveButtonTapped(input: String, fragmentTag: String?) {
                    // The password goes to the view model first, then the dialog closes. The
                    // outcome comes back as state through updateUi.
                    profileViewModel.enableFeatureWithPassword(input)
                    dismiss()
                }

                override fun onNegativeButtonTapped(fragmentTag: String?) {
                    // Cancel also clears the dialog flag in the view model before closing.
                    profileViewModel.dismissDialog()
                    dismiss()
                }

                // Any input is accepted here, including empty input, and the view model judges the
                // password.
                override fun onInputValidation(input: String) = true
            }, "FeaturePasswordDialog")
        }
    }

    private fun showSuccessfulEnabledFeature(featureName: String) {
        // featureName is formatted into the toast string resource.
        Toast.makeText(requireContext(), getString(R.string.profile_enabled_feature_success_toast, featureName), Toast.LENGTH_LONG).show()
        // Reports the toast to the view model, because updateUi shows a toast on every emission
        // whose userEnabledFeatureName is non-null.
        profileViewModel.toastShown()
    }

    /**
     * Runs on every state emission, so listeners and button variants are reapplied each time. The
     * password dialog flag is cleared once the dialog is shown, so later emissions don't open it again.
     */
    private fun updateUi(state: ProfileViewModel.ProfileViewState) {
        setupSubscriptionButton(state)
        setUpCameraReportButton(state)
        if (state.showFeaturePasswordDialog) {
            showFeaturePasswordDialog()
            // This comes after the dialog is shown, so the flag is cleared only once the dialog
            // exists.
            profileViewModel.dismissDialog()
        }
        // A non-null feature name shows the success toast and then notifies the view model through
        // toastShown.
        state.userEnabledFeatureName?.let { showSuccessfulEnabledFeature(it) }
    }

    //endregion
}
