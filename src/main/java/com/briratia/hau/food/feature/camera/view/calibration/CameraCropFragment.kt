/*
 * Shows a camera image in a crop view, lets the user adjust the crop rectangle, and hands the
 * chosen rectangle plus a locally saved JPEG of the cropped area to the view model. In
 * onViewCreated the fragment records a start time, wires the buttons and observes the view model's
 * state. Each state that carries an image starts a Glide load of the uncut image on a private
 * background thread; the bitmap and the saved cropping are then applied on the main thread.
 * Pending handler work is dropped in onDestroyView, and the background thread is quit in
 * onDestroy.
 */
package com.briratia.hau.food.feature.camera.view.calibration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.briratia.hau.food.application.core.utils.isTestMode
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.CameraCropViewModel
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.CameraCropping
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCameraCropBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class CameraCropFragment : BaseFragment(), KoinComponent {
    private val viewModel: CameraCropViewModel by viewModel()
    private val args: CameraCropFragmentArgs by navArgs()
    override val title: String = "Camera Calibration - Crop"

    private var _binding: FragmentCameraCropBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so code that runs from
     * posted callbacks uses _binding? instead.
     */
    private val binding get() = _binding!!

    override val hasToolbar: Boolean = false
    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    /**
     * Holds the last image received from the view model; setCroppedImage only preloads the saved
     * file into Glide when this is set.
     */
    private var image: CameraImage? = null

    /**
     * The thread starts when the fragment is constructed and is quit in onDestroy.
     */
    private val handlerThread = HandlerThread(CameraCropFragment::class.simpleName).also { it.start() }
    private val backgroundHandler = Handler(handlerThread.looper)
    private val mainHandler = Handler(Looper.getMainLooper())

    private var exposureStartTime: Long = 0

    /**
     * Truncates to whole seconds since onViewCreated, so 2.9e9 elapsed nanoseconds reports 2.
     */
    private val exposureTime: Long
        get() = TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - exposureStartTime)

    // Blocks until Glide has loaded the uncut image, so it must not be called on the main thread
    @Throws(ExecutionException::class)
    private fun getImage(image: CameraImage): Bitmap? {
        // Requests the image URL with "/uncut" appended and sends the shopping list id as the slId
        // header.
        val glideUrl = GlideUrl(
            "${image.url}/uncut",
            LazyHeaders.Builder().addHeader("slId", image.shoppingListId.toString()).build()
        )

        // submit().get() blocks the calling thread until the bitmap is ready; a failed load
        // surfaces as ExecutionException, which updateUI turns into onImageLoadError.
        return GlideApp.with(requireContext())
            .asBitmap()
            .load(glideUrl)
            .placeholder(ColorDrawable(ColorUtils.getColor(requireContext(), R.attr.primaryBlack)))
            .submit()
            .get()
    }

    private fun setCroppedImage(bitmap: Bitmap): String {
        // A null suffix gives the temp file Java's default ".tmp" suffix; deleteOnExit removes it
        // when the JVM exits, not when this screen closes.
        val file = File.createTempFile(
            "cropped_image",
            null,
            requireContext().cacheDir
        ).apply {
            deleteOnExit()
        }

        // Writes at JPEG quality 90, and use closes the stream; the URI is returned even if
        // compress reports failure.
        val compressed = file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        val uriString = Uri.fromFile(file).toString()

        // Fetches the file into Glide's DATA disk cache, so a later Glide load of the same URI
        // string can be served from the cache.
        if (compressed && image != null) {
            // Preload the cropped image into Glide's disk cache
            Glide.with(this)
                .load(uriString)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload()
        }

        return uriString
    }

    private fun showNetworkErrorDialog() {
        showRoundedAlertDialog(
            title = R.string.backend_dialog_networkError_title,
            message = R.string.backend_dialog_networkError_text,
            tag = "network_error_dialog",
            roundedAlertDialogOnClickListener = this,
        )
    }

    private fun setUpButtons() {
        // Standalone mode keeps the default button labels, hides close, and cancels without
        // reporting the elapsed time.
        if (args.isStandalone) {
            binding.cancelButton.setOnClickListener {
                viewModel.onCancel()
            }
            binding.closeButton.visible(false)
        } else {
            binding.cancelButton.text = getString(R.string.camera_crop_retake_picture_button_android)
            binding.saveButton.text = getString(R.string.button_next)
            binding.closeButton.visible(true)
            binding.cancelButton.setOnClickListener {
                viewModel.onRetake(exposureTime)
            }
            binding.closeButton.setOnClickListener {
                viewModel.onClose(exposureTime)
            }
        }

        // Does nothing if the crop view yields no bitmap; if it yields a bitmap but cropRect is
        // null, the JPEG is still written but nothing is sent to the view model.
        binding.saveButton.setOnClickListener {
            binding.cropView.getCroppedImage()?.let { bitmap ->
                val croppedImageUri = setCroppedImage(bitmap)

                binding.cropView.cropRect?.let { rect ->
                    val cropping = CameraCropping(
                        x = rect.left,
                        y = rect.top,
                        width = rect.width(),
                        height = rect.height()
                    )
                    viewModel.onSaveCropping(cropping, croppedImageUri, args.isStandalone, exposureTime)
                }
            }
        }
    }

    /**
     * Reaches the view through _binding? because it is called from main-thread posts that can run
     * after the view is gone.
     */
    private fun setUpCrop(cropping: CameraCropping?) {

        // Minimum size of the cropped result
        _binding?.cropView?.setMinCropResultSize(800, 800)

        if (cropping != null) {
            // Converts width and height into right and bottom edges, e.g. x=100, width=800 gives
            // left=100, right=900.
            _binding?.cropView?.cropRect = Rect(
                cropping.x,
                cropping.y,
                cropping.x + cropping.width,
                cropping.y + cropping.height
            )
        }
    }

    private fun setupBottomGuidelines() {
        // Sets the guideline's end offset to the bottom system-bar inset, so views anchored to it
        // stay clear of the navigation bar; the insets are returned without being consumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { view, insets ->
            (view as? Guideline)?.setGuidelineEnd(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            insets
        }

        binding.guidelineBottom.requestApplyInsets()
    }

    /**
     * Only in test mode, and only when the state has no image: shows the app logo and applies the
     * cropping without loading anything.
     */
    private fun setUpForTesting(state: CameraCropViewModel.CameraCropViewState) {
        if (isTestMode(requireActivity().application) && state.image == null) {
            binding.cropView.setImageBitmap(BitmapFactory.decodeResource(resources, R.drawable.hngry_logo))
            setUpCrop(state.cropping)
        }
    }

    private fun updateUI(state: CameraCropViewModel.CameraCropViewState) {
        if (state.image != null) {
            image = state.image

            // Every emitted state with an image starts a new load, so repeated emissions reload
            // the bitmap and reapply the cropping.
            backgroundHandler.post {
                try {
                    val cleanImage = getImage(state.image)

                    mainHandler.post {
                        _binding?.cropView?.setImageBitmap(cleanImage)
                        setUpCrop(state.cropping)
                    }
                } catch (e: ExecutionException) {
                    mainHandler.post {
                        viewModel.onImageLoadError()
                    }
                }
            }
        } else {
            setUpForTesting(state)
        }

        if (state.showNetworkError) {
            showNetworkErrorDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCameraCropBinding.inflate(inflater, container, false).apply {
            setStyle(WizardStyle.Standard(requireContext()))
        }

        mainActivity?.let {
            it.hideActionBar()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null

        // Drops queued bitmap applications and loads that have not started yet; a load already
        // running still finishes and posts a result, but that result only reaches the view through
        // _binding?, which is null by now.
        mainHandler.removeCallbacksAndMessages(null)
        backgroundHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The thread is started when the fragment is constructed, so it is quit here rather than
        // in onDestroyView, where a recreated view could still use it.
        handlerThread.quit()
    }

    override fun onDialogButtonClicked(tag: String) {
        // Matches the tag passed in showNetworkErrorDialog; other tags fall through to the base
        // class.
        if (tag == "network_error_dialog") {
            viewModel.onNoticeDismissed()
        } else {
            super.onDialogButtonClicked(tag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        exposureStartTime = System.nanoTime()

        setUpButtons()

        binding.subtitle.text = getString(R.string.camera_crop_more_information_message)

        // UUID.fromString throws IllegalArgumentException if the navigation argument is not a
        // valid UUID string.
        val cameraId = CameraId(UUID.fromString(args.cameraId))
        val viewState = viewModel.bindUI(cameraId)
        // Observing with viewLifecycleOwner stops updateUI once the view is destroyed and
        // resubscribes the new view if it is recreated.
        viewState.observe(viewLifecycleOwner, ::updateUI)
        setupBottomGuidelines()
    }
}
