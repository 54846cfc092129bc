/*
 * Runs one screen of the multi-step camera calibration wizard. It copies the navigation arguments
 * into a shared navigation view model, hides the activity's chrome and then observes a view state
 * from that model. Each new state goes to onViewStateChanged, which picks a color style for the
 * step and then calls the setUp/setup helpers in a fixed order to set the text, buttons,
 * pagination, bullets, animation, video and fullscreen. Button taps go back to the view model
 * (next, back, retake, quit), often with the inherited loopCount, so the model decides every step
 * change. The binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.calibration.view

import android.os.Bundle
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.Target
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.calibration.business.CameraCalibrationViewModel
import com.briratia.hau.food.feature.calibration.business.CameraCalibrationViewModel.CalibrationStep
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraCalibrationExplanationBinding
import com.briratia.hau.hngry.databinding.ViewWizardBodyBulletPointBinding
import java.util.UUID

/**
 * Relies on the base class for navViewModel, navController, mainActivity, player, loopCount,
 * setupMedia and heightBasedOnAspectRatio, none of which are declared here.
 */
class CameraCalibrationExplanationFragment : CameraCalibrationBaseFragment() {

    companion object {}

    override val title = "Camera Calibration - Explanation"
    override val hasVideoPlayer = true

    //region Internal state / vars
    private var _binding : FragmentCameraCalibrationExplanationBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; using it
     * outside that window throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    /**
     * Pagination length is one less during initial setup, which matches setUpPagination
     * subtracting one from each index in that mode. It is read on each access, so onViewCreated
     * sees the initialSetup value that onCreateView has just copied from the arguments.
     */
    private val calibrationPaginationStepsCount get() = when {
        navViewModel.initialSetup -> 9
        else -> 10
    }

    //endregion

    /**
     * Fragment lifecycle
     */

    //region Fragment lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("onCreateView")
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentCameraCalibrationExplanationBinding.inflate(inflater, container,false)
        // Stores two controllers so the view model can navigate both the activity-level graph and
        // this fragment's own calibration graph.
        navViewModel.mainNavController = this.navController
        navViewModel.calibrationNavController = this.findNavController()
        // A missing key leaves the current view model value as it is. A present but malformed id
        // makes UUID.fromString throw IllegalArgumentException, which fails view creation.
        arguments?.getString("camera_id")?.let {
            navViewModel.cameraId = CameraId(UUID.fromString(it))
        }
        arguments?.getString("shopping_list_id")?.let {
            navViewModel.shoppingListId = UUID.fromString(it)
        }
        // Unlike the ids above, getBoolean returns false for an absent key, so any non-null
        // arguments bundle resets both flags.
        arguments?.let {
            navViewModel.initialSetup = it.getBoolean("initial_setup")
        }
        arguments?.let {
            navViewModel.goToStorageAfterSetup = it.getBoolean("go_to_storage_after_setup")
        }
        // Does nothing when no main activity is available.
        mainActivity?.let { activity ->
            activity.hideActionBar()
            activity.disableNavigationDrawer()
            activity.hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Passes the pause to the view model; onResume below passes the matching resume.
        navViewModel.pause()
    }

    override fun onResume() {
        super.onResume()
        navViewModel.resume()
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This listener is always set, but setupCloseButtonVisibility hides the button during the
        // waiting and completion steps.
        binding.header.closeButton.setOnClickListener {
            navViewModel.onQuitCalibration(loopCount)
        }

        // Set once per view, so the dot count stays fixed while the view exists.
        binding.footer.pagination.steps = calibrationPaginationStepsCount

        val viewState = navViewModel.bindUI()
        // Observing with viewLifecycleOwner stops updates after onDestroyView, so the helpers
        // never reach the cleared binding.
        viewState.observe(viewLifecycleOwner) { viewState ->
            onViewStateChanged(viewState)
        }

        setupBottomGuidelines(view)
    }

    /**
     * Called when playback starts. The animation that setUpVideo showed as a placeholder is
     * swapped for the video only if the view model says the current state plays video. The safe
     * calls on _binding make a late callback after onDestroyView do nothing instead of throwing.
     */
    override fun onVideoIsPlaying() {
        super.onVideoIsPlaying()
        if (navViewModel.shouldCurrentStatePlayVideo()) {
            _binding?.videoView?.isVisible = true
            _binding?.animationView?.isVisible = false
        }
    }

