/*
 * Wraps one login field binding with fluent setters that return the component, so calls can be
 * chained. Every input type change goes through setInputType, which keeps the typeface.
 */
package com.briratia.hau.food.application.core.view

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding

/**
 * One input field of the login screens: the text input and the error line below it. All state
 * lives in the views, so a new component over the same binding sees what an earlier one set.
 */
class InputFieldLoginComponent(private val binding: ComponentLoginInputfieldBinding) {

    /**
     * Each setter replaces the whole input type, so a variation or flag set earlier is lost.
     */
    fun setInputTypeEmail() = setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)

    fun setInputTypePassword() = setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD)

    /**
     * Combines the person name variation with the capitalise-words flag in one value.
     */
    fun setInputTypePersonName() =
        setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_TEXT_FLAG_CAP_WORDS)

    /**
     * The input is both receiver and argument, so callers may write either `{ setHint(…) }` or
     * `{ editText -> … }`.
     */
    fun textInput(config: EditText.(EditText) -> Unit) = apply { binding.textInput.config(binding.textInput) }

    /**
     * The text is set even when hidden, so a later show needs only the visibility change.
     */
    fun setErrorShown(@StringRes textId: Int, show: Boolean) = apply {
        binding.errorText.setText(textId)
        binding.errorText.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Masking keeps only the variation: TYPE_CLASS_TEXT or PASSWORD is 0x81, 0x81 and 0xff0 is
     * 0x80, which matches; a visible password, 0x90, does not.
     */
    fun isPasswordHidden(): Boolean =
        binding.textInput.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_PASSWORD

    /**
     * Switches between hidden and visible password; the cursor stays at the end of the text.
     */
    fun togglePasswordVisibility() = setInputType(
        if (isPasswordHidden()) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
    ).also { binding.textInput.setSelection(binding.textInput.text.length) }

    /**
     * Keeps the typeface, which a password input type would otherwise turn to monospace.
     */
    private fun setInputType(variation: Int) = apply {
        // The typeface is read before the type changes, so it can be set back afterwards.
        val typeface = binding.textInput.typeface
        binding.textInput.inputType = InputType.TYPE_CLASS_TEXT or variation
        binding.textInput.typeface = typeface
    }
}
