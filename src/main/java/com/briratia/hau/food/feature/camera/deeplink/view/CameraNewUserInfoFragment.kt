/*
 * Shows the camera intro page for a new user, with the layout styled and adjusted to the system
 * insets, and the navigation arguments deciding which parts appear. Taps on back and next go to
 * CameraWelcomeViewModel. The injected CameraWelcomeRouter receives this fragment's navController
 * once the view is created. The binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.deeplink.business.CameraWelcomeViewModel
import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.BR
import com.briratia.hau.hngry.databinding.FragmentCameraIntroBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CameraNewUserInfoFragment : BaseFragment() {
    private var _binding: FragmentCameraIntroBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    override val hasToolbar: Boolean = false

    private val router: CameraWelcomeRouter by inject()

    private val viewModel: CameraWelcomeViewModel by viewModel()

    private val navArgs by navArgs<CameraNewUserInfoFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Log.d("onCreateView")
        _binding = FragmentCameraIntroBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setVariable(BR.style, WizardStyle.Standard(requireContext()))
        mainActivity?.hideActionBar()

        // Hands this screen's controller to the shared router so that later router calls navigate
        // from this screen.
        router.navController = navController

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the destroyed view hierarchy is not kept while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.fitBottomSystemBars()
        binding.guidelineTop.matchGuidelineWithTopInsets()
        binding.backButton.setOnClickListener {
            viewModel.goBack()
        }
        binding.nextButton.setOnClickListener {
            viewModel.onCameraNewUserInfoNext(navArgs.anonymousUser, navArgs.fromDeepLink)
        }
        binding.loggedOutUser = viewModel.isLoggedOutUser()
        // The consent part is hidden for anonymous users and once consent has been shown; for
        // example, a signed-in user who has not seen it gets false, so the consent part stays
        // visible.
        binding.hideConsent = navArgs.anonymousUser || viewModel.isConsentShown()
    }

    override val title: String get() {
        return "CameraNewUserInfo"
    }

    companion object
}
