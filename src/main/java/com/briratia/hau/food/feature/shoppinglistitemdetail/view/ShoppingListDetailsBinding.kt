/*
 * Exposes the views of the shopping-list item detail layout through
 * DetailFragmentBindingAbstractor, holding the generated binding only through a WeakReference.
 * Each view property is read once when this object is built. It therefore keeps returning those
 * views even after exists() reports that the binding is gone.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import com.briratia.hau.food.application.imagedetails.DetailFragmentBindingAbstractor
import com.briratia.hau.hngry.databinding.FragmentShoppinglistitemDetailsBinding
import com.ortiz.touchview.TouchImageView
import java.lang.ref.WeakReference

class ShoppingListDetailsBinding(fragmentBinding: FragmentShoppinglistitemDetailsBinding) : DetailFragmentBindingAbstractor {
    private val binding = WeakReference(fragmentBinding)

    override fun exists(): Boolean {
        return binding.get() != null
    }

    override val details: ConstraintLayout? = binding.get()?.details

    override val photo: TouchImageView? = binding.get()?.photo

    override val photoTouchInterceptor: View? = binding.get()?.photoTouchInterceptor

    override val scrollView: NestedScrollView? = binding.get()?.scrollView

    override val toggleFullscreenButton: ImageFilterView? = binding.get()?.toggleFullscreenButtonIcon

    override val editImageButton: TextView? = binding.get()?.editImageButton

    /**
     * The first content is the note panel's container, and the bottom content is the layout's
     * content group.
     */
    override val firstContent: ConstraintLayout? = binding.get()?.notePanel?.container

    override val bottomContent: Group? = binding.get()?.content

}
