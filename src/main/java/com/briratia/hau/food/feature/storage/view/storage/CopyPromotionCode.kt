/*
 * Copies a promotion code through the fragment's view model and then shows a short toast. The
 * toast uses requireContext, so the fragment must be attached.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.widget.Toast
import com.briratia.hau.hngry.R

class CopyPromotionCode(private val fragment: StorageFragment) : (String) -> Unit {

    override fun invoke(code: String) {
        fragment.viewModel.copyPromotionCodeToClipboard(code = code)
        Toast.makeText(fragment.requireContext(), R.string.camera_prepromotion_toast_copied_code, Toast.LENGTH_SHORT).show()
    }

}
