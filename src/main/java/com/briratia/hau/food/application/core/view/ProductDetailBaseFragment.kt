/*
 * An abstract fragment base turns product-image edit choices into camera, gallery or delete
 * actions, asking for missing permissions first and passing the resulting Uri to the subclass's
 * saveProductImage. It also times how long a FreshMag action button stays fully visible inside a
 * scroll view and reports spans of five seconds or more through trackFreshMagImpression. The start
 * timestamp field is shared by the scroll listener, the reporting helper and onPause, and each of
 * them can end or reset a span. All four launchers are registered as property initializers, so
 * they exist before the fragment is created, which registerForActivityResult requires. Permission
 * denials show a dialog tagged "tag_permission_error", and its positive button opens the app
 * settings.
 */
package com.briratia.hau.food.application.core.view

import android.content.ActivityNotFoundException
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.util.CameraHelper
import com.briratia.hau.food.feature.productimages.util.ImagePickerHelper
import com.briratia.hau.food.feature.productimages.util.openAppSettings
import com.briratia.hau.food.feature.productimages.util.showPermissionErrorDialog
import com.briratia.hau.food.feature.productimages.view.EditProductImageDialogContent
import com.briratia.hau.hngry.R
import org.threeten.bp.Instant

abstract class ProductDetailBaseFragment : BaseFragment() {

    companion object {}

    protected abstract fun deleteProductImage()

    protected abstract fun saveProductImage(uri: Uri)

    protected abstract fun trackFreshMagImpression(duration: Long)

    protected abstract fun dismissAddProductImageErrorDialog()

    /**
     * Epoch second when the button became fully visible, or -1 while no visibility span is
     * running.
     */
    private var startOfFreshMagCardVisibilityDuration = -1L

