/*
 * Inflates the consent layout, hands its NavController to the view model, and forwards each button
 * tap there with the share token, leaving all decisions and navigation to the view model. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.feature.consent.business.ConsentViewModel
import com.briratia.hau.hngry.databinding.FragmentConsentBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Consent overview: accept all, decline all, or personalise in consent settings. The optional
 * share token (nav argument "shareToken") is carried on to whatever screen follows.
 */
class ConsentFragment : BaseFragment() {
    override val title = "Consent Overview"
    /**
     * The base fragment's pending-purchase dialog and share-link detection are switched off on
     * this screen.
     */
    override val isShowPendingPurchaseDialogEnabled = false
    override val isShoppingListShareLinkDetectionEnabled = false

    private val consentViewModel: ConsentViewModel by viewModel()
    private var _binding: FragmentConsentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Read on each tap rather than stored. It is null when the argument or the arguments bundle is
     * absent.
     */
    private val shareToken: String? get() = arguments?.getString("shareToken")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConsentBinding.inflate(inflater, container, false)
        navController?.let { consentViewModel.setNavController(it) }
        mainActivity?.enterFullscreen()
        binding.root.fitBottomSystemBars()

        binding.consentButtonAcceptAll.setOnClickListener { consentViewModel.onAcceptAll(shareToken) }
        binding.consentButtonDeclineAll.setOnClickListener { consentViewModel.onDeclineAll(shareToken) }
        // A returning user with new consent items only edits those new items.
        binding.consentButtonPersonalize.setOnClickListener {
            consentViewModel.onPersonalize(consentViewModel.consentChangeMode(), shareToken)
        }
        setupLegalLinks(binding.consentLegal)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself stays on
        // the back stack.
        _binding = null
    }
}
