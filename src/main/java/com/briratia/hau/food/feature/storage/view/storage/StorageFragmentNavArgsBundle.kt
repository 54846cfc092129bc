/*
 * Supplies the fragment's arguments Bundle for reading its arguments, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.os.Bundle

import androidx.fragment.app.Fragment

class StorageFragmentNavArgsBundle(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
