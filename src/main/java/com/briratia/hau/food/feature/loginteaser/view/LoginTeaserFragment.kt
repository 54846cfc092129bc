/*
 * Shows the login teaser full screen and turns its two buttons and the back button into
 * LoginTeaserAction values. onCreateView inflates the binding and hides the main activity's drawer
 * and bottom bar. onViewCreated moves layout guidelines by the system bar insets and attaches the
 * click listeners. Each action goes to the mediator in the Koin scope that LoginTeaserController
 * creates, so an action is dropped when that scope does not exist.
 */
package com.briratia.hau.food.feature.loginteaser.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserMediator
import com.briratia.hau.hngry.databinding.FragmentLoginTeaserBinding
import org.koin.android.ext.android.getKoin

class LoginTeaserFragment : BaseFragment() {

    override val title: String = "Login Teaser"
    override var isBackButtonCallbackEnabled: Boolean = true
    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    private var _binding: FragmentLoginTeaserBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d("onCreateView")
        _binding = FragmentLoginTeaserBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // getMainActivity may return null, and then the fullscreen and navigation changes are
        // skipped.
        getMainActivity()?.run {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)
        adjustSystemBarInsets()

        binding.buttonLogin.setOnClickListener {
            onActionPerformed(LoginTeaserAction.GoToLogin)
        }

        binding.buttonContinue.setOnClickListener {
            onActionPerformed(LoginTeaserAction.Continue)
        }

    }

    private fun adjustSystemBarInsets() {
        // Places the end guideline at the bottom system bar inset, e.g. a 48 px navigation bar
        // puts it 48 px above the bottom edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navigationBarGuideline) { v, insets ->
            (v as Guideline).setGuidelineEnd(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            // Insets are returned unconsumed so other views still receive them.
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.statusbarGuideline) { v, insets ->
            (v as Guideline).setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            )
            insets
        }

        // Asks for a new inset pass so both listeners run even if insets were dispatched before
        // they were attached.
        binding.navigationBarGuideline.requestApplyInsets()
        binding.statusbarGuideline.requestApplyInsets()
    }


    override fun onBackButtonPressed() {
        onActionPerformed(LoginTeaserAction.Cancel)
    }

    private fun onActionPerformed(action: LoginTeaserAction) {
        // The scope is looked up only by id. Once the controller's callback has closed it, later
        // taps and back presses find null and do nothing.
        val scope = getKoin().getScopeOrNull("LOGIN_TEASER_SCOPE")
        scope?.get<LoginTeaserMediator>()?.run {
            actionCallback?.invoke(action)
        }
    }


}
