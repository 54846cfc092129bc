/*
 * Binds one camera row of the storage list: setDataBindingVariables pushes name, subtitle and
 * update state into the layout, wires the tap callbacks, then has Glide load the camera image with
 * the fallback URL as its error request. A single request listener, built on the first bind and
 * reused after that, compares each loaded URL with the current camera's image and fallback URLs.
 * It either records the last good image in CameraPreferences or switches the subtitle to a
 * download-failed message. camera and context are lateinit and are read while binding, so both
 * must be assigned before the model is bound.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.ViewTarget
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.core.extensions.getLocale
import com.briratia.hau.food.core.extensions.getLocalizedTime
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.view.utils.CameraImageGlideRequestListener
import com.briratia.hau.hngry.BR
import com.briratia.hau.hngry.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

open class StorageCameraEpoxyModel : DataBindingEpoxyModel(),
    KoinComponent {

    /**
     * Injected through Koin; here it only stores the URL of an image that loaded from the primary
     * source.
     */
    private val cameraPreferences: CameraPreferences by inject()

    var onViewTapped: (CameraDetails) -> Unit = {}

    var onSoftwareUpdatingTapped: (CameraDetails) -> Unit = {}

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var camera: CameraDetails

    /**
     * Used for the download-failed string and for locale-aware time formatting.
     */
    lateinit var context: Context

    /**
     * Reads camera only when a callback fires, so it always sees the camera currently set on this
     * model.
     */
    private lateinit var glideRequestListener: CameraImageGlideRequestListener

    override fun getDefaultLayout(): Int = R.layout.list_storage_camera

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.name, camera.name)
        // The subtitle is empty when the camera has no image.
        binding.setVariable(BR.subtitleText, camera.image?.getFormattedTimeAndDate() ?: "")
        binding.setVariable(BR.errorLoading, camera.image != null)
        binding.setVariable(BR.cameraUpdating, camera.firmware?.isCameraUpdating ?: false)
        binding.root.setOnClickListener { onViewTapped(camera) }
        binding.root.findViewById<View>(R.id.updating).setOnClickListener { onSoftwareUpdatingTapped(camera) }

        // Tells apart whether the camera image or its fallback was loaded
        if (!this::glideRequestListener.isInitialized) {
            // The listener keeps the binding passed on this first call and uses it for every later
            // fallback.
            glideRequestListener = CameraImageGlideRequestListener(
                { url ->
                    when (url) {
                        camera.image?.url -> {
                            Log.i(" Successfully loaded image")
                            // url is nullable because it matched a nullable image URL; only a
                            // non-null value is saved under camera.id.
                            url?.let { cameraPreferences.setLastSuccessfulImage(camera.id, it) }
                        }
                        camera.fallbackUrl -> {
                            Log.i("Successfully loaded fallback")
                            // A loaded fallback means the primary image failed, so this overwrites
                            // the subtitle and error flag set at bind time.
                            binding.setVariable(BR.subtitleText, context.getString(R.string.camera_list_image_download_failed))
                            binding.setVariable(BR.errorLoading, true)
                        }
                        else -> Log.e("Unknown image URL $url")
                    }
                },
                { Log.e("Error loading image") }
            )
        }

        val image = camera.image
        // Clearing cancels any pending Glide request on the ImageView and releases what it showed,
        // so no earlier image stays visible.
        if (image == null || loadCameraImage(binding, image, camera.fallbackUrl) == null) {
            clearCameraImage(binding)
        }

        // Applies the variables set above immediately rather than on the next frame.
        binding.executePendingBindings()
    }

    private fun loadCameraImage(
        binding: ViewDataBinding,
        image: CameraImage,
        fallbackUrl: String?
    ): ViewTarget<ImageView, Drawable> = GlideApp.with(binding.root)
        .load(GlideUrl(image.url, LazyHeaders.Builder().addHeader("slId", image.shoppingListId.toString()).build()))
        .error(
            fallbackUrl?.let { GlideApp.with(binding.root)
                .load(GlideUrl(it, LazyHeaders.Builder().addHeader("slId", image.shoppingListId.toString()).build()))
                .listener(glideRequestListener) }
        )
        .listener(glideRequestListener)
        .into(binding.root.findViewById<ImageView>(R.id.cameraImage))

    private fun clearCameraImage(binding: ViewDataBinding) {
        GlideApp.with(binding.root).clear(binding.root.findViewById<View>(R.id.cameraImage))
    }

    /**
     * Joins the timestamp formatted by getLocalizedTime with FormatStyle.SHORT, a space, and the
     * full weekday name in the context's locale.
     */
    private fun CameraImage.getFormattedTimeAndDate() =
        "${timestamp.getLocalizedTime(FormatStyle.SHORT, context)} ${
            DateTimeFormatter.ofPattern("EEEE").withLocale(context.getLocale()).format(timestamp)
        }"
}
