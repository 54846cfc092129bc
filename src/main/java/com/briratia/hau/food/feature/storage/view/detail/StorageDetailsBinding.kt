/*
 * Exposes the storage item detail layout's views to image-detail code through
 * DetailFragmentBindingAbstractor, and holds the generated binding only weakly. Each view property
 * is read once at construction and keeps its view after the binding is collected. exists reports
 * only whether the binding itself is still reachable.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.briratia.hau.food.application.imagedetails.DetailFragmentBindingAbstractor
import com.briratia.hau.hngry.databinding.FragmentStorageitemDetailsBinding
import com.ortiz.touchview.TouchImageView
import java.lang.ref.WeakReference

internal class StorageDetailsBinding(fragmentBinding: FragmentStorageitemDetailsBinding) :
    DetailFragmentBindingAbstractor {

    private val binding = WeakReference(fragmentBinding)

    override val details: ConstraintLayout? = binding.get()?.details

    override val photo: TouchImageView? = binding.get()?.photo

    override val photoTouchInterceptor: View? = binding.get()?.photoTouchInterceptor

    override val scrollView: NestedScrollView? = binding.get()?.scrollView

    /**
     * This layout has no bottom content, so the property is typed Nothing? and is always null.
     */
    override val bottomContent: Nothing? = null

    override val toggleFullscreenButton: ImageFilterView? = binding.get()?.toggleFullscreenButtonIcon

    override val editImageButton: TextView? = binding.get()?.editImageButton

    /**
     * The locations background serves as the first content view.
     */
    override val firstContent: View? = binding.get()?.locationsBackground

    override fun exists(): Boolean = binding.get() != null
}
