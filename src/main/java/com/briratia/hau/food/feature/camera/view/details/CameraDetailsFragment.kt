/*
 * Shows one camera's detail screen. It binds to a view model for the camera id passed in the
 * navigation arguments, and it redraws the whole screen in updateUI each time a new view state
 * arrives. Tap listeners, dialog button callbacks, the name text input and a notification
 * permission launcher send user actions back to the view model. A transition manager and an
 * animator built in onViewCreated move the photo between the collapsed and fullscreen layouts. The
 * view binding is only valid between onCreateView and onDestroyView, and the name text watcher is
 * added in onResume and removed in onPause.
 */
package com.briratia.hau.food.feature.camera.view.details

import android.Manifest
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.navigation.fragment.navArgs
import androidx.transition.Transition
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.application.core.view.PanelComponent
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.application.imagedetails.AbstractTransitionListener
import com.briratia.hau.food.application.imagedetails.DetailScreenAnimator
import com.briratia.hau.food.application.imagedetails.DetailScreenState
import com.briratia.hau.food.application.imagedetails.DetailScreenTransitionManager
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.getLocalizedDate
import com.briratia.hau.food.core.extensions.getLocalizedTime
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ButtonLayoutType
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.banners.business.model.getIcon
import com.briratia.hau.food.feature.banners.business.model.getMessage
import com.briratia.hau.food.feature.camera.business.CameraDetailsViewModel
import com.briratia.hau.food.feature.camera.business.CameraDetailsViewModel.CameraDetailsViewState
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.CameraChangeNotice
import com.briratia.hau.food.feature.camera.view.utils.CameraImageGlideRequestListener
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import java.util.UUID

/**
 * Implements KoinComponent so that get() can resolve the router inside onCreateView.
 */
class CameraDetailsFragment : BaseFragment(), KoinComponent {

    override val title: String = "Camera Details"

    /**
     * Resolved through Koin and scoped to this fragment, so the same instance survives view
     * recreation while the fragment lives.
     */
    private val viewModel: CameraDetailsViewModel by viewModel()
    /**
     * Supplies cameraId (parsed as a UUID string), mode (initial layout) and goToStorageAfterSetup
     * (passed to every back action).
     */
    private val args: CameraDetailsFragmentArgs by navArgs()

    /**
     * Null outside the view lifecycle: assigned in onCreateView and cleared in onDestroyView.
     */
    private var _binding: FragmentCameraDetailsBinding? = null

    /**
     * Kept so that onPause removes exactly the watcher instance that the latest onResume added.
     */
    private var cameraNameInputTextWatcher: TextWatcher? = null

