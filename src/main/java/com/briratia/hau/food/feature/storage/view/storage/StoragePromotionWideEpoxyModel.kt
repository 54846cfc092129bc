/*
 * Binds a promotion configuration into a two-image data-binding tile with an action button and an
 * optional code button, sized by the height and width attributes. configuration must be set before
 * Epoxy binds, or reading the lateinit throws. Each button hands its own configuration value to
 * its callback, and the same image helper fills both sides.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.hngry.BR
import com.briratia.hau.hngry.R

/**
 * The wide promotion tile shown in the cameras header when the household has no camera. The
 * action button reports the configuration's url, the code button its code.
 */
@EpoxyModelClass
abstract class StoragePromotionWideEpoxyModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var configuration: StoragePromotionConfiguration

    @EpoxyAttribute
    var onPromotionActionClicked: (String) -> Unit = {}

    @EpoxyAttribute
    var onCodeClicked: (String) -> Unit = {}

    @EpoxyAttribute
    var height: Int = 0

    @EpoxyAttribute
    var width: Int = 0

    override fun getDefaultLayout(): Int = R.layout.list_storage_promotion_wide

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.title, configuration.title)
        binding.setVariable(BR.subtitle, configuration.subtitle)
        binding.setVariable(BR.actionText, configuration.action)
        binding.setVariable(BR.codeText, configuration.code)
        // hasCode is false for null and empty codes alike.
        binding.setVariable(BR.hasCode, !configuration.code.isNullOrEmpty())
        binding.setVariable(BR.style, configuration.style)
        // The size is applied only when the root already has layout params; otherwise height and
        // width are ignored.
        binding.root.layoutParams?.let {
            it.height = height
            it.width = width
            binding.root.layoutParams = it
        }
        // When the layout lacks a button, findViewById returns null and no listener is set.
        binding.root.findViewById<View>(R.id.list_storage_promotion_action_button)
            ?.setOnClickListener { configuration.url?.let(onPromotionActionClicked) }
        // Only a null code is dropped here; an empty code still reaches onCodeClicked.
        binding.root.findViewById<View>(R.id.list_storage_promotion_code_button)
            ?.setOnClickListener { configuration.code?.let(onCodeClicked) }
        // Each side is loaded independently, so one side can show an image while the other is
        // cleared.
        binding.root.findViewById<ImageView>(R.id.list_storage_promotion_left_image)?.loadPromotionImage(configuration.primaryImageUrl)
        binding.root.findViewById<ImageView>(R.id.list_storage_promotion_right_image)?.loadPromotionImage(configuration.secondaryImageUrl)
        binding.executePendingBindings()
    }
}

/**
 * Loads a promotion image from its address, or clears the view when there is none.
 */
internal fun ImageView.loadPromotionImage(url: String?) {
    // Clearing matters because the recycler reuses views: without it, a tile with no image would
    // keep the previous tile's picture.
    if (url.isNullOrEmpty()) {
        GlideApp.with(this).clear(this)
    } else {
        GlideApp.with(this).load(url).into(this)
    }
}
