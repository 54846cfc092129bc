/*
 * Supplies a fragment's arguments bundle, reading it afresh from the fragment on each call rather
 * than caching it.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

private class ArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override operator fun invoke(): Bundle {
        val args = fragment.arguments
        // Null arguments throw IllegalStateException naming the fragment.
        checkNotNull(value = args) { "Fragment ${fragment} has null arguments" }
        return args
    }
}