    /**
     *  View state changed
     */

    private fun onViewStateChanged(viewState: CameraCalibrationViewModel.CalibrationViewState) {
        val style = when(viewState.step) {
            CalibrationStep.CalibrationComplete -> WizardStyle.Green(requireContext())
            CalibrationStep.NoImageError -> WizardStyle.DarkOrange(requireContext())
            CalibrationStep.WaitForPicture -> WizardStyle.OrangeGradient(requireContext())
            CalibrationStep.WaitForCalibration -> WizardStyle.OrangeGradient(requireContext())
            else -> WizardStyle.Standard(requireContext())
        }
        binding.style = style
        // Applies the new style to the bound views now, before the helpers below set their texts
        // and visibility.
        binding.executePendingBindings()
        setUpTitleText(viewState)
        setUpBodyText(viewState)
        setUpFooterButton(viewState)
        setUpPagination(viewState)
        setupBulletPointsWithText(viewState)
        setupCloseButtonVisibility(viewState)
        // Order matters: setupAnimationView first sets visibility by step, then setUpVideo shows
        // the animation again for any step that has a video, so it acts as a loading cover until
        // onVideoIsPlaying.
        setupAnimationView(viewState)
        setUpVideo(viewState)
        setupFullscreen(viewState)
        when (viewState.action) {
            // Warms Glide's cache with the camera image; the returned target is not used.
            CameraCalibrationViewModel.CalibrationAction.PreloadImage -> viewState.cameraImage?.let(::preloadImage)
            null -> Unit
        }
    }

    private fun setUpTitleText(state: CameraCalibrationViewModel.CalibrationViewState) {
        // Steps not listed here get an empty title.
        binding.header.title.text = when (state.step) {
            CalibrationStep.ChooseLocation -> getString(R.string.camera_calibration_choose_location_headline)
            CalibrationStep.PowerOn -> getString(R.string.camera_calibration_power_on_headline)
            CalibrationStep.ChooseHolder -> getString(R.string.camera_calibration_choose_holder_headline)
            CalibrationStep.PutStickerOnHolder -> getString(R.string.camera_calibration_put_sticker_on_holder_headline)
            CalibrationStep.PlaceHolder -> getString(R.string.camera_calibration_place_holder_headline)
            CalibrationStep.PlaceCameraOnHolder -> getString(R.string.camera_calibration_place_camera_on_holder_headline)
            CalibrationStep.AdjustCameraAngle -> getString(R.string.camera_calibration_adjust_camera_angle_headline)
            CalibrationStep.DefineClosedPosition -> getString(R.string.camera_calibration_close_fridge_headline)
            CalibrationStep.TakePicture -> getString(R.string.camera_calibration_take_picture_headline)
            CalibrationStep.WaitForPicture -> getString(R.string.camera_calibration_wait_for_image_headline)
            CalibrationStep.WaitForCalibration -> getString(R.string.camera_calibration_wait_for_calibration_headline)
            CalibrationStep.NoImageError -> getString(R.string.camera_calibration_no_image_received_headline)
            CalibrationStep.CalibrationComplete -> getString(R.string.camera_calibration_finished_headline)
            else -> ""
        }
    }

    //region set up views
    private fun setUpBodyText(state: CameraCalibrationViewModel.CalibrationViewState) {
        binding.body.description.text = when(state.step) {
            // The first six steps use getText, which keeps styled spans from the resources; the
            // later ones use getString and give plain text.
            CalibrationStep.ChooseLocation -> getText(R.string.camera_calibration_choose_location_body)
            CalibrationStep.PowerOn -> getText(R.string.camera_calibration_power_on_body)
            CalibrationStep.ChooseHolder -> getText(R.string.camera_calibration_choose_holder_body)
            CalibrationStep.PutStickerOnHolder -> getText(R.string.camera_calibration_put_sticker_on_holder_body)
            CalibrationStep.PlaceHolder -> getText(R.string.camera_calibration_place_holder_body)
            CalibrationStep.PlaceCameraOnHolder -> getText(R.string.camera_calibration_place_camera_on_holder_body)
            CalibrationStep.AdjustCameraAngle -> getString(R.string.camera_calibration_adjust_camera_angle_body)
            CalibrationStep.DefineClosedPosition -> getString(R.string.camera_calibration_close_fridge_body)
            CalibrationStep.TakePicture -> getString(R.string.camera_calibration_take_picture_body)
            CalibrationStep.WaitForPicture -> getString(R.string.camera_calibration_wait_for_image_body)
            CalibrationStep.WaitForCalibration -> getString(R.string.camera_calibration_wait_for_calibration_body)
            CalibrationStep.NoImageError -> getString(R.string.camera_calibration_no_image_received_body)
            CalibrationStep.CalibrationComplete -> getString(R.string.camera_calibration_finished_body)
            else -> ""
        }
    }

