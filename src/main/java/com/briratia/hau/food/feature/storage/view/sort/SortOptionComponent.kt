/*
 * Fluent wrapper that styles one sort option row through its view binding, with each setter
 * returning the same component so calls chain. The binding is held weakly, so once it is collected
 * every call does nothing. Selection and lock states interact: setLocked and setUnlocked first
 * clear the selection, and setSelected hides the lock.
 */
package com.briratia.hau.food.feature.storage.view.sort

import android.view.View
import androidx.annotation.StringRes
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ViewStorageSortOptionBinding
import java.lang.ref.WeakReference

internal class SortOptionComponent(binding: ViewStorageSortOptionBinding) {

    /**
     * A weak reference does not keep the binding or its views from being garbage collected.
     */
    private val binding: WeakReference<ViewStorageSortOptionBinding> = WeakReference(binding)

    /**
     * Yields null and skips the function when the binding is gone, and callers ignore the result.
     */
    private fun withBinding(function: ViewStorageSortOptionBinding.() -> Unit): Unit? =
        binding.get()?.run(function)

    fun hideDivider(): SortOptionComponent {
        withBinding { divider.visible(false) }
        return this
    }

    /**
     * The handler runs with this component as receiver, so it can restyle the tapped row, for
     * example by calling setSelected.
     */
    fun onTapped(tapHandler: SortOptionComponent.() -> Unit): SortOptionComponent {
        withBinding {
            root.setOnClickListener {
                tapHandler(this@SortOptionComponent)
            }
        }
        return this
    }

    fun setDescription(@StringRes description: Int): SortOptionComponent {
        withBinding { this.description.setText(description) }
        return this
    }

    /**
     * A locked option is always shown unselected, with its lock icon visible.
     */
    fun setLocked(): SortOptionComponent {
        setUnselected()
        withBinding { lock.visible(true) }
        return this
    }

    fun setSelected(): SortOptionComponent {
        withBinding {
            lock.visible(false)
            checkmark.visible(true)
            title.setTextColor(ColorUtils.getColor(root.context, R.attr.textPrimary01))
        }
        return this
    }

    fun setTitle(@StringRes title: Int): SortOptionComponent {
        withBinding { this.title.setText(title) }
        return this
    }

    fun setUnlocked(): SortOptionComponent {
        setUnselected()
        withBinding { lock.visible(false) }
        return this
    }

    fun setUnselected(): SortOptionComponent {
        withBinding {
            // Hides the checkmark with View.INVISIBLE rather than the divider's and lock's default
            // form.
            checkmark.visible(false, View.INVISIBLE)
            title.setTextColor(ColorUtils.getColor(root.context, R.attr.primary02))
        }
        return this
    }
}