    /**
     * Both are created in onViewCreated, and the animator needs the manager, so the manager must
     * be built first.
     */
    private var transitionManager: DetailScreenTransitionManager? = null
    private var animator: DetailScreenAnimator? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), { isGranted ->
            if (isGranted) {
                Log.d("Notification permission are granted")
                viewModel.enableNotificationPermissions()
            } else {
                Log.d("Notification permission are not granted")
                // A denial triggers the same dismissal as the banner's close button.
                viewModel.dismissCameraBatteryLowBanner()
            }
        })

    /**
     * Holds the model string of the latest primary load (local crop URI or remote URL); the Glide
     * listener compares against it.
     */
    private var currentImageUrl: String? = null
    /**
     * Holds the last successful image URL used as the error fallback; set in setUpImage before
     * each load.
     */
    private var currentFallbackUrl: String? = null

    /**
     * Throws a NullPointerException if it is read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentCameraDetailsBinding
        get() = _binding!!

    override val hasToolbar: Boolean = false

    /**
     * Checks the primary URL first, so if the current and fallback URLs are the same string, a
     * success counts as a primary load and is saved.
     */
    private val glideRequestListener = CameraImageGlideRequestListener(successAction = {
        if (it == currentImageUrl) {
            Log.i(" Successfully loaded image")
            // Saving it makes this URL the fallback for the next load.
            it?.let { url -> viewModel.saveLastSuccessfulImageUrl(url) }
        } else if (it == currentFallbackUrl) {
            Log.i("Successfully loaded fallback")
            // The fallback succeeds only after the primary request failed. The timestamp texts
            // that setUpImage wrote are therefore replaced with download-failed texts.
            binding.photoTimestampTitle.text =
                getString(R.string.camera_detail_image_download_failed_title)
            binding.photoTimestampSubtitle.text =
                getString(R.string.camera_detail_image_download_failed_subtitle)
        } else {
            Log.e("Unknown image URL $it")
        }
    }, failureAction = {
        Log.e("Error loading image")
    })

    /**
     * Routes the same way as the on-screen back button in setupTapActions.
     */
    override fun onBackButtonPressed() {
        viewModel.onBackPressed(args.goToStorageAfterSetup)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        _binding = FragmentCameraDetailsBinding.inflate(inflater, container, false)

        // The router gets this fragment's navController each time a view is created.
        get<CameraDetailsRouter>().setNavController(navController)
        // If the host is not the main activity, the system chrome is left unchanged.
        mainActivity?.let {
            it.exitFullscreen()
            it.hideActionBar()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
        }

        return binding.root
    }

    override val bugReportMessage: String
        get() = getString(R.string.camera_bug_report_email_message)

    override val bugReportSubject: String
        get() = getString(R.string.camera_bug_report_email_subject)

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is hidden when the fragment is destroyed, not when only its view is
        // destroyed.
        hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment does not keep destroyed views; any later
        // access to binding then fails.
        _binding = null
    }

    override fun onDialogButtonClicked(tag: String) {
        when (tag) {
            // Any button on the network-error notice dialog reports the notice as dismissed.
            CAMERA_DETAILS_NOTICE_DIALOG_TAG -> {
                viewModel.onNoticeDismissed()
            }
            else -> super.onDialogButtonClicked(tag)
        }
    }

    /**
     * In the contact dialog the negative button is the feedback button. In the delete dialog the
     * negative button is Delete, because showDeleteConfirmationDialog passes Cancel as the
     * positive label.
     */
    override fun onNegativeButtonTapped(tag: String?) {
        when (tag) {
            CAMERA_CONTACT_DIALOG_TAG -> {
                launchCameraFeedbackEmailActivity()
            }
            CAMERA_DELETE_CONFIRMATION_DIALOG_TAG -> {
                viewModel.deleteCamera()
            }
            else -> super.onNegativeButtonTapped(tag)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus fires the focus listener's saveChanges if the field was focused. The
        // watcher is removed only after that, so text set while paused but still started is not
        // reported as a name change.
        binding.panelCameraName.textInput.clearFocus()
        cameraNameInputTextWatcher?.let {
            binding.panelCameraName.textInput.removeTextChangedListener(it)
        }
    }

    /**
     * For the delete dialog the positive button is Cancel, so its branch does nothing but keeps
     * the tag away from the base handler.
     */
    override fun onPositiveButtonTapped(tag: String?) {
        when (tag) {
            CAMERA_CONTACT_DIALOG_TAG -> {
                viewModel.onSendCameraLogs()
            }
            CAMERA_SOFTWARE_REPOSITION_REQUEST_DIALOG -> {
                viewModel.onCalibrateCamera()
            }
            CAMERA_DELETE_CONFIRMATION_DIALOG_TAG -> {
            }
            else -> super.onPositiveButtonTapped(tag)
        }
    }

    override fun onResume() {
        super.onResume()
        // Installs the name input listeners again on each resume, pairing with their removal in
        // onPause.
        setupCameraNameInput()

        // Recomputes the battery-low banner each time the screen returns to the foreground.
        viewModel.updateBatteryLowBannerState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // UUID.fromString throws on a malformed id. Observing with viewLifecycleOwner stops
        // updates when the view is destroyed, so updateUI never runs without a binding.
        viewModel
            .bindUI(CameraId(UUID.fromString(args.cameraId)))
            .observe(viewLifecycleOwner, { viewState ->
                updateUI(viewState)
            })

        backButtonCallback?.isEnabled = true

        setupTapActions()

        // Computed once and given to both the manager and the animator so they start in the same
        // state.
        val initialState = setupInitialTransitionState()

        val detailsBinding = CameraDetailsBinding(binding)

        // The listener clears name focus and refreshes the banners whenever a collapse or
        // fullscreen transition begins.
        transitionManager = DetailScreenTransitionManager(requireContext(), detailsBinding).also {
            val transitionListener = createTransitionListener(
                PanelComponent(
                    binding.panelCameraName
                )
            )
            it.initialize(transitionListener, initialState)
        }

        // requireNotNull holds because the manager was assigned just above.
        animator = DetailScreenAnimator(requireContext(), detailsBinding, requireNotNull(transitionManager))
            .apply { setup(initialState) }

    }

    private fun setupInitialTransitionState(): DetailScreenState {
        // The when is exhaustive, so a new Mode value needs its own branch here.
        return when (args.mode) {
            Mode.Details -> DetailScreenState.Collapsed
            Mode.FullScreenImage -> DetailScreenState.Fullscreen
        }
    }

    /**
     * Only afterTextChanged forwards anything. A null Editable is sent as an empty name.
     */
    private fun createCameraNameInputTextWatcher(afterNameChanged: (cameraName: String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing to do
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // nothing to do
            }

            override fun afterTextChanged(s: Editable?) {
                val name = s?.toString() ?: ""
                afterNameChanged(name)
            }

        }
    }

    /**
     * Clearing focus at the start of a transition also triggers the focus listener's saveChanges
     * when the name field was focused. The hint banner and updating label are then restored from
     * the last view state.
     */
    private fun createTransitionListener(cameraNamePanel: PanelComponent): AbstractTransitionListener {
        return object : AbstractTransitionListener() {

            override fun onTransitionStart(transition: Transition) {
                hideSoftKeyboard()
                cameraNamePanel.textInput {
                    clearFocus()
                }

                // currentViewState may be null before the first emission; in that case the banners
                // are left as they are.
                viewModel.currentViewState?.let {
                    showHintBanner(it.hintBanner)
                    // Uses the nullable binding because a transition can still fire after the view
                    // has been destroyed.
                    _binding?.updating?.visible(it.isCameraUpdating)
                }
            }
        }
    }

    protected fun showHintBanner(type: BannerType?) {
        // Visibility is set before the null check, so a null type hides the banner and returns.
        binding.hintBanner.bannerContainer.visible(type != null)
        binding.hintBanner.notifyChange()

        if (type == null) {
            return
        }

        binding.hintBanner.setIcon(type.getIcon())
        binding.hintBanner.setOnCloseClick {
            // The close action reports the type that was shown, not a later one.
            viewModel.onBannerDismissed(type)
        }

        binding.hintBanner.setMessage(
            when (type) {
                BannerType.CropImage -> type.getMessage(requireContext()) {
                    viewModel.onCropImageTapped()
                }
                BannerType.CalibrateCamera -> type.getMessage(requireContext()) {
                    viewModel.onCalibrateCamera()
                }
                else -> SpannableString("")
            }
        )
    }

    /**
     * Called on every view state, so it rebuilds the same fixed feedback banner each time; the
     * close button is always hidden.
     */
    private fun showFeedbackBanner() {
        binding.feedbackBanner.setIcon(BannerType.CameraFeedback.getIcon())
        binding.feedbackBanner.setHideCloseButton(true)
        binding.feedbackBanner.setMessage(
            BannerType.CameraFeedback.getMessage(requireContext()) {
                launchCameraFeedbackEmailActivity()
            }
        )
    }

    private fun launchCameraFeedbackEmailActivity() {
        // The feedback address comes from the view model; the other arguments are string
        // resources.
        mainActivity?.launchCameraFeedbackEmailActivity(
            R.string.camera_feedback_mail_subject_android,
            R.string.camera_feedback_mail_message,
            R.string.camera_feedback_mail_subject_android,
            viewModel.feedbackEmailAddress
        )
    }

    private fun setupTapActions() {
        binding.backButton.setOnClickListener { viewModel.onBackPressed(args.goToStorageAfterSetup) }
        binding.panelCameraButtons.cameraImprovePicturesButton
            .setOnClickListener { /* no action */ }
        binding.panelCameraButtons.cameraFaqButton
            .setOnClickListener { /* no action */ }
        binding.panelCameraButtons.cameraDeleteButton
            .setOnClickListener { showDeleteConfirmationDialog() }
        binding.panelCameraButtons.cameraRecalibrateButton
            .setOnClickListener { showRepositionDialog() }
        binding.panelCameraButtons.cameraReportButton
            .setOnClickListener { showContactDialog() }
        // The zoom is reset before toggling so the transition starts from the unzoomed photo.
        binding.toggleFullscreenButton
            .setOnClickListener {
                binding.photo.resetZoomAnimated()
                transitionManager?.toggleFullscreen()
            }

        binding.cropImageButton.setOnClickListener { viewModel.onCropImageTapped() }
    }

    /**
     * The click lambda captures the viewState passed in. It is rebuilt on every updateUI, so taps
     * use the latest state.
     */
    private fun setUpSoftwareUpdateTapAction(viewState: CameraDetailsViewState) {
        val onSoftwareUpdateClickListener = {
            if (viewState.isCameraUpdating) {
                showDialog(
                    getString(
                        R.string.camera_software_update_dialog_title,
                        viewState.firmwareAvailableVersion
                    ),
                    getString(R.string.camera_software_update_dialog_message),
                    CAMERA_SOFTWARE_UPDATE_DIALOG_TAG
                )
            }
        }
        binding.panelCameraSoftware.root.setOnClickListener {
            onSoftwareUpdateClickListener()
        }
        binding.updating.setOnClickListener {
            onSoftwareUpdateClickListener()
        }

    }

    /**
     * Runs on every emission and sets every part of the screen from that one state. The parts
     * called here must therefore tolerate repeated calls with the same state.
     */
    private fun updateUI(viewState: CameraDetailsViewState) {
        binding.cameraName.text = viewState.cameraName
        binding.progressBar.visible(viewState.isProgressIndicatorShown)

        showNotice(viewState.notice)

        setUpPanels(viewState)
        setUpImage(viewState)
        setUpBatteryBanner(viewState)
        showNotificationSettings(viewState)
        requestPermissionsLauncher(viewState)
        showNotificationsSettingsToast(viewState)
        setUpSoftware(viewState)
        setUpSoftwareUpdateTapAction(viewState)
        // Pushes the flag into the data-binding layout variable, in addition to the explicit
        // visibility calls.
        binding.isCameraUpdating = viewState.isCameraUpdating
        setupUpdatingLabel(viewState.image != null)
        setupBatteryPanel(viewState.batteryLevel, viewState.chargingState)
        showHintBanner(viewState.hintBanner)
        showFeedbackBanner()
        setUpCameraRepositionBanner(viewState)
    }

    /** Anchors the "Updating" label depending on whether an image is shown */
    private fun setupUpdatingLabel(hasImage: Boolean) {
        // With an image, the label's top goes to the parent's top and its bottom to the photo's
        // bottom. Without one, it spans from noImageInfo's top to the fullscreen button's bottom.
        val startId = if (hasImage) ConstraintSet.PARENT_ID else binding.noImageInfo.id
        val endId = if (hasImage) binding.photo.id else binding.toggleFullscreenButton.id
        // Cloning the current constraints of details keeps every other constraint; only the
        // label's top and bottom are replaced.
        ConstraintSet().let { constraintSet ->
            constraintSet.clone(binding.details)
            constraintSet.connect(binding.updating.id, ConstraintSet.TOP, startId, ConstraintSet.TOP)
            constraintSet.connect(binding.updating.id, ConstraintSet.BOTTOM, endId, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.details)
        }
    }

    /**
     * The name field is enabled only when the state allows editing.
     */
    private fun setUpPanels(viewState: CameraDetailsViewState) {
        PanelComponent(binding.panelCameraName)
            .setSingleLineTextInput()
            .setTextInputValue(viewState.cameraName)
            .setHeaderText(R.string.camera_detail_name_section_title)
            .textInput {
                visible(true)
                isEnabled = viewState.isCameraNameEditable
            }

        PanelComponent(binding.panelCameraSsid)
            .setHeaderText(R.string.camera_detail_ssid_section_title)
            .setLabelText(viewState.ssid.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.camera_detail_ssid_hidden))
            .textLabel {
                visible(true)
            }
    }

    private fun setUpSoftware(viewState: CameraDetailsViewState) {
        // While updating, the pulsing label replaces the version and date rows, which are hidden.
        binding.panelCameraSoftware.panelUpdating.visible(viewState.isCameraUpdating)
        if (viewState.isCameraUpdating) {
            TextPulsingAnimation(binding.panelCameraSoftware.panelUpdating).start()
        } else {
            TextPulsingAnimation(binding.panelCameraSoftware.panelUpdating).cancel()
        }
        binding.panelCameraSoftware.versionValue.visible(!viewState.isCameraUpdating)
        binding.panelCameraSoftware.versionTitle.visible(!viewState.isCameraUpdating)
        binding.panelCameraSoftware.dateValue.visible(!viewState.isCameraUpdating)
        binding.panelCameraSoftware.dateTitle.visible(!viewState.isCameraUpdating)

        binding.panelCameraSoftware.versionValue.text = viewState.firmwareCurrentVersion

        // With no update date, the previous date text is left in place.
        viewState.firmwareUpdatedDate?.let {
            binding.panelCameraSoftware.dateValue.text =
                it.getLocalizedDate(FormatStyle.MEDIUM, requireContext())
        }
    }

    private fun setUpImage(viewState: CameraDetailsViewState) {
        // Example: image null and name "Fridge" gives the gradient with fullscreen disabled. Image
        // null and an empty name gives the list background color, with fullscreen visibility left
        // unchanged.
        when {
            viewState.image == null && viewState.cameraName.isNotEmpty() -> {
                // camera has a name, but no image yet
                binding.photo.setImageResource(R.drawable.bg_detail_image_gradient)
                setFullscreenEnabled(false)
            }
            viewState.image == null -> {
                binding.photo.setImageDrawable(
                    ColorDrawable(
                        ColorUtils.getColor(
                            requireContext(),
                            R.attr.backgroundList
                        )
                    )
                )
            }
            else -> {
                /**
                 * DateTimeFormatter#ofPattern(EEEE) returns the full name of the day of the week,
                 * e.g. "Monday".
                 */
                val localizedTime = viewState.image!!.timestamp.getLocalizedTime(
                    FormatStyle.SHORT,
                    requireContext()
                )
                val localizedDate = viewState.image!!.timestamp.getLocalizedDate(
                    FormatStyle.MEDIUM,
                    requireContext()
                )
                // The EEEE pattern uses the default locale, so the day name follows the device
                // language.
                val dayOfWeek = DateTimeFormatter.ofPattern("EEEE").format(viewState.image!!.timestamp)

                setFullscreenEnabled(true)
                binding.photoTimestampTitle.text =
                    getString(R.string.camera_detail_photo_timestamp_title, localizedTime, dayOfWeek)
                binding.photoTimestampSubtitle.text = localizedDate

                // Set before setImage so the Glide listener can recognise the fallback if the
                // error request loads it.
                currentFallbackUrl = viewState.lastSuccessfulImageUrl

                setImage(viewState.image!!, viewState.localCropUri, viewState.lastSuccessfulImageUrl)
            }
        }
    }

    /**
     * Prefers a non-empty local crop URI. Otherwise it loads the remote URL with an slId header
     * taken from the image's shopping list id.
     */
    private fun setImage(
        viewState: CameraImage,
        localCropUri: String?,
        lastSuccessfulImageUrl: String?
    ): com.bumptech.glide.request.target.ViewTarget<ImageView, Drawable> {
        val model: Any? = if (!localCropUri.isNullOrEmpty()) {
            currentImageUrl = localCropUri
            localCropUri
        } else {
            currentImageUrl = viewState.url
            val glideUrl = GlideUrl(
                viewState.url,
                LazyHeaders.Builder()
                    .addHeader("slId", viewState.shoppingListId.toString())
                    .build()
            )
            glideUrl
        }

        return GlideApp.with(this)
            .load(model)
            .listener(glideRequestListener)
            .error(
                lastSuccessfulImageUrl?.let {
                    val glideUrl = GlideUrl(
                        it,
                        LazyHeaders.Builder()
                            .addHeader("slId", viewState.shoppingListId.toString())
                            .build()
                    )
                    GlideApp.with(this).load(glideUrl).listener(glideRequestListener)
                }
            )
            .placeholder(R.drawable.bg_detail_image_gradient)
            .into(binding.photo)
    }

    private fun setupCameraNameInput() {
        binding.panelCameraName.textInput.apply {
            // IME Done clears focus, which saves through the focus listener. Returning false lets
            // the default action handling still run.
            setOnEditorActionListener { view, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    view.clearFocus()
                }
                false
            }

            // The watcher is stored so onPause can remove this exact instance.
            val watcher = createCameraNameInputTextWatcher(viewModel::onCameraNameChanged)
            cameraNameInputTextWatcher = watcher
            addTextChangedListener(watcher)

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.saveChanges()
                }
            }

            // Caps the name at 32 characters.
            filters += InputFilter.LengthFilter(32)
        }
    }

    /**
     * Fullscreen enabled shows the toggle button and icon and hides noImageInfo; disabled does the
     * reverse. The animator is told in both cases.
     */
    private fun setFullscreenEnabled(enabled: Boolean) {
        binding.noImageInfo.visible(!enabled)
        binding.toggleFullscreenButton.visible(enabled)
        binding.toggleFullscreenButtonIcon.visible(enabled)

        animator?.setFullscreenEnabled(enabled)
    }

    private fun setUpCameraRepositionBanner(viewState: CameraDetailsViewState) {
        // The close listener is attached only while the banner is visible.
        binding.cameraRepositionBanner.bannerRootContainer.visible(viewState.showCameraRepositionBanner)

        if (viewState.showCameraRepositionBanner) {
            binding.cameraRepositionBanner.bannerCloseButton.setOnClickListener {
                viewModel.dismissCameraRepositionBanner()
            }
        }

    }

    private fun setUpBatteryBanner(viewState: CameraDetailsViewState) {
        // Click and accessibility actions are set up only while the banner is visible.
        binding.cameraBatteryLowBanner.visible(viewState.showCameraBatteryLowBanner)
        if (viewState.showCameraBatteryLowBanner) {
            binding.cameraBatteryLowBannerCloseButton.setOnClickListener {
                viewModel.dismissCameraBatteryLowBanner()
            }
            binding.cameraBatteryLowBannerCloseButton
                .setAccessibilityAction(getString(R.string.banner_hint_close_accessibility_hint_android))
            binding.cameraBatteryLowBannerAllowNotificationsButton.setOnClickListener {
                viewModel.allowNotificationsFromCameraBatteryLowBanner()
            }
            binding.cameraBatteryLowBannerAllowNotificationsButton
                .setAccessibilityAction(getString(R.string.camera_battery_empty_card_button_notifications_accessibility_hint_android))
        }
    }

    private fun requestPermissionsLauncher(viewState: CameraDetailsViewState) {
        if (viewState.requestNotificationsPermissions) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the flag
            // launches nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    private fun showNotificationSettings(viewState: CameraDetailsViewState) {
        // Each emission with this flag set opens the notification settings again.
        if (viewState.showNotificationsSettings) {
            mainActivity?.openNotificationSettings()
        }
    }

    private fun showNotificationsSettingsToast(viewState: CameraDetailsViewState) {
        // A null context, when the fragment is detached, skips the toast.
        if (viewState.showNotificationsPermissionsActivatedToast) {
            context?.let {
                Toast.makeText(
                    it,
                    R.string.camera_notifications_enabled_toast,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun setupBatteryPanel(percentage: Int, chargingState: CameraChargingState) {
        binding.panelCameraBattery.textLabel.text =
            if (chargingState == CameraChargingState.CHARGING) {
                getString(R.string.camera_detail_battery_charging, percentage)
            } else {
                getString(R.string.camera_detail_battery_value_android, percentage)
            }

        val colorId =
            if (chargingState.isCharging()) R.attr.cameraBatteryCharging
            else if (percentage < 5) R.attr.signalRed03 else R.attr.secondary03

        binding.panelCameraBattery.textLabel.setTextColor(ColorUtils.getColor(requireContext(), colorId))
        binding.panelCameraBattery.batteryIndicator.setBatteryLevel(percentage, chargingState.isCharging())

    }

    private fun showNotice(notice: CameraChangeNotice?) {
        // Only NetworkError opens a dialog here; other notices are ignored by this method.
        if (notice == null) return

        if (notice == CameraChangeNotice.NetworkError) {
            showDialog(
                getString(R.string.backend_unknown_error_title),
                getString(R.string.backend_unknown_error_text),
                CAMERA_DETAILS_NOTICE_DIALOG_TAG
            )
        }
    }

    /**
     * The tag lookup prevents stacking a second reposition dialog on repeated taps.
     */
    private fun showRepositionDialog() {
        if (parentFragmentManager.findFragmentByTag(CAMERA_SOFTWARE_REPOSITION_REQUEST_DIALOG) !=
            null
        ) {
            // dialog is already being displayed
            return
        }

        showYesNoDialog(
            R.string.camera_detail_recalibrate_dialog_title,
            R.string.camera_detail_recalibrate_dialog_message,
            R.string.camera_detail_recalibrate_dialog_confirm_button,
            R.string.button_cancel,
            buttonLayoutType = ButtonLayoutType.Vertical,
            tag = CAMERA_SOFTWARE_REPOSITION_REQUEST_DIALOG,
            callback = this
        )
    }

    private fun showContactDialog() {
        if (parentFragmentManager.findFragmentByTag(CAMERA_CONTACT_DIALOG_TAG) != null) {
            return
        }

        showYesNoDialog(
            R.string.camera_detail_contact_dialog_title,
            R.string.camera_detail_contact_dialog_message,
            R.string.camera_detail_contact_dialog_report_button,
            R.string.camera_detail_contact_dialog_feedback_button,
            buttonLayoutType = ButtonLayoutType.Vertical,
            tag = CAMERA_CONTACT_DIALOG_TAG,
            callback = this
        )
    }

    /**
     * Cancel is passed as the positive label and Delete as the negative one, matching the callback
     * branches above.
     */
    private fun showDeleteConfirmationDialog() {
        showYesNoDialog(
            R.string.camera_detail_delete_confirmation_dialog_title,
            R.string.camera_detail_delete_confirmation_dialog_message,
            R.string.button_cancel,
            R.string.button_delete,
            buttonLayoutType = ButtonLayoutType.Vertical,
            tag = CAMERA_DELETE_CONFIRMATION_DIALOG_TAG,
            callback = this
        )
    }

    internal fun showDialog(
        title: String,
        message: String,
        tag: String
    ) {
        // A second dialog with the same tag is not shown while one is still attached.
        if (parentFragmentManager.findFragmentByTag(tag) != null) {
            // dialog is already being displayed
            return
        }

        // Passing this as the listener routes the button clicks to onDialogButtonClicked.
        showRoundedAlertDialog(title, message, tag = tag, roundedAlertDialogOnClickListener = this)
    }

    /**
     * Each tag links a show call to its branch in the button callbacks, so the two must stay
     * identical.
     */
    companion object {
        private const val CAMERA_SOFTWARE_UPDATE_DIALOG_TAG = "cameraSoftwareUpdateDialogTag"
        private const val CAMERA_SOFTWARE_REPOSITION_REQUEST_DIALOG = "repositionDialogTag"
        private const val CAMERA_CONTACT_DIALOG_TAG = "cameraContactDialogTag"
        private const val CAMERA_DETAILS_NOTICE_DIALOG_TAG = "cameraDetailsNoticeDialogTag"
        private const val CAMERA_DELETE_CONFIRMATION_DIALOG_TAG = "cameraDeleteDialogTag"
    }
}
