/*
 * Adapts the generated camera details view binding to DetailFragmentBindingAbstractor, mapping its
 * views onto the interface properties, for example the crop button as editImageButton and the
 * camera name panel's root as firstContent. The binding itself is held through a WeakReference.
 * Each view property is read once at construction and then keeps its own reference. exists()
 * reports only whether the weakly held binding is still reachable.
 */
package com.briratia.hau.food.feature.camera.view.details

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.briratia.hau.food.application.imagedetails.DetailFragmentBindingAbstractor
import com.briratia.hau.hngry.databinding.FragmentCameraDetailsBinding
import com.ortiz.touchview.TouchImageView
import java.lang.ref.WeakReference

class CameraDetailsBinding(fragmentBinding: FragmentCameraDetailsBinding) : DetailFragmentBindingAbstractor {
    private val binding = WeakReference(fragmentBinding)

    /**
     * Evaluated once here; if the binding is already gone, this and the following properties are
     * null.
     */
    override val details: ConstraintLayout? = binding.get()?.details
    override val photo: TouchImageView? = binding.get()?.photo
    override val photoTouchInterceptor: View? = binding.get()?.photoTouchInterceptor
    override val scrollView: NestedScrollView? = binding.get()?.scrollView
    override val toggleFullscreenButton: ImageFilterView? = binding.get()?.toggleFullscreenButtonIcon
    override val editImageButton: ImageButton? = binding.get()?.cropImageButton
    override val firstContent: View? = binding.get()?.panelCameraName?.root
    override val bottomContent: View? = binding.get()?.panelCameraButtons?.root

    override fun exists(): Boolean {
        return binding.get() != null
    }
}
