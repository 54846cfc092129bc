/*
 * Shows the confirmation screen for deleting a camera and passes the user's choices to
 * CameraDeleteViewModel. onCreateView inflates the binding, hands the nav controller to
 * CameraDetailsRouter and hides the main activity's action bar, drawer and bottom bar.
 * onViewCreated then wires the close, cancel and reset buttons. After that it parses the camera id
 * from the navigation arguments and observes the state LiveData that the view model returns from
 * bindUI. Each emitted state can open a network error dialog and toggles the progress indicator.
 * Dismissing that dialog calls back into the view model.
 */
package com.briratia.hau.food.feature.camera.view.delete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.CameraDeleteViewModel
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraDeleteBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.UUID

class CameraDeleteFragment : BaseFragment(), KoinComponent {
    companion object {

        /**
         * Tag shared by showNetworkErrorDialog and onDialogButtonClicked, so the click handler can
         * tell this dialog apart from others.
         */
        private const val DIALOG_TAG_NETWORK_ERROR = "networkErrorDialog"
    }

    override val title: String = "Camera Delete"

    override val hasToolbar: Boolean = false

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    private var _binding: FragmentCameraDeleteBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: CameraDeleteFragmentArgs by navArgs()

    private val viewModel: CameraDeleteViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        Log.d("onCreateView")
        _binding = FragmentCameraDeleteBinding.inflate(inflater, container, false)

        val style = WizardStyle.Standard(requireContext())
        binding.style = style

        // The router must get this fragment's nav controller before any view model action can
        // navigate through it.
        get<CameraDetailsRouter>().setNavController(getNavController())

        mainActivity?.run {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here stops the fragment from holding on to a destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onDialogButtonClicked(tag: String) {
        // Clicks on the network error dialog go to the view model; every other tag goes to the
        // base class.
        if (tag == DIALOG_TAG_NETWORK_ERROR) {
            viewModel.onNoticeDismissed()
            return
        }

        super.onDialogButtonClicked(tag)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomGuideline()
        setUpTextContent()

        binding.header.closeButton.setOnClickListener {
            viewModel.onCancel()
        }

        binding.cancelButton.setOnClickListener {
            viewModel.onCancel()
        }

        // The reset button is the one that triggers deletion; the close and cancel buttons only
        // cancel.
        binding.resetButton.setOnClickListener {
            viewModel.deleteCamera()
        }

        // UUID.fromString throws IllegalArgumentException if the cameraId argument is not a
        // well-formed UUID, so a malformed id fails here, before bindUI is called.
        val cameraId = CameraId(UUID.fromString(args.cameraId))

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so updateUI
        // never runs after _binding is cleared.
        viewModel.bindUI(cameraId).observe(viewLifecycleOwner) {
            updateUI(it)
        }
    }

    private fun setUpTextContent() {
        with(binding.body) {
            description.setText(getString(R.string.camera_reset_message))
        }
    }

    private fun setupBottomGuideline() {
        // Moves the guideline's end offset to the system bars' bottom inset, so the bottom content
        // sits above the navigation bar; the insets are returned unchanged so other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { view, insets ->
            (view as? Guideline)?.setGuidelineEnd(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        // Asks the system to dispatch insets again, so the listener runs even if insets were
        // applied before it was attached.
        binding.guidelineBottom.requestApplyInsets()
    }

    private fun showNetworkErrorDialog() {
        showRoundedAlertDialog(
                R.string.backend_dialog_networkError_title,
                R.string.backend_dialog_networkError_text,
                tag = DIALOG_TAG_NETWORK_ERROR,
                roundedAlertDialogOnClickListener = this
        )
    }

    private fun updateUI(state: CameraDeleteViewModel.CameraDeleteViewState) {

        // The dialog opens on every state whose showNetworkError is true, not only on changes.
        if (state.showNetworkError) {
            showNetworkErrorDialog()
        }

        with(binding.progressIndicator.root) {
            visible(state.showProgressIndicator)
        }
    }
}
