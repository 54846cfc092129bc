/*
 * Binds a collapsible storage header whose carousel shows cameras framed by narrow promotion
 * tiles, or a single wide promotion when there are no cameras. The Epoxy attributes supply the
 * state, paired collapsed and expanded dimensions, and click callbacks. setDataBindingVariables
 * fills the carousel through the two createEpoxyModel overloads, then starts the resize and fade
 * animations when shouldAnimate is set. While a resize runs, the isExpanded binding variable is
 * set by the animation listener rather than directly, so content appears as an expand starts and
 * disappears once a collapse ends.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.briratia.hau.food.core.view.ChevronView
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.storage.business.model.StorageCameraPromoComponent
import com.briratia.hau.hngry.BR
import com.briratia.hau.hngry.R

@EpoxyModelClass
open class StorageCamerasHeaderEpoxyModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var context: Context

    @EpoxyAttribute
    lateinit var model: StoragePromotionalModel

    /**
     * When true, binding animates toward model.isExpanded; when false, the new state is applied at
     * once.
     */
    @EpoxyAttribute
    var shouldAnimate: Boolean = false

    @EpoxyAttribute
    lateinit var onViewClicked: () -> Unit

    @EpoxyAttribute
    lateinit var onCameraImageTapped: (CameraDetails) -> Unit

    @EpoxyAttribute
    lateinit var onSoftwareUpdatingTapped: (CameraDetails) -> Unit

    @EpoxyAttribute
    lateinit var onAnimationFinished: () -> Unit

    /**
     * In each collapsed/expanded pair, the value matching model.isExpanded is the animation's end
     * and the other is its start.
     */
    @EpoxyAttribute
    var heightCollapsed = 0

    @EpoxyAttribute
    var heightExpanded = 0

    @EpoxyAttribute
    var widthCollapsed = 0

    @EpoxyAttribute
    var widthExpanded = 0

    /**
     * Also used as the carousel padding around the wide promotion when there are no cameras.
     */
    @EpoxyAttribute
    var horizontalMarginCollapsed = 0

    @EpoxyAttribute
    var horizontalMarginExpanded = 0

    @EpoxyAttribute
    var horizontalPaddingCollapsed = 0

    @EpoxyAttribute
    var horizontalPaddingExpanded = 0

    @EpoxyAttribute
    var promotionHeight: Int = 0

    @EpoxyAttribute
    var promotionWideWidth: Int = 0

    @EpoxyAttribute
    var promotionNarrowHeight: Int = 0

    @EpoxyAttribute
    var promotionNarrowWidth: Int = 0

    @EpoxyAttribute
    lateinit var onPromotionActionClicked: (String) -> Unit

    @EpoxyAttribute
    lateinit var onCodeClicked: (String) -> Unit

    override fun getDefaultLayout(): Int = R.layout.list_storage_camera_header

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.arrowDirection, if (model.isExpanded) ChevronView.Direction.UP else ChevronView.Direction.DOWN)
        // Without a resize the content follows the state at once (the animation listener sets it otherwise).
        if (!shouldAnimate) binding.setVariable(BR.isExpanded, model.isExpanded)

        binding.root.findViewById<View>(R.id.list_storage_cameras_header_button).setOnClickListener {
            onViewClicked()
        }

        // This sets the global default for every Carousel, so it also affects carousels bound
        // elsewhere.
        Carousel.setDefaultGlobalSnapHelperFactory(null)

        val carousel = binding.root.findViewById<Carousel>(R.id.list_storage_cameras_header_carousel)
        // Narrow tiles with a non-negative index go before the cameras, those with a negative index after them
        val firstTileItems = model.configuration?.filter {
            it.component == StorageCameraPromoComponent.CN_TILE_AD_NARROW && it.index >= 0
        }?.sortedBy { it.index } ?: emptyList()
        // Both lists sort ascending, so negative indexes -1 and -3 end up in the order -3, -1
        // after the cameras.
        val lastTileItems = model.configuration?.filter {
            it.component == StorageCameraPromoComponent.CN_TILE_AD_NARROW && it.index < 0
        }?.sortedBy { it.index } ?: emptyList()
        // Narrow tiles appear only alongside cameras; with no cameras, only a wide tile can be
        // shown.
        if (model.cameras.isNotEmpty()) {
            carousel.setPadding(0, 0, 0, 0)
            // The order is leading tiles, then cameras, then trailing tiles.
            val models = firstTileItems.map { createEpoxyModel(it) } +
                         model.cameras.map { camera -> createEpoxyModel(camera) } +
                         lastTileItems.map { createEpoxyModel(it) }
            carousel.setModels(models)
        } else {
            // Only the first wide configuration is used; without one, the carousel is emptied and
            // unpadded so models from an earlier bind do not remain.
            model.configuration?.firstOrNull {
                it.component == StorageCameraPromoComponent.CN_TILE_AD_WIDE
            }?.let {
                val margins = horizontalMarginCollapsed
                // The bottom padding reuses the same margin value.
                carousel.setPadding(margins, 0, margins, margins)
                carousel.setModels(listOf(
                    StoragePromotionWideEpoxyModel_()
                        .id("promotion")
                        .configuration(it)
                        .height(promotionHeight)
                        .width(promotionWideWidth)
                        .onPromotionActionClicked(onPromotionActionClicked)
                        .onCodeClicked(onCodeClicked)
                ))
            } ?: run {
                carousel.setPadding(0, 0, 0, 0)
                carousel.setModels(emptyList())
            }
        }

        if (shouldAnimate) {
            binding.root.startAnimation(getStorageCamerasHeaderAnimation(binding))

            startCarouselAlphaAnimation(carousel)
        }

        // Applies the variables set above immediately instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun createEpoxyModel(camera: CameraDetails) = StorageCameraEpoxyModel_()
        .id(camera.id.stringValue)
        .context(context)
        .camera(camera)
        .onViewTapped(onCameraImageTapped)
        .onSoftwareUpdatingTapped(onSoftwareUpdatingTapped)

    /**
     * The id joins the component name and index, for example CN_TILE_AD_NARROW-1, so two tiles
     * with the same index get the same id.
     */
    private fun createEpoxyModel(config: StoragePromotionConfiguration) = StoragePromotionNarrowEpoxyModel_()
        .id(config.component.name + config.index)
        .configuration(config)
        .height(promotionNarrowHeight)
        .width(promotionNarrowWidth)
        .onPromotionNarrowComponentClicked(onPromotionActionClicked)

    /**
     * Example: with heightCollapsed 100 and heightExpanded 300, expanding animates from 100 to 300
     * and collapsing from 300 to 100; width, margin and padding follow the same rule.
     */
    private fun getStorageCamerasHeaderAnimation(binding: ViewDataBinding) =
        StorageCamerasHeaderAnimation(
            view = binding.root,
            startHeight = if (model.isExpanded) heightCollapsed else heightExpanded,
            endHeight = if (model.isExpanded) heightExpanded else heightCollapsed,
            startWidth = if (model.isExpanded) widthCollapsed else widthExpanded,
            endWidth = if (model.isExpanded) widthExpanded else widthCollapsed,
            startHorizontalMargin = if (model.isExpanded) horizontalMarginCollapsed else horizontalMarginExpanded,
            endHorizontalMargin = if (model.isExpanded) horizontalMarginExpanded else horizontalMarginCollapsed,
            startHorizontalPadding = if (model.isExpanded) horizontalPaddingCollapsed else horizontalPaddingExpanded,
            endHorizontalPadding = if (model.isExpanded) horizontalPaddingExpanded else horizontalPaddingCollapsed,

        ).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // On expand, the content is shown as the view starts to grow.
                    if (model.isExpanded) {
                        binding.setVariable(BR.isExpanded, true)
                    }
                }

                override fun onAnimationEnd(animation: Animation) {
                    // On collapse, the content is hidden only after the shrink completes.
                    if (!model.isExpanded) {
                        binding.setVariable(BR.isExpanded, false)
                    }
                    onAnimationFinished()
                }

                override fun onAnimationRepeat(animation: Animation) = Unit
            })
            // The resize runs for 300 ms.
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }

    private fun startCarouselAlphaAnimation(carousel: Carousel) {
        // Expanding fades the carousel in over 400 ms after a 120 ms delay, ending at 520 ms,
        // after the 300 ms resize. Collapsing fades it out in 180 ms with no delay, before the
        // resize ends.
        carousel.animate()
            .setDuration(if (model.isExpanded) 400 else 180)
            .setStartDelay(if (model.isExpanded) 120 else 0)
            .alpha(if (model.isExpanded) 1f else 0f)
            .start()
    }

    companion object

}
