/*
 * Shows the shared login layout in a user-upgrade mode: the logo, slogan and anonymous option are
 * hidden, and the login buttons are re-anchored below an upgrade title. Navigation arguments give
 * a share token and optional ad and subscription type names. The names are parsed to enums once
 * and passed with each email, Google or Facebook action to the view model. The view model's UI
 * state then drives the progress bar, button enablement and two dialogs. Each dialog is looked up
 * by tag, so it is shown at most once and dismissed when the state clears it. The
 * account-already-exists dialog's choice returns as a fragment result and is forwarded to the view
 * model.
 */
package com.briratia.hau.food.feature.login.view.upgrade

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserUIState
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserViewModel
import com.briratia.hau.food.feature.login.router.UpgradeUserRouter
import com.briratia.hau.food.feature.login.view.LoginBaseFragment
import com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.get

class UpgradeUserFragment : LoginBaseFragment() {

    companion object {}

    override val title: String = "UpgradeUser"

    private val viewModel: UpgradeUserViewModel by viewModel()

    private val args: UpgradeUserFragmentArgs by navArgs()

    override var isBackButtonCallbackEnabled: Boolean = true

    /**
     * The system back callback and the on-screen back button set in onViewCreated both go to the
     * same view-model handler, so back behaves the same either way.
     */
    override fun onBackButtonPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Hands this fragment's navigation controller to the router obtained from Koin, so navigation
     * done through that router uses this controller.
     */
    override fun setupRouter(controller: NavController) {
        get<UpgradeUserRouter>().setNavController(controller)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // Both values are parsed once here and captured by the click listeners below; a name that
        // matches no enum constant throws at this point, before any button is wired.
        val adType = getAdType()
        val subscriptionType = getSubscriptionType()

        // setup back button
        binding.buttonBack.setOnClickListener { viewModel.onBackPressed() }

        // setup buttons
        binding.emailSignUpButton.emailContainer.setOnClickListener {
            viewModel.emailSignUp(args.shareToken, adType, subscriptionType)
        }
        binding.googleSignInButtonComponent.setStyle(
            LoginButtonComponentStyle.LoginButtonStyle(
                requireContext()
            )
        )
        binding.googleSignInButtonComponent.setShowLastUsedLayout(false)
        binding.googleSignInButtonComponent.googleSignInButton.googleContainer.setOnClickListener {
            viewModel.googleLogin(args.shareToken, adType, subscriptionType)
        }
        binding.facebookSignInButtonComponent.setStyle(
            LoginButtonComponentStyle.LoginButtonStyle(
                requireContext()
            )
        )
        binding.facebookSignInButtonComponent.setShowLastUsedLayout(false)
        binding.facebookSignInButtonComponent.facebookSignInButton.facebookContainer.setOnClickListener {
            viewModel.facebookLogin(args.shareToken, adType, subscriptionType)
        }
        setupEmailLoginButton()
        adjustUIForUserUpgrade()

        binding.buttonSendReport.setOnClickListener { sendBugReport(viewModel.feedbackEmail) }
        binding.buttonSendReport.isVisible = false

        // Observing with viewLifecycleOwner stops updates once this view is destroyed, even if the
        // fragment itself lives on.
        val uiStateLiveData = viewModel.bindUI()
        uiStateLiveData.observe(viewLifecycleOwner) { uiState -> updateUI(uiState) }

        setupUpgradeAccountTitlePadding(view)
    }

    private fun adjustUIForUserUpgrade() {
        binding.imageAppLogo.isVisible = false
        binding.textSlogan.isVisible = false
        binding.anonymousSignInButton.isVisible = false
        binding.containerUpgradeTitle.isVisible = true
        // Cloning copies the layout's current constraints, so only the two edges connected below
        // change: the buttons container is pinned between the title's bottom and the parent's
        // bottom.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.loginRoot)
        constraintSet.connect(
            R.id.container_login_buttons,
            ConstraintSet.TOP,
            R.id.container_upgrade_title,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            R.id.container_login_buttons,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.loginRoot)
    }

