/*
 * Reports the finished quantity text after each edit, together with the locale of the fragment's
 * current context.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.text.Editable
import android.text.TextWatcher
import com.briratia.hau.food.core.extensions.getLocale
import java.util.Locale

private class QuantityInputTextWatcher(
    private val fragment: StorageItemDetailFragment,
    private val afterQuantityChanged: (String, Locale) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * requireContext throws while the fragment is detached, so edits must arrive only while it is
     * attached. Null text is passed on as an empty string.
     */
    override fun afterTextChanged(s: Editable?) = afterQuantityChanged(
        s?.toString().orEmpty(),
        fragment.requireContext().getLocale()
    )
}
