package com.briratia.hau.food.application.core.repository

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent

class ClipboardController(private val clipboardManager: ClipboardManager) {

    /**
     * Tries text first, then uri, then intent. An item with none of these yields an empty string
     * rather than null.
     */
    private fun ClipData.Item.toText() = if (text != null) {
        this.text
    } else if (uri != null) {
        this.uri.toString()
    } else if (intent != null) {
        this.intent.toUri(Intent.URI_INTENT_SCHEME)
    } else {
        ""
    }

    /**
     * Extracts the first item of the primary clip of the clipboard as text
     */
    val primaryClipAsText: String?
        get() = clipboardManager.primaryClip?.run {
            // A clip with no items gives null, the same as having no clip at all.
            if (itemCount > 0) {
                getItemAt(0)?.toText()?.toString()
            } else null
        }

    /**
     * Check if clipboard has a primary clip or not
     */
    fun hasPrimaryClip() = clipboardManager.hasPrimaryClip()

    /**
     * Adds the given [text] to the clipboard as primary clip
     */
    fun setPrimaryClip(text: String) =
        clipboardManager.setPrimaryClip(ClipData.newPlainText("HNGRY", text))
}
