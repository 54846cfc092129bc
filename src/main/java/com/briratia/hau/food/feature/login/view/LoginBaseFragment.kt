/*
 * Base for login screens: it inflates the shared login layout, hides the app chrome, fills the
 * legal footer with privacy and terms links, and fits guidelines to the system bar insets. In
 * onCreate it registers itself with the injected LoginUIMediator. In onDestroy it clears that
 * reference only if it still points here, so a newer fragment that took over stays registered.
 * Results from started activities, through both the legacy onActivityResult and
 * activityResultLauncher, are forwarded to the mediator. Subclasses supply their navigation wiring
 * through setupRouter.
 */
package com.briratia.hau.food.feature.login.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavController
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.applyHyperlinkSpan
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.matchGuidelineWithBottomInsets
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentLoginBinding
import org.koin.android.ext.android.inject
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

abstract class LoginBaseFragment : BaseFragment(), KoinComponent {

    /**
     * This is set in onCreateView and cleared in onDestroyView, and subclasses can only read it.
     */
    protected var _binding: FragmentLoginBinding? = null
        private set

    /**
     * It is private and never assigned in this class, so the override below reports false.
     */
    private var shoppingListShareLinkDetectionEnabled: Boolean = false

    /**
     * This throws if read outside the window between onCreateView and onDestroyView.
     */
    protected val binding get() = _binding!!

    /**
     * Koin resolves this lazily, on first access in onCreate.
     */
    private val loginUIMediator: LoginUIMediator by inject()

    override val isShoppingListShareLinkDetectionEnabled get() = shoppingListShareLinkDetectionEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("onCreate")
        loginUIMediator.fragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentLoginBinding.inflate(inflater, container, false)

        // navController and mainActivity may be null, and then the matching setup is skipped.
        navController?.let(::setupRouter)
        mainActivity?.apply {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        setUpDisclaimerText(binding.loginDisclaimer)
        return binding.root
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        // The identity check keeps a later login fragment that already replaced this one from
        // being unregistered.
        if (loginUIMediator.fragment === this) {
            loginUIMediator.fragment = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guidelines can only be adjusted once the view exists.
        setupTopAndBottomGuidelines()
    }

    protected abstract fun setupRouter(navController: NavController)

    private fun setUpDisclaimerText(view: TextView) {
        val privacy = getString(R.string.login_legal_footer_privacy)
        val termsOfUse = getString(R.string.login_legal_footer_termsOfUse)
        // Both labels are formatted into the footer so that applyHyperlinkSpan can find each one
        // and link it to websitePrivacyUrl or websiteTermsUrl.
        val legalTextWithLinks = SpannableString(getString(R.string.login_legal_footer, privacy, termsOfUse))

        applyHyperlinkSpan(privacy, websitePrivacyUrl, legalTextWithLinks)
        applyHyperlinkSpan(termsOfUse, websiteTermsUrl, legalTextWithLinks)
        view.text = legalTextWithLinks
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    /**
     * Every request code is passed to the mediator, and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("onActivityResult, requestCode: $requestCode")
        loginUIMediator.onExternalResult(requestCode, resultCode, data)
    }

    protected fun showLoginErrorDialog(loginError: LoginError.SimpleDialogError) {
        // The fixed tag "loginErrorNotice" is passed to showRoundedAlertDialog along with the
        // title, text and OK label.
        showRoundedAlertDialog(
            loginError.title,
            loginError.text,
            android.R.string.ok,
            "loginErrorNotice"
        )
    }

    protected companion object {}

    private fun setupTopAndBottomGuidelines() {
        binding.statusbarGuideline.matchGuidelineWithTopInsets()
        binding.navigationBarGuideline.matchGuidelineWithBottomInsets()
    }

    /**
     * registerForActivityResult must be called before the fragment is created, so it runs here in
     * a property initializer. The callback fetches LoginUIMediator from the Koin root scope when
     * each result arrives instead of using the injected field.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            getKoin().scopeRegistry.rootScope
                .get<LoginUIMediator>()
                .onActivityResult(result.resultCode, result.data)
        }

}