    private fun setupUpgradeAccountTitlePadding(view: View) {
        // Before the first layout pass the back button's width is 0, so the padding is computed
        // right away only when the view is already laid out and no new layout is pending.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            // Padding each side by twice the back button's width keeps the title text clear of it;
            // a 48 px button gives 96 px left and right.
            val horizontalPadding = binding.buttonBack.width * 2
            binding.upgradeUserTitle.setPadding(horizontalPadding, 0, horizontalPadding, 0)
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes this run once, on the first layout, rather than
                    // on every later size change.
                    view.removeOnLayoutChangeListener(this)
                    val horizontalPadding = binding.buttonBack.width * 2
                    binding.upgradeUserTitle.setPadding(horizontalPadding, 0, horizontalPadding, 0)
                }
            })
        }
    }

    private fun setupEmailLoginButton() {
        val loginButtonText = getString(R.string.login_sign_in_button)
        val spannableText = SpannableString(loginButtonText)
        applyActionSpan(loginButtonText, spannableText) {
            viewModel.emailLogin(args.shareToken)
        }
        binding.emailLoginButton.text = spannableText
        // A clickable span gets no taps without LinkMovementMethod; the transparent highlight
        // stops the pressed span from being tinted.
        binding.emailLoginButton.movementMethod = LinkMovementMethod.getInstance()
        binding.emailLoginButton.highlightColor = android.graphics.Color.TRANSPARENT
    }

    @SuppressLint("CommitTransaction")
    private fun showAccountAlreadyExistsDialog() {
        // show(transaction, tag) commits the transaction itself, which is why the lint warning
        // about an uncommitted transaction is suppressed.
        val transaction = parentFragmentManager.beginTransaction()
        val fragment = AccountAlreadyExistsDialog("accountAlreadyExistsNotice")
        fragment.show(transaction, "accountAlreadyExistsNotice")
        // The tag, the dialog's key and the listener's key are one string; updateUI looks the
        // dialog up by this tag, and handleAccountAlreadyExistsResult matches on this key.
        fragment.setFragmentResultListener("accountAlreadyExistsNotice", ::handleAccountAlreadyExistsResult)
    }

    private fun getSubscriptionType(): ProductType.Subscription.SubscriptionType? {
        // A null argument gives null; otherwise the string must equal an enum constant's name
        // exactly, or valueOf throws IllegalArgumentException.
        return args.subscriptionType?.let { ProductType.Subscription.SubscriptionType.valueOf(args.subscriptionType!!) }
    }

    private fun getAdType(): PaymentAdType? {
        return args.adType?.let { PaymentAdType.valueOf(args.adType!!) }
    }

    /**
     * Other request keys and a bundle without a result code are ignored, and a result code naming
     * no AccountAlreadyExistsResult constant makes valueOf throw. Login-again re-parses and passes
     * the ad and subscription types.
     */
    fun handleAccountAlreadyExistsResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "accountAlreadyExistsNotice" -> {
                data.getString("accountAlreadyExistsResultCode")?.let { resultCode ->
                    when (AccountAlreadyExistsResult.valueOf(resultCode)) {
                        AccountAlreadyExistsResult.LoginAgain -> {
                            viewModel.onLoginAgain(getAdType(), getSubscriptionType())
                        }
                        AccountAlreadyExistsResult.UseDifferentAccount -> {
                            viewModel.onUseDifferentAccount()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    private fun hideDialog(tag: String) {
        // Does nothing when no fragment has that tag or the fragment found is not a
        // DialogFragment.
        val dialog = parentFragmentManager.findFragmentByTag(tag) as? DialogFragment
        dialog?.dismiss()
    }

    private fun updateUI(uiState: UpgradeUserUIState) {
        if (uiState.showProgressIndicator) {
            binding.progressBar.show()
        } else {
            binding.progressBar.hide()
        }
        binding.googleSignInButtonComponent.googleSignInButton.googleContainer.isEnabled = uiState.enableLoginButtons
        binding.facebookSignInButtonComponent.facebookSignInButton.facebookContainer.isEnabled = uiState.enableLoginButtons
        if (uiState.showLoginError) {
            // Checking the tag first keeps repeated emissions of the same error state from
            // stacking a second dialog.
            if (parentFragmentManager.findFragmentByTag("loginErrorNotice") == null) {
                showLoginErrorDialog(LoginError.Unspecified)
            }
        } else {
            hideDialog("loginErrorNotice")
        }
        if (uiState.showAccountAlreadyExists) {
            if (parentFragmentManager.findFragmentByTag("accountAlreadyExistsNotice") == null) {
                showAccountAlreadyExistsDialog()
            }
        } else {
            hideDialog("accountAlreadyExistsNotice")
        }
    }
}
