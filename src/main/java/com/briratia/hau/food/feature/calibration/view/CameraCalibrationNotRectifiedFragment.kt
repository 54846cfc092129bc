/*
 * Shows the calibration screen for a camera image that was not rectified: it loads the uncut
 * photo, explains which edge of the image to check, and lets the user retake the picture or quit.
 * onCreateView inflates the binding and picks the edge text from the hinge position. It also hands
 * the nav controllers, and the camera and shopping list ids from the arguments, to the shared
 * navViewModel. onViewCreated wires the buttons, opens the explanation and observes the view
 * state, loading each emitted camera image into the photo view. The explanation panel toggles by
 * animating the text's top margin and alpha, and `expanded` decides which way the next click goes.
 */
package com.briratia.hau.food.feature.calibration.view

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.ViewTarget
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.feature.calibration.business.CameraCalibrationViewModel
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.business.model.HingePosition
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraCalibrationNotRectifiedBinding
import java.util.UUID

class CameraCalibrationNotRectifiedFragment : CameraCalibrationBaseFragment() {

    override val title: String = "Camera Calibration - Not Rectified"

    private var _binding: FragmentCameraCalibrationNotRectifiedBinding? = null
    /**
     * Throws if used outside the view lifecycle, that is before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Starts true because onViewCreated runs expandAnimation; expandableButtonClickListener picks
     * the animation from this value before flipping it.
     */
    private var expanded = true

    /**
     * Drives the view's top margin from heightFrom to heightTo, reassigning layoutParams each
     * frame so the change is applied. The view must sit in a ConstraintLayout or the cast fails.
     */
    private fun animateExpandingState(view: View, heightFrom: Int, heightTo: Int) {

        ValueAnimator.ofInt(heightFrom, heightTo).apply {
            addUpdateListener { animator ->
                (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = (animator.animatedValue as Int)
                    view.layoutParams = this
                }
                view.requestLayout()
            }
        }.start()
    }

    private fun expandAnimation() {
        // Slides the text down from 80% of its height above its place to a top margin of 0; for
        // example, a 200px tall text starts at -160.
        animateExpandingState(
            binding.expandableExplanation.text,
            (-binding.expandableExplanation.text.height).times(0.8).toInt(),
            0
        )
        binding.expandableExplanation.text.animate().alpha(1f).start()
        binding.expandableExplanation.buttonIcon.direction = ChevronView.Direction.DOWN
    }

    private fun collapseAnimation() {
        // Starts from the current top margin, or 0 when the params carry no margins, so a collapse
        // that interrupts an expand continues from where it is. It ends at -0.8 of the text
        // height.
        animateExpandingState(
            binding.expandableExplanation.text,
            (binding.expandableExplanation.text.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0,
            (-binding.expandableExplanation.text.height).times(0.8).toInt()
        )
        binding.expandableExplanation.text.animate().alpha(0f).start()
        binding.expandableExplanation.buttonIcon.direction = ChevronView.Direction.UP
    }

    /**
     * Chooses the animation from the state before the click, then logs the new state.
     */
    private fun expandableButtonClickListener() {
        if (expanded) {
            collapseAnimation()
        } else {
            expandAnimation()
        }
        expanded = !expanded
        navViewModel.logNotRectifiedExplanationToggle(expanded)
    }

    companion object {
    }

    private fun onViewStateChanged(viewState: CameraCalibrationViewModel.CalibrationViewState) {
        // A null image is ignored, so the last loaded photo stays.
        viewState.cameraImage?.let { setImage(it) }
    }

    /**
     * Appends "/uncut" to the image URL and sends the shopping list id in a slId header. A color
     * taken from the primaryBlack theme attribute shows until the load finishes.
     */
    private fun setImage(image: CameraImage): ViewTarget<ImageView, Drawable> {
        val glideUrl =
            GlideUrl(
                image.url + "/uncut",
                LazyHeaders.Builder()
                    .addHeader("slId", image.shoppingListId.toString())
                    .build()
            )
        return GlideApp.with(this)
            .load(glideUrl)
            .placeholder(ColorDrawable(ColorUtils.getColor(requireContext(), R.attr.primaryBlack)))
            .into(binding.photo)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraCalibrationNotRectifiedBinding.inflate(inflater, container, false)
        binding.style = WizardStyle.Orange(requireContext())

        // The edge to check lies opposite the door hinge.
        val edge = when (navViewModel.hingePosition ?: HingePosition.UNKNOWN) {
            HingePosition.LEFT -> R.string.camera_calibration_image_not_rectified_right_edge
            HingePosition.RIGHT -> R.string.camera_calibration_image_not_rectified_left_edge
            // A null or UNKNOWN hinge falls back to the far edge.
            HingePosition.UNKNOWN -> R.string.camera_calibration_image_not_rectified_far_edge
        }.let {
            getString(it)
        }
        binding.expandableExplanation.text.text = getString(
            R.string.camera_calibration_image_not_rectified_body,
            edge
        )

        // The view model gets both the main and the calibration controllers so its routing can
        // reach either graph.
        navViewModel.mainNavController = navController
        navViewModel.calibrationNavController = findNavController()

        // UUID.fromString throws on a malformed id; a missing argument leaves the view model's
        // current value.
        arguments?.getString("camera_id")?.let {
            navViewModel.cameraId = CameraId(UUID.fromString(it))
        }
        arguments?.getString("shopping_list_id")?.let {
            navViewModel.shoppingListId = UUID.fromString(it)
        }

        // The screen takes over the activity by hiding the action bar, the drawer and the bottom
        // navigation.
        getMainActivity()?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.closeButton.setOnClickListener {
            navViewModel.onQuitCalibration()
        }
        binding.footer.footerButton.setOnClickListener { navViewModel.onRetakePicture() }
        binding.expandableExplanation.button.setOnClickListener { expandableButtonClickListener() }

        // Brings the panel into the expanded state that `expanded` starts with.
        expandAnimation()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed and the
        // binding is cleared.
        val observer = navViewModel.bindUI()
        observer.observe(viewLifecycleOwner, ::onViewStateChanged)
    }
}