    private fun setUpFooterButton(state: CameraCalibrationViewModel.CalibrationViewState) {
        when (state.step) {
            // No forward button while waiting for a picture or for calibration.
            CalibrationStep.WaitForPicture -> binding.footer.footerButton.visible(false)
            CalibrationStep.WaitForCalibration -> binding.footer.footerButton.visible(false)
            else -> binding.footer.footerButton.visible(true)
        }
        when (state.step) {
            // Back is offered only for the steps between choosing a holder and defining the closed
            // position.
            CalibrationStep.ChooseHolder, CalibrationStep.PutStickerOnHolder, CalibrationStep.PlaceHolder,
            CalibrationStep.PlaceCameraOnHolder, CalibrationStep.AdjustCameraAngle, CalibrationStep.DefineClosedPosition -> {
                binding.footer.footerBackButton.visible(true)
                binding.footer.footerBackButton.setOnClickListener { navViewModel.onBack(loopCount) }
            }
            else -> binding.footer.footerBackButton.visible(false)
        }
        // only shown from location if not initial setup
        if (navViewModel.initialSetup.not() && state.step == CalibrationStep.ChooseLocation) {
            // Overrides the hide from the when above, but only for ChooseLocation outside initial
            // setup.
            binding.footer.footerBackButton.visible(true)
                binding.footer.footerBackButton.setOnClickListener { navViewModel.onBack(loopCount) }
        }
        binding.footer.footerButton.text = when (state.step) {
            CalibrationStep.NoImageError -> getString(R.string.camera_calibration_retake_picture_button)
            else -> getString(R.string.button_next)
        }
        // setOnClickListener replaces the earlier listener, so rebinding on every state never adds
        // extra handlers.
        when(state.step) {
            CalibrationStep.NoImageError -> binding.footer.footerButton.setOnClickListener { navViewModel.onRetakePicture() }
            CalibrationStep.CalibrationComplete -> binding.footer.footerButton.setOnClickListener { navViewModel.onNextOfCalibrationSuccess() }
            else -> binding.footer.footerButton.setOnClickListener { navViewModel.onNext(loopCount) }
        }
    }

    private fun setUpPagination(state: CameraCalibrationViewModel.CalibrationViewState) {
        // INVISIBLE rather than GONE keeps the footer's space, so the layout does not shift when
        // pagination is hidden.
        binding.footer.pagination.visibility = if (state.step == CalibrationStep.NoImageError || state.step == CalibrationStep.CalibrationComplete || state.step == CalibrationStep.WaitForPicture || state.step == CalibrationStep.WaitForCalibration ) View.INVISIBLE else View.VISIBLE
        // Example: TakePicture gives 8 of 10 normally and 7 of 9 during initial setup. Unlisted
        // steps give 0, or -1 during initial setup.
        val selectedIndex = when (state.step) {
            CalibrationStep.ChooseLocation -> 1
            CalibrationStep.ChooseHolder -> 2
            CalibrationStep.PutStickerOnHolder -> 3
            CalibrationStep.PlaceCameraOnHolder -> 4
            CalibrationStep.PlaceHolder -> 5
            CalibrationStep.AdjustCameraAngle -> 6
            CalibrationStep.DefineClosedPosition -> 7
            CalibrationStep.TakePicture -> 8
            else -> 0
        }.run {
            // during initial setup the counter is one less
            if (navViewModel.initialSetup) this - 1 else this
        }
        binding.footer.pagination.completed = selectedIndex
    }

