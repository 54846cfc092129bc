/*
 * Reports the finished note text after each edit and ignores the before-change and during-change
 * callbacks.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.text.Editable
import android.text.TextWatcher

private class NoteInputTextWatcher(
    private val afterNoteChanged: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * A null Editable is reported as an empty string, so the callback never receives null.
     */
    override fun afterTextChanged(s: Editable?) = afterNoteChanged(s?.toString().orEmpty())
}
