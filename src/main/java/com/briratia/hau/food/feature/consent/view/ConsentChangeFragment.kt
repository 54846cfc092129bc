/*
 * Shows the consent change screen and hands its Next button to ConsentChangeViewModel, which
 * carries the share token from the navigation arguments on toward the consent screen. onCreateView
 * inflates the binding, gives the view model's router this fragment's navController, switches the
 * activity to fullscreen and pads the root for the bottom system bars. onViewCreated then sets up
 * the legal text links. The binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.consent.business.ConsentChangeViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentConsentChangeBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentChangeFragment : BaseFragment() {
    override val isShowPendingPurchaseDialogEnabled = false
    override val title = "ConsentChange"

    override val isShoppingListShareLinkDetectionEnabled = false
    private val consentChangeViewModel: ConsentChangeViewModel by viewModel()
    private var _binding: FragmentConsentChangeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    private val navArgs by navArgs<ConsentChangeFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentConsentChangeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Must be assigned before the Next button can be pressed, so the view model's router has a
        // controller to navigate with.
        consentChangeViewModel.router.navController = navController
        mainActivity?.let { activity ->
            activity.enterFullscreen()
        }
        val consentChangeRootView = binding.root
        consentChangeRootView.fitBottomSystemBars()

        binding.consentChangeButtonNext.setOnClickListener {
            consentChangeViewModel.goToConsentScreen(navArgs.shareToken)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed views are not kept alive while the fragment instance
        // itself may still exist.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLegalLinks(
            textView = binding.consentChangeLegal,
            legalTextId = R.string.consent_changed_legal_body,
            colorAttrId = R.attr.primaryOrange,
        )
    }

    companion object
}
