/*
 * Binds a promotion configuration's title, subtitle, style and primary image into a fixed-size
 * data-binding tile. Epoxy sets the attributes before calling setDataBindingVariables, and
 * configuration must be set by then or reading the lateinit throws.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.briratia.hau.hngry.BR
import com.briratia.hau.hngry.R

/**
 * A narrow promotion tile in the cameras carousel. A tap reports the configuration's url.
 */
@EpoxyModelClass
abstract class StoragePromotionNarrowEpoxyModel : DataBindingEpoxyModel() {

    @EpoxyAttribute
    lateinit var configuration: StoragePromotionConfiguration

    @EpoxyAttribute
    var onPromotionNarrowComponentClicked: (String) -> Unit = {}

    @EpoxyAttribute
    var height: Int = 0

    @EpoxyAttribute
    var width: Int = 0

    override fun getDefaultLayout(): Int = R.layout.list_storage_promotion_narrow

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.title, configuration.title)
        binding.setVariable(BR.subtitle, configuration.subtitle)
        binding.setVariable(BR.style, configuration.style)
        // The size is applied only when the root already has layout params; otherwise height and
        // width are ignored.
        binding.root.layoutParams?.let {
            it.height = height
            it.width = width
            binding.root.layoutParams = it
        }
        // Without a url, a tap does nothing.
        binding.root.setOnClickListener { configuration.url?.let(onPromotionNarrowComponentClicked) }
        binding.root.findViewById<ImageView>(R.id.list_storage_promotion_image)?.loadPromotionImage(configuration.primaryImageUrl)
        binding.executePendingBindings()
    }
}
