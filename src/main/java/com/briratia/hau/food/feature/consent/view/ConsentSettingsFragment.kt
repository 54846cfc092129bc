/*
 * Shows the consent settings as a scrollable list and saves the user's choices through the view
 * model. The controller forwards back, header and item toggles to the view model, and the fragment
 * feeds each new view state from the view model back into the controller. onCreateView inflates
 * the binding, passes the nav controller to the view model, enters fullscreen and wires the list,
 * legal links and save button. onViewCreated then starts observing state. The binding is only
 * valid between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.hngry.databinding.FragmentConsentSettingsBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("TooEagerlyRequestsDependencies")
class ConsentSettingsFragment : BaseFragment() {

    companion object {}

    override val title: String = "Consent Settings"
    override val isShowPendingPurchaseDialogEnabled: Boolean = false
    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    private var _binding: FragmentConsentSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!
    /**
     * Resolved from the fragment's Koin scope on first use, which happens when the controller is
     * first built.
     */
    private val consentChangeRepository: ConsentChangeRepository by lazy {
        getKoinScope().get<ConsentChangeRepository>()
    }

    /**
     * Built lazily on first access in setupSettingsView; its callbacks call the view model each
     * time an event fires, not when the controller is built.
     */
    private val consentSettingsController: ConsentSettingsController by lazy {
        ConsentSettingsController(
            onBackButtonClicked = { viewModel.onBack() },
            onHeaderToggled = { viewModel.onHeaderToggled(it) },
            onItemToggled = { viewModel.onItemToggled(it) },
            navArgs = navArgs,
            consentChangeRepository = consentChangeRepository,
        )
    }

    internal val viewModel by viewModel<ConsentSettingsViewModel>()
    private val navArgs by navArgs<ConsentSettingsFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConsentSettingsBinding.inflate(inflater, container, false)
        // Done before the list and save button are wired, so view model calls such as onBack and
        // onSave made from them find the nav controller already set.
        viewModel.setNavController(navController)
        mainActivity?.enterFullscreen()
        binding.root.fitBottomSystemBars()

        setupSettingsView()
        setupLegalLinks(binding.consentSettingsLegalLinks)
        setupSaveButton()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held; later binding
        // reads throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSettings()
    }

    private fun observeSettings() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and observation
        // starts again with each new view.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            consentSettingsController.updateViewState(viewState)
        }
    }

    private fun setupSettingsView() {
        binding.consentSettingsContainer.apply {
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = FadeInAnimator()
            adapter = consentSettingsController.adapter
        }
    }

    private fun setupSaveButton() {
        // Arguments are read when the click happens.
        binding.consentSettingsSaveButton.setOnClickListener {
            viewModel.onSave(
                navArgs.shareToken,
                navArgs.returnToInfo
            )
        }
    }
}
