/*
 * Supplies the body of a bottom dialog where the user picks what to do with a product image,
 * choosing its layout once from isNewImage. bindView gives each icon and its text label a listener
 * for the same action, so tapping either has the same effect. A tap writes the action's code into
 * the result bundle through the callbacks and then closes the dialog. The caller reads that code
 * back with getResult, which uses the same bundle key.
 */
package com.briratia.hau.food.feature.productimages.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.briratia.hau.food.core.view.bottomdialog.BottomDialogCallbacks
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogContent
import com.briratia.hau.hngry.R

/**
 * Bottom dialog content with editing actions like "Take a picture", "Choose a picture", etc.
 * Crop and delete actions are only offered for an existing image.
 */
class EditProductImageDialogContent(private val isNewImage: Boolean) : BottomDialogContent {

    override val layout: Int

    init {
        // The layout is fixed at construction; bindView looks up the crop and delete views only
        // when isNewImage is false, so the add layout is never asked for them.
        layout = if (isNewImage) R.layout.view_add_product_image else R.layout.view_edit_product_image
    }

    companion object {
        /**
         * Reads the key written by notifyActionClicked; if the key is absent, Bundle.getInt
         * returns 0, which matches the TakeAPicture code.
         */
        fun getResult(bundle: Bundle) = bundle.getInt("editImageDialogContentResult_action")
    }

    /**
     * The code, not the enum itself, travels through the bundle, so choosing crop stores 2 and
     * getResult returns 2.
     */
    enum class EditProductImageAction(val code: Int) {
        TakeAPicture(0),
        ChooseAPicture(1),
        CropPicture(2),
        DeletePicture(3)
    }

    private fun notifyActionClicked(callbacks: BottomDialogCallbacks, action: EditProductImageAction) {
        // The result is handed over before the dialog is dismissed, so each tap delivers exactly
        // one action and then closes.
        callbacks.notifyResult { bundle -> bundle.putInt("editImageDialogContentResult_action", action.code) }
        callbacks.dismissDialogAllowingStateLoss()
    }

    override fun bindView(view: View, callbacks: BottomDialogCallbacks) {
        val takePictureIcon = view.findViewById<ImageView>(R.id.takePictureIcon)
        val takePictureLabel = view.findViewById<TextView>(R.id.takePictureLabel)
        takePictureIcon.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.TakeAPicture) }
        takePictureLabel.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.TakeAPicture) }

        val choosePictureIcon = view.findViewById<ImageView>(R.id.choosePictureIcon)
        val choosePictureLabel = view.findViewById<TextView>(R.id.choosePictureLabel)
        choosePictureIcon.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.ChooseAPicture) }
        choosePictureLabel.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.ChooseAPicture) }

        // Only an existing image offers crop and delete.
        if (!isNewImage) {
            val cropPictureIcon = view.findViewById<ImageView>(R.id.cropPictureIcon)
            val cropPictureLabel = view.findViewById<TextView>(R.id.cropPictureLabel)
            cropPictureIcon.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.CropPicture) }
            cropPictureLabel.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.CropPicture) }

            val deletePictureIcon = view.findViewById<ImageView>(R.id.deletePictureIcon)
            val deletePictureLabel = view.findViewById<TextView>(R.id.deletePictureLabel)
            deletePictureIcon.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.DeletePicture) }
            deletePictureLabel.setOnClickListener { notifyActionClicked(callbacks, EditProductImageAction.DeletePicture) }
        }
    }
}
