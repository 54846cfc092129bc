/*
 * Shows the storage profile setup prompt, where the user either starts setup or taps a skip link
 * that first asks for confirmation. The view model is bound to the navigation reason taken from
 * the args. It emits view states, and updateUI turns them into the progress bar, whether the
 * actions are enabled, the action bar title and the network error dialog. The router from the Koin
 * scope gets this fragment's navController in onCreateView, before onViewCreated binds the view
 * model and the click listeners. The binding can only be used between onCreateView and
 * onDestroyView.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.navigation.fragment.navArgs

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.feature.storage.business.StorageProfileCreationViewModel
import com.briratia.hau.food.feature.storage.business.StorageProfileCreationViewState
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageProfileCreationBinding

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class StorageProfileCreationFragment : BaseFragment() {

    override val title: String = "Storage Profile Creation"
    override val hasActionBarAction: Boolean = true

    private val viewModel: StorageProfileCreationViewModel by viewModel()
    private val args: StorageProfileCreationFragmentArgs by navArgs()

    /**
     * This throws while _binding is null, that is, before onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentStorageProfileCreationBinding? = null

    /**
     * Holds the skip dialog while it is open. showSkipDialog does nothing while this is set, and
     * both button callbacks reset it to null.
     */
    private var skipSetupDialog: PositiveNegativeRoundedAlertDialog? = null

    private fun setupLink(
        textToDisplay: Int,
        linkColor: Int,
        linkTextView: TextView,
        onClick: () -> Unit
    ) {
        val link = SpannableString(getString(textToDisplay))

        // The whole text is passed as the action span, so the full label is clickable in the
        // resolved theme color.
        applyActionSpan(
            getString(textToDisplay),
            link,
            ColorUtils.getColor(requireContext(), linkColor),
            onClick
        )

        linkTextView.text = link
        // LinkMovementMethod is what sends taps on the span to onClick, and the transparent
        // highlight stops a colored flash when the link is tapped.
        linkTextView.movementMethod = LinkMovementMethod.getInstance()
        linkTextView.highlightColor = Color.TRANSPARENT
    }

    private fun showErrorDialog() {
        showRoundedAlertDialog(
            R.string.backend_dialog_networkError_title,
            R.string.backend_dialog_networkError_text,
            tag = "tag_error_dialog"
        )
    }

    private fun showSkipDialog() {
        if (skipSetupDialog != null) return

        skipSetupDialog = showYesNoDialog(
            R.string.storage_profile_creation_skip_dialog_title,
            R.string.storage_profile_creation_skip_dialog_message,
            positiveButton = android.R.string.ok,
            negativeButton = R.string.button_back,
            tag = "tag_skip_setup_dialog",
            callback = this

        )
    }

    fun updateUI(state: StorageProfileCreationViewState) {
        binding.progressBar.visible(state.isProgressIndicatorShown)
        // Setup and skip are both disabled while progress is shown, so neither action can start a
        // second time while one is running.
        binding.buttonSetUpNow.isEnabled = state.isProgressIndicatorShown.not()
        binding.linkSkip.isEnabled = state.isProgressIndicatorShown.not()

        // A blank household name keeps the title that onViewCreated set.
        state.householdName
            .takeIf { it.stringValue.isNotBlank() }
            ?.let { householdName ->
                setActionBarTitle(householdName.stringValue)
            }

        if (state.isErrorShown) {
            showErrorDialog()
        } else {
            // When the error flag clears, any error dialog still attached under its tag is
            // removed.
            val fragmentByTag = parentFragmentManager.findFragmentByTag("tag_error_dialog")
            fragmentByTag?.let { yesNoDialogFragment ->
                val beginTransaction = parentFragmentManager.beginTransaction()
                beginTransaction.remove(yesNoDialogFragment)
                beginTransaction.commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentStorageProfileCreationBinding.inflate(inflater, container, false)

        // With a lifecycle owner set, data-binding expressions in the layout can observe LiveData.
        binding.lifecycleOwner = this

        mainActivity?.let { mainActivity ->
            mainActivity.showBottomNavigationBar()
            mainActivity.enableNavigationDrawer()
            mainActivity.supportActionBar?.show()
        }

        // This runs before onViewCreated, so the router has a navController before any setup or
        // skip action can fire.
        getKoinScope().get<StorageProfileCreationRouter>().navController = navController

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onNegativeButtonTapped(tag: String?) {
        // Tags not listed here are ignored. For the skip dialog, the reference is cleared so the
        // dialog can be shown again.
        when (tag) {
            "tagJoinShoppingListDialog" -> {
                super.onNegativeButtonTapped(tag)
            }
            "tag_skip_setup_dialog" -> {
                skipSetupDialog = null
                super.onNegativeButtonTapped(tag)
            }
        }
    }

    override fun onPositiveButtonTapped(tag: String?) {
        when (tag) {
            "tagJoinShoppingListDialog" -> {
                super.onPositiveButtonTapped(tag)
            }
            "tag_skip_setup_dialog" -> {
                skipSetupDialog = null
                viewModel.skipStorageProfileCreation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("onViewCreated")

        setActionBarTitle(R.string.storage_title)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so updateUI
        // never touches a null binding.
        viewModel.bindUI(args.reason)
            .observe(viewLifecycleOwner, ::updateUI)

        binding.buttonSetUpNow.setOnClickListener {
            viewModel.goToStorageSetup()
        }

        setupLink(
            R.string.storage_profile_skip_button,
            R.attr.textPrimary,
            binding.linkSkip,
            ::showSkipDialog
        )

        // Tapping the activity's action bar title opens the household settings.
        mainActivity?.binding?.let { activityBinding ->
            activityBinding.actionBarTitle?.setOnClickListener {
                viewModel.onShowHouseholdSettings()
            }
        }
    }
}
