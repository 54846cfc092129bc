/*
 * Shows the storage settings list and links it to StorageSettingsViewModel: each state from
 * bindUI() goes to updateViewState, which fills StorageSettingsController, shows any notice,
 * toggles a modal progress overlay and may open the camera availability card. Row taps come back
 * through toTappedItem, which attaches a mediator taken from a named Koin scope before the view
 * model gets the tap. A destination passed in the navigation arguments is turned into one tap,
 * once per fragment, and that fact survives recreation through saved state. The binding is valid
 * only from onCreateView until onDestroyView.
 */
package com.briratia.hau.food.feature.storage.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.feature.camera.view.availability.CameraAvailabilityHintCardDialog
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.food.feature.storage.business.StorageSettingsViewModel
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.StorageUIHelpers
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionMediator
import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionMediator
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageSettingsBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.StringQualifier

class StorageSettingsFragment : BaseFragment(), KoinComponent {

    override val title: String = "Storage Settings"
    private var _binding: FragmentStorageSettingsBinding? = null
    /**
     * Set to true once the destination argument has produced a tap, so later state emissions and
     * recreation do not repeat the navigation.
     */
    private var didConsumeDestinationArg = false

    private val args by navArgs<StorageSettingsFragmentArgs>()
    private val viewModel: StorageSettingsViewModel by viewModel()
    /**
     * Throws if read outside the onCreateView to onDestroyView window; state updates reach it only
     * while the view lifecycle is active.
     */
    private val binding get() = _binding!!
    /**
     * Lazy because requireContext needs an attached fragment; first use is in onCreateView. Rows
     * that toTappedItem maps to null never reach the view model.
     */
    private val settingsController by lazy {
        StorageSettingsController(
            context = requireContext(),
            onItemTapped = { viewType ->
                toTappedItem(viewType)?.let { tappedItem ->
                    viewModel.onItemTapped(tappedItem)
                }
            },
            onCameraTapped = { action ->
                when (action) {
                    is CameraTapAction.AddCamera -> {
                        viewModel.addCamera()
                    }
                    is CameraTapAction.CameraDetail -> {
                        viewModel.presentCameraDetailMode(action.cameraId)
                    }
                }
            },
            onHouseholdNameTapped = viewModel::onShowHouseholdSettings
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the flag after recreation; without saved state the field keeps its initial
        // false.
        didConsumeDestinationArg = savedInstanceState?.getBoolean(KEY_DID_CONSUME_DESTINATION_ARG) ?: didConsumeDestinationArg
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_DID_CONSUME_DESTINATION_ARG, didConsumeDestinationArg)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStorageSettingsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Uses the fragment's own scope when it is a KoinScopeComponent, else the root scope; the
        // router is handed the nav controller on every view creation so it never holds one from a
        // destroyed view.
        val routerScope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
        routerScope.get<StorageSettingsRouter>().setNavController(navController)

        getMainActivity()?.apply {
            exitFullscreen()
            showBottomNavigationBar()
            enableNavigationDrawer()
        }

        binding.settings.itemAnimator = FadeInAnimator()
        binding.settings.adapter = settingsController.adapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDialogButtonClicked(tag: String) {
        // Flags the previous back stack entry through its saved state handle so that screen can
        // reload, then marks the notice handled; any other tag goes to the base class.
        if (tag == TAG_OUTDATED_DATA_DIALOG) {
            // Ask the previous screen to reload the storage data
            navController?.previousBackStackEntry?.savedStateHandle?.set(KEY_FORCE_STORAGE_RELOAD, true)
            viewModel.onNoticeDismissed(StorageChangeNotice.OutdatedData)
        } else {
            super.onDialogButtonClicked(tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(R.string.storage_settings_title)
        // Registered on each view creation so a card result delivered after recreation still
        // reaches the handler.
        setFragmentResultListener(TAG_CAMERA_AVAILABILITY_CARD) { requestKey, bundle ->
            handleCountryAvailabilityCardResult(requestKey, bundle)
        }

        // Bound to viewLifecycleOwner, so updates stop before onDestroyView clears the binding.
        viewModel.bindUI().observe(viewLifecycleOwner) { viewState ->
            updateViewState(viewState)
        }
    }

    private fun updateViewState(viewState: StorageSettingViewState) {
        settingsController.setData(viewState.items)
        showNotice(viewState.notice)
        StorageUIHelpers.setModalProgressBarVisibility(
            isVisible = viewState.isProgressIndicatorVisible,
            progressBarContainer = binding.progressBar,
            activity = activity
        )
        // Runs on every emission but does nothing once the destination has been consumed.
        navigateToSubScreenDestination(viewState)
        // Only a true flag shows the card; showCameraAvailabilityCard skips it when one is already
        // shown.
        viewState.shouldShowAvailabilityCard.takeIf { it }?.let {
            showCameraAvailabilityCard()
        }
    }

    private fun navigateToSubScreenDestination(viewState: StorageSettingViewState) {
        // Example: destination AutoRemoval for compartment A. If the first state has no
        // auto-removal row for A, item is null, the flag stays false and the next emission
        // retries; once the row appears, the flag is set before the tap is sent.
        if (didConsumeDestinationArg) return

        val destination = args.destination ?: return
        val item = when (destination) {
            is StorageSettingsDestination.AutoRemoval -> {
                viewState.items.firstOrNull { viewType ->
                    viewType is StorageSettingViewType.LocationAutoRemoval &&
                        viewType.compartment == destination.compartment
                } as? StorageSettingViewType.LocationAutoRemoval
            }
        }

        item?.let(::toTappedItem)?.let { tappedItem ->
            didConsumeDestinationArg = true
            viewModel.onItemTapped(tappedItem)
        }
    }

    private fun showNotice(notice: StorageChangeNotice?) {
        // A null notice means there is nothing to show.
        notice ?: return

        when (notice) {
            is StorageChangeNotice.OutdatedData -> {
                // The outdated-data notice is not dismissed here; onDialogButtonClicked dismisses
                // it when the dialog button is pressed. Other notices are dismissed right after
                // their snackbar so the next state does not show them again.
                StorageUIHelpers.showOutdatedDataDialog(TAG_OUTDATED_DATA_DIALOG, this)
            }
            else -> {
                StorageUIHelpers.showSnackbarForNotice(notice, requireView(), requireContext())
                viewModel.onNoticeDismissed(notice)
            }
        }
    }

    /**
     * Maps a row to the tap model the view model acts on; section headers, footers and household
     * rows give null and are not tappable. Koin's getOrCreateScope returns the open scope with
     * that id if there is one, so repeated taps share a scope.
     */
    internal fun toTappedItem(viewType: StorageSettingViewType) = when (viewType) {
        is StorageSettingViewType.Location -> {
            val mediator = getKoin()
                .getOrCreateScope(
                    STORAGE_PROFILE_QUESTION_SCOPE,
                    StringQualifier(STORAGE_PROFILE_QUESTION_SCOPE)
                )
                .get<StorageProfileQuestionMediator>()
            StorageSettingViewState.TappedItem.Location(
                compartment = viewType.compartment,
                mediator = mediator
            )
        }
        is StorageSettingViewType.LocationAutoRemoval -> {
            // Both auto-removal kinds draw their mediator from the same settings option scope.
            val mediator = getKoin()
                .getOrCreateScope(
                    STORAGE_SETTINGS_OPTION_SCOPE,
                    StringQualifier(STORAGE_SETTINGS_OPTION_SCOPE)
                )
                .get<StorageSettingsOptionMediator>()
            StorageSettingViewState.TappedItem.RemovalTime(
                compartment = viewType.compartment,
                activeRemovalTime = viewType.removalTime,
                mediator = mediator
            )
        }
        StorageSettingViewType.StorageOnboarding ->
            StorageSettingViewState.TappedItem.StorageOnboarding
        is StorageSettingViewType.NoExpirationAutoRemoval -> {
            val mediator = getKoin()
                .getOrCreateScope(
                    STORAGE_SETTINGS_OPTION_SCOPE,
                    StringQualifier(STORAGE_SETTINGS_OPTION_SCOPE)
                )
                .get<StorageSettingsOptionMediator>()
            StorageSettingViewState.TappedItem.NoExpirationRemovalTime(
                activeRemovalTime = viewType.noExpirationAutoRemovalTime,
                mediator = mediator

            )
        }
        is StorageSettingViewType.SectionHeader,
        is StorageSettingViewType.SectionFooter,
        is StorageSettingViewType.HouseholdHeader,
        is StorageSettingViewType.HouseholdCamera -> null
    }

    private fun showCameraAvailabilityCard() {
        // Prevents a second card when state emissions repeat while one is already showing.
        if (parentFragmentManager.findFragmentByTag(TAG_CAMERA_AVAILABILITY_CARD) != null) return

        CameraAvailabilityHintCardDialog.newInstance(TAG_CAMERA_AVAILABILITY_CARD)
            .apply {
                show(this@StorageSettingsFragment.parentFragmentManager, TAG_CAMERA_AVAILABILITY_CARD)
                // Inside apply this is the dialog's own extension, so this listener is tied to the
                // dialog's lifecycle; it routes to the same handler as the one set in
                // onViewCreated.
                setFragmentResultListener(TAG_CAMERA_AVAILABILITY_CARD) { requestKey, bundle ->
                    handleCountryAvailabilityCardResult(requestKey, bundle)
                }
            }
    }

    internal fun handleCountryAvailabilityCardResult(requestKey: String, bundle: Bundle) {
        // Results under any other request key are ignored.
        if (requestKey != TAG_CAMERA_AVAILABILITY_CARD) return

        // The card counts as dismissed for every result; only the action button goes on to start
        // adding a camera.
        viewModel.dismissAvailabilityCard()
        if (CameraAvailabilityHintCardDialog.getResult(bundle) == HintCardResult.ActionButtonClicked) {
            viewModel.addCamera(true)
        }
    }

    companion object {
        /**
         * Serves as both the dialog's fragment tag and its result request key.
         */
        private const val TAG_CAMERA_AVAILABILITY_CARD = "tag_camera_availability_card"
        private const val TAG_OUTDATED_DATA_DIALOG = "tag_outdated_data_dialog"
        /**
         * Key in the previous screen's saved state handle that asks it to reload storage data.
         */
        private const val KEY_FORCE_STORAGE_RELOAD = "key_force_storage_reload"
        private const val KEY_DID_CONSUME_DESTINATION_ARG = "key_did_consume_destination_arg"
        private const val STORAGE_SETTINGS_OPTION_SCOPE = "STORAGE_SETTINGS_OPTION_SCOPE"
        private const val STORAGE_PROFILE_QUESTION_SCOPE = "STORAGE_PROFILE_QUESTION_SCOPE"
    }

}
