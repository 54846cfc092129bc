/*
 * Wraps a panel's view binding so its header, label and text input can be set up through chained
 * calls, each returning the same PanelComponent. The binding is held weakly, and every call goes
 * through withBinding, which quietly skips the change once the binding has been collected.
 */
package com.briratia.hau.food.application.core.view

import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.briratia.hau.hngry.databinding.ComponentPanelBinding
import java.lang.ref.WeakReference

class PanelComponent(binding: ComponentPanelBinding) {
    private val binding = WeakReference(binding)

    private inline fun withBinding(block: (ComponentPanelBinding) -> Unit) =
        binding.get()?.let { block(it) }

    fun textLabel(config: TextView.() -> Unit) = apply {
        withBinding { it.panelValue.config() }
    }

    fun setLabelText(newText: String) = apply {
        withBinding { it.panelValue.text = newText }
    }

    fun textInput(config: EditText.() -> Unit) = apply {
        withBinding { it.textInput.config() }
    }

    /**
     * setText runs only when the value differs from the current text, so an equal value triggers
     * no TextWatchers; null always differs and clears the field.
     */
    fun setTextInputValue(value: String?) = apply {
        withBinding {
            if (value != it.textInput.text.toString()) {
                it.textInput.setText(value)
            }
        }
    }

    fun setHeaderText(@StringRes textRes: Int) = apply {
        withBinding {
            it.panelHeader.setText(textRes)
        }
    }

    /**
     * Applies a done action, plain text input and a single line, and returns this component for
     * further chaining.
     */
    fun setSingleLineTextInput(): PanelComponent = textInput {
        imeOptions = EditorInfo.IME_ACTION_DONE
        inputType = InputType.TYPE_CLASS_TEXT
        setSingleLine()
        setLines(1)
        maxLines = 1
    }
}