    /**
     * On success the photo is saved from a freshly fetched temp Uri, so this relies on
     * getTempImageUri returning the same Uri it gave when the camera was launched.
     */
    private val cameraLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                saveProductImage(CameraHelper.getTempImageUri(requireContext()))
            } else Log.e("Error taking photo.")
        }

    /**
     * A null Uri, such as when the user backs out of the picker, is only logged and nothing is
     * saved.
     */
    private val imagePickerLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { saveProductImage(it) } ?: Log.e("Error picking product image.")
        }

    private val requestCameraPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val permissionsGranted = permissions.isEmpty() || permissions.all { it.value }
            if (permissionsGranted) {
                try {
                    Log.d("Permissions granted")
                    // Launching throws ActivityNotFoundException when no activity can handle the
                    // capture intent, which is shown as a camera error dialog.
                    cameraLauncher.launch(CameraHelper.getTempImageUri(requireContext()))
                } catch (e: ActivityNotFoundException) {
                    showCameraErrorDialog()
                }
            } else {
                showPermissionErrorDialog("tag_permission_error")
            }
        }

    private val requestImagePickerPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val permissionsGranted = permissions.isEmpty() || permissions.all { it.value }
            if (permissionsGranted) {
                Log.d("Permissions granted")
                imagePickerLauncher.launch("image/jpeg")
            } else {
                showPermissionErrorDialog("tag_permission_error")
            }
        }

    /**
     * Settings open only for the permission-error tag, and every tag is still passed on to the
     * base implementation.
     */
    override fun onPositiveButtonTapped(tag: String?) {
        when (tag) {
            "tag_permission_error" -> openAppSettings()
        }
        super.onPositiveButtonTapped(tag)
    }

    /**
     * Only "tag_edit_image" is handled; the action code read from the bundle chooses the flow, and
     * unknown codes do nothing.
     */
    fun handleEditImageResult(tag: String, data: Bundle) {
        when (tag) {
            "tag_edit_image" -> {
                val editImageResult = EditProductImageDialogContent.getResult(data)
                when (editImageResult) {
                    EditProductImageDialogContent.EditProductImageAction.TakeAPicture.code -> takePicture()
                    EditProductImageDialogContent.EditProductImageAction.ChooseAPicture.code -> openImagePicker()
                    EditProductImageDialogContent.EditProductImageAction.DeletePicture.code -> deleteProductImage()
                    else -> Unit
                }
            }
        }
    }

    /**
     * When permissions are missing, the camera starts from the permission callback instead of
     * here.
     */
    private fun takePicture() {
        val neededPermissions = CameraHelper.getMissingPermissions(requireContext())
        if (neededPermissions.isNotEmpty()) {
            requestCameraPermissionLauncher.launch(neededPermissions.toTypedArray())
        } else {
            try {
                cameraLauncher.launch(CameraHelper.getTempImageUri(requireContext()))
            } catch (e: ActivityNotFoundException) {
                showCameraErrorDialog()
            }
        }
    }

    private fun showCameraErrorDialog() {
        showRoundedAlertDialog(
            R.string.product_detail_camera_not_found_dialog_title,
            R.string.product_detail_camera_not_found_dialog_message,
            tag = "tag_camera_error"
        )
    }

    private fun openImagePicker() {
        val neededPermissions = ImagePickerHelper.getMissingPermissions(requireContext())
        if (neededPermissions.isNotEmpty()) {
            requestImagePickerPermissionLauncher.launch(neededPermissions.toTypedArray())
        } else {
            imagePickerLauncher.launch("image/jpeg")
        }
    }

    /**
     * Reports only while a span is running; for example, a start of 100 and a current time of 104
     * gives 4 and nothing is tracked, while 106 reports 6. The span is reset either way, so each
     * span is reported at most once.
     */
    private fun trackFreshMagImpressionIfLimitIsReached() {
        if (startOfFreshMagCardVisibilityDuration != -1L) {
            val endTime = Instant.now().epochSecond
            val durationInSeconds = endTime - startOfFreshMagCardVisibilityDuration
            val intersectionThresholdInSeconds = 5L

            if (durationInSeconds >= intersectionThresholdInSeconds) {
                trackFreshMagImpression(durationInSeconds)
            }
        }
        startOfFreshMagCardVisibilityDuration = -1L
    }

    // Measures how long the FreshMag action button stays fully visible while scrolling
    protected fun getFreshMagButtonScrollListener(
        scrollView: NestedScrollView,
        actionButtonView: View
    ): ViewTreeObserver.OnScrollChangedListener {
        // Creating a listener discards any span that is already running.
        startOfFreshMagCardVisibilityDuration = -1L
        var endOfVisibilityDuration = -1L
        val visibleRect = Rect()

        return ViewTreeObserver.OnScrollChangedListener {
            // getHitRect fills visibleRect, then getLocalVisibleRect overwrites it with the
            // button's visible area; the button counts as fully visible only when that area is at
            // least as tall as the button.
            scrollView.getHitRect(visibleRect)
            val isFullVisible =
                actionButtonView.getLocalVisibleRect(visibleRect) && visibleRect.height() >= actionButtonView.height
            when {
                isFullVisible -> {
                    // Only the first fully visible event starts the timer; later scroll events
                    // keep the original start.
                    if (startOfFreshMagCardVisibilityDuration == -1L) {
                        startOfFreshMagCardVisibilityDuration = Instant.now().epochSecond
                        endOfVisibilityDuration = -1L
                    }
                }
                // Once the button stops being fully visible, the running span is ended and
                // reported if it is long enough.
                startOfFreshMagCardVisibilityDuration != -1L -> {
                    if (endOfVisibilityDuration == -1L)
                        trackFreshMagImpressionIfLimitIsReached()
                }
                else -> Unit
            }
        }
    }

    override fun onDialogButtonClicked(tag: String) {
        when (tag) {
            "tag_add_image_error" -> dismissAddProductImageErrorDialog()
        }
    }

    /**
     * Pausing ends a running span so that time spent off screen is not counted.
     */
    override fun onPause() {
        trackFreshMagImpressionIfLimitIsReached()
        super.onPause()
    }
}
