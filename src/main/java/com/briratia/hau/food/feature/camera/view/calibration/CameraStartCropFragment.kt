/*
 * Shows a camera image for cropping review in one of two modes chosen by the isStandalone
 * navigation argument. Standalone mode shows the image from the view model's state, or a black
 * placeholder, while the calibration flow shows the local image passed in the arguments.
 * onCreateView inflates the binding and hides the main activity's chrome. onViewCreated records
 * the exposure start, then wires the titles, buttons, insets and pagination, and observes the view
 * model's state to drive updateUI. Navigation is left to the view model, which receives the mode
 * flag and the seconds elapsed since the view was created.
 */
package com.briratia.hau.food.feature.camera.view.calibration

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.Target
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.CameraStartCropViewModel
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraStartCropBinding

import java.util.UUID
import java.util.concurrent.TimeUnit

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class CameraStartCropFragment : BaseFragment(), KoinComponent {

    override val title = "Camera Calibration - Start Crop"
    override val hasToolbar = false
    override val isShoppingListShareLinkDetectionEnabled = false

    /**
     * Set from System.nanoTime() in onViewCreated and 0 before that, so exposureTime only means
     * time on screen once the view exists.
     */
    private var exposureStartTime = 0L

    private var _binding: FragmentCameraStartCropBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window _binding is null and
     * this throws a NullPointerException.
     */
    private val binding
        get() = _binding!!

    private val viewModel: CameraStartCropViewModel by viewModel()

    private val args: CameraStartCropFragmentArgs by navArgs()

    // Seconds elapsed since the view was created
    private val exposureTime: Long
        get() {
            // For example, a difference of 2,700,000,000 ns gives 2 s, because toSeconds
            // truncates.
            val duration = System.nanoTime() - exposureStartTime
            return TimeUnit.NANOSECONDS.toSeconds(duration)
        }

    /**
     * Fetches the "/uncut" variant into Glide's cache without displaying it, sending the shopping
     * list id as the slId header. A later request with the same URL and headers can then be served
     * from the cache. The returned Target is ignored by updateUI.
     */
    private fun preloadImage(image: CameraImage): Target<Drawable> {
        val url = GlideUrl(
            image.url + "/uncut",
            LazyHeaders.Builder()
                .addHeader("slId", image.shoppingListId.toString())
                .build()
        )
        return GlideApp.with(requireContext())
            .load(url)
            .preload()
    }

    /**
     * A non-empty local crop URI wins over the remote URL. Only the remote request carries the
     * slId header.
     */
    private fun setImage(image: CameraImage, localCroppedImageUri: String?) =
        GlideApp.with(this).load(
            if (localCroppedImageUri.isNullOrEmpty()) {
                // Without a local cropped image, load the remote image
                GlideUrl(
                    image.url, LazyHeaders.Builder()
                        .addHeader("slId", image.shoppingListId.toString())
                        .build()
                )
            } else {
                // Otherwise show the local cropped image
                localCroppedImageUri
            }
        ).into(binding.imageContent)

    private fun setLocalImage(localImageUri: String) =
        GlideApp.with(this)
            .load(localImageUri)
            .into(binding.imageContent)

    /**
     * In standalone mode the footer button closes with an exposure of 0 and the header close
     * button is hidden. Otherwise the footer button starts the success animation and the close
     * button reports the real elapsed time. The back and large buttons both get their listeners in
     * onViewCreated.
     */
    private fun setUpButtons() {
        if (args.isStandalone) {
            binding.footer.footerButton.setOnClickListener {
                viewModel.onClose(args.isStandalone, 0)
            }
            binding.header.closeButton.visible(false)
            binding.body.setIsOptionalLargeButtonVisible(true)
        } else {
            binding.footer.footerButton.text = getString(R.string.button_next)
            binding.footer.footerButton.setOnClickListener {
                startSuccessAnimation()
            }

            binding.header.closeButton.visible(true)
            binding.header.closeButton.setOnClickListener {
                viewModel.onClose(args.isStandalone, exposureTime)
            }

            binding.footer.footerBackButton.text = getString(R.string.camera_calibration_recrop_button)
            binding.footer.setHasBackButton(true)
            binding.body.setIsOptionalLargeButtonVisible(false)
        }
    }

    /**
     * During initial setup the bar shows 8 of 9 steps done. Otherwise it shows 9 of 10. Standalone
     * mode has no pagination.
     */
    private fun setUpPagination() {
        if (args.isStandalone) {
            binding.footer.pagination.visibility = View.GONE
        } else {
            binding.footer.pagination.visibility = View.VISIBLE
            if (args.isInitialSetup) {
                binding.footer.pagination.steps = 9
                binding.footer.pagination.completed = 8
            } else {
                binding.footer.pagination.steps = 10
                binding.footer.pagination.completed = 9
            }
        }
    }

    private fun setUpTextContent() {
        binding.body.description.text =
            if (args.isStandalone) {
                getString(R.string.camera_start_crop_body)
            } else {
                getString(R.string.camera_calibration_review_cropping_body)
            }
    }

    private fun setUpTitle() {
        binding.header.title.text =
            if (args.isStandalone) {
                getString(R.string.camera_start_crop_title)
            } else {
                getString(R.string.camera_calibration_review_cropping_title)
            }
    }

    /**
     * The insets listener pins the bottom guideline above the system bars, and requestApplyInsets
     * forces insets to be dispatched now. The container's bottom margin must equal the footer
     * height, which is only known after layout. If layout is still pending, a one-shot layout
     * listener does the work once and then removes itself. Reassigning layoutParams to itself
     * makes the view pick up the changed margin.
     */
    private fun setupBottomGuidelines(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { v, insets ->
            (v as? Guideline)?.setGuidelineEnd(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }
        binding.guidelineBottom.requestApplyInsets()

        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            (binding.body.container.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                binding.footer.footer.height
            binding.body.container.layoutParams = binding.body.container.layoutParams
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    (binding.body.container.layoutParams as ConstraintLayout.LayoutParams).bottomMargin =
                        binding.footer.footer.height
                    binding.body.container.layoutParams = binding.body.container.layoutParams
                }
            })
        }
    }

    /**
     * Runs the delayed animation steps on the main thread. Its pending callbacks are cleared in
     * onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * The cast requires the background view's drawable to be a TransitionDrawable, otherwise it
     * throws ClassCastException. onNext fires once the transition's duration has passed.
     */
    private fun startSecondAnimation() {
        (binding.background.background as TransitionDrawable)
            .startTransition(TRANSITION_DURATION)
        handler.postDelayed({
            viewModel.onNext(exposureTime)
        }, TRANSITION_DURATION.toLong())
    }

    /**
     * _binding?.apply does nothing if the view is already gone. Timeline: the content fades over
     * 350 ms, then the background transition runs for 350 ms, so onNext is called about 700 ms
     * after the tap.
     */
    private fun startSuccessAnimation() {
        _binding?.apply {
            scrollView.animate()
                .alpha(0f)
                .duration = TRANSITION_DURATION.toLong()
            footer.footer.animate()
                .alpha(0f)
                .duration = TRANSITION_DURATION.toLong()
            handler.postDelayed({
                startSecondAnimation()
            }, TRANSITION_DURATION.toLong())
        }
    }

    /**
     * In standalone mode a null image shows a solid color taken from the primaryBlack theme
     * attribute. In the other mode the view state is ignored and only args.localUri is shown, and
     * nothing is loaded when it is null.
     */
    private fun updateUI(cameraStartCropViewState: CameraStartCropViewModel.CameraStartCropViewState) {
        when (args.isStandalone) {
            true -> {
                if (cameraStartCropViewState.image == null) {
                    binding.imageContent.setImageDrawable(
                        ColorDrawable(
                            ColorUtils.getColor(
                                requireContext(),
                                R.attr.primaryBlack
                            )
                        )
                    )
                } else {
                    setImage(cameraStartCropViewState.image, cameraStartCropViewState.localCropUri)
                    preloadImage(cameraStartCropViewState.image)
                }
            }
            false -> {
                args.localUri?.let {
                    setLocalImage(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraStartCropBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.WhiteToGreenGradient(requireContext())
        // If getMainActivity() returns null, the activity chrome is left as it is.
        getMainActivity()?.let { mainActivity ->
            mainActivity.hideActionBar()
            mainActivity.disableNavigationDrawer()
            mainActivity.hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops pending animation steps so that startSecondAnimation and onNext cannot run after
        // the binding is cleared below.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exposureStartTime = System.nanoTime()
        // Applies pending data-binding expressions, such as the style set in onCreateView, right
        // away instead of on the next frame, before the setup calls below read the views.
        binding.executePendingBindings()

        setUpTitle()
        setUpTextContent()
        binding.body.largeContentButton.setOnClickListener {
            viewModel.onEditCropping(args.isStandalone, exposureTime)
        }
        binding.footer.footerBackButton.setOnClickListener {
            viewModel.onEditCropping(args.isStandalone, exposureTime)
        }
        setUpButtons()

        // A null cameraId argument passes null to bindUI. A string that is not a valid UUID makes
        // UUID.fromString throw IllegalArgumentException.
        val cameraId = args.cameraId?.let { CameraId(UUID.fromString(it)) }
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the fragment itself may remain.
        viewModel.bindUI(cameraId).observe(viewLifecycleOwner) {
            updateUI(it)
        }

        setupBottomGuidelines(view)

        setUpPagination()
    }

    companion object {
        /**
         * In milliseconds. Used for both fades, the background transition and both handler delays.
         */
        const val TRANSITION_DURATION = 350
    }
}
