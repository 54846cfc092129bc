package com.briratia.hau.food.application.core.view

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.briratia.hau.hngry.R

/**
 * Caps the snackbar message text at maxLines lines (default four); does nothing if that view is
 * missing.
 */
fun Snackbar.applyMaximumNumberOfLines(maxLines: Int = 4): Snackbar =
    apply {
        view
            .findViewById<TextView>(R.id.snackbar_text)
            ?.maxLines = maxLines
    }