    private fun setUpVideo(state: CameraCalibrationViewModel.CalibrationViewState) {
        // A null step also gives no videoId and takes the else branch.
        val videoId = state.step?.videoId
        if(videoId != null) {
            // The shared player is attached again on each state. The animation view is shown as a
            // placeholder, and it gets the same aspect-ratio height as the video so the swap in
            // onVideoIsPlaying does not change the layout.
            binding.videoView.player = player
            binding.animationView.isVisible = true
            val videoSize = heightBasedOnAspectRatio()
            binding.animationView.layoutParams.height = videoSize
            binding.videoView.layoutParams.height = videoSize
            setupMedia(CameraVideos.getUri(videoId))
        }
        else {
            // Clearing loopCount means later onNext/onBack calls pass null for steps without
            // video.
            loopCount = null
            binding.videoView.isVisible = false
        }
    }

    private fun setupAnimationView(state: CameraCalibrationViewModel.CalibrationViewState) {
        // The animation is visible only for these three steps. A different animation is still set
        // and played for the other steps, because setUpVideo may then show it as the video loading
        // animation.
        binding.animationView.isVisible = state.step == CalibrationStep.CalibrationComplete || state.step == CalibrationStep.WaitForPicture || state.step == CalibrationStep.WaitForCalibration
        binding.animationView.apply {
            when (state.step) {
                CalibrationStep.CalibrationComplete -> {
                    setAnimation(R.raw.animation_congrats)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                CalibrationStep.WaitForPicture -> {
                    setAnimation(R.raw.animation_warpspeed)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                CalibrationStep.WaitForCalibration -> {
                    setAnimation(R.raw.animation_circle_solid)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                else -> {
                    setAnimation(R.raw.animation_video_loading)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }
            playAnimation()
        }
    }
    //endregion

    private fun setupBottomGuidelines(view: View) {
        // If the view is already laid out, the footer height is known now; otherwise the margin is
        // set on the first layout pass. The bottom margin equals the footer height so the body
        // does not sit under the footer.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            (binding.body.container.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                layoutParams.bottomMargin = binding.footer.footer.height
                binding.body.container.layoutParams = layoutParams
            }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself so the margin is set only once, not on every later layout
                    // change.
                    v?.removeOnLayoutChangeListener(this)

                    (binding.body.container.layoutParams as ConstraintLayout.LayoutParams).let { layoutParams ->
                        layoutParams.bottomMargin = binding.footer.footer.height
                        binding.body.container.layoutParams = layoutParams
                    }
                }
            })
        }
    }

    private fun setupBulletPointsWithText(viewState: CameraCalibrationViewModel.CalibrationViewState) {
        if (viewState.step == CalibrationStep.PlaceHolder) {
            // Cleared first so repeated PlaceHolder states do not add duplicate bullets.
            binding.body.boxBulletList.removeAllViews()
            val texts = listOf(R.string.camera_calibration_place_holder_body_first_bullet,
                    R.string.camera_calibration_place_holder_body_second_bullet)

            texts.forEach {
                // Inflated with no parent and then added by hand to the bullet container.
                ViewWizardBodyBulletPointBinding.inflate(layoutInflater).apply {
                    this.bulletText.text = requireContext().getString(it)
                    binding.body.boxBulletList.addView(this.root)
                }
            }

            binding.body.setIsBulletListVisible(true)
        } else {
            binding.body.setIsBulletListVisible(false)
        }
    }

    private fun setupCloseButtonVisibility(viewState: CameraCalibrationViewModel.CalibrationViewState) {
        // INVISIBLE keeps the header layout steady while the close button is hidden.
        binding.header.closeButton.visibility = if (viewState.step == CalibrationStep.CalibrationComplete
                || viewState.step == CalibrationStep.WaitForPicture
                || viewState.step == CalibrationStep.WaitForCalibration) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Requests the "/uncut" form of the image URL and sends the shopping list id in an slId
     * header. preload() fetches into Glide's cache without a target view, so a later Glide load of
     * the same request can be served from that cache.
     */
    private fun preloadImage(cameraImage: CameraImage) : Target<Drawable> {
        return GlideApp.with(requireContext())
                .load(GlideUrl("${cameraImage.url}/uncut",
                        LazyHeaders.Builder().addHeader("slId", cameraImage.shoppingListId.toString()).build()))
                .preload()
    }

    private fun setupFullscreen(viewState: CameraCalibrationViewModel.CalibrationViewState) {
        // Only enters fullscreen; nothing in this fragment leaves it.
        if (viewState.step == CalibrationStep.CalibrationComplete) {
            mainActivity?.enterFullscreen()
        }
    }
}
