/*
 * Shows a full-width dialog with a title, message, text field, optional error line and two
 * buttons, all configured from the arguments Bundle that newInstance builds. Button taps and text
 * edits do not call the caller directly: they post fragment results under the dialog's tag, and
 * the listener registered in setCallback turns them into TextInputAlertDialogCallback calls. A
 * failed validation on the positive tap shows the error line, turns the text red and starts
 * posting every edit back for live validation. setCallback must be called with the same tag given
 * to newInstance, or no posted result reaches the callback.
 */
package com.briratia.hau.food.core.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.databinding.TextInputAlertDialogBinding
import com.briratia.hau.food.core.extensions.visible

/**
 * Input dialog which allows a user input via text field.
 * The callback interface is customized to the input dialog and offers a string input processing
 * and validation.
 *
 * Use newInstance(String, String, Int, Int, String, String, Int, Int?) - as seen below - to
 * instantiate and setCallback(TextInputAlertDialogCallback?, String) to provide an instance for
 * callback processing.
 */
class TextInputAlertDialog : DialogFragment() {
    companion object {
        fun newInstance(title: String, message: String, positiveButton: Int, negativeButton: Int,
                        tag: String, inputTextString: String, inputTextLength: Int, errorRes: Int?): TextInputAlertDialog {
            // errorRes is nullable; a null value stored here is read back by getInt as 0, which
            // onCreateView treats as "no error text".
            val args = bundleOf(
                        "title_res" to title,
                        "message_string" to message,
                        "button_positive" to positiveButton,
                        "button_negative" to negativeButton,
                        "tag" to tag,
                        "input_text_string" to inputTextString,
                        "input_text_max_length" to inputTextLength,
                        "input_error_res" to errorRes
                )

            return TextInputAlertDialog().apply {
                arguments = args
            }
        }
    }

    private var _binding : TextInputAlertDialogBinding? = null
    /**
     * Throws if used outside the onCreateView to onDestroyView window; the animation listeners
     * therefore read _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Request key for every fragment result this dialog posts; it falls back to an empty string
     * when the "tag" argument is missing.
     */
    private var dialogTag: String = ""

    /**
     * This callback allows three available interaction with the dialog. It offers a positive and
     * negative button callback and an additional callback for input dependant adjustments.
     *
     * Call onInputValidation(String) to send the input text to the interface prior sending an
     * onPositiveButtonTapped. onPositiveButtonTapped should proceed the validation return true.
     */
    interface TextInputAlertDialogCallback {
        /**
         * Its return decides whether a positive tap dismisses the dialog and whether the error
         * line and red text are shown or cleared.
         */
        fun onInputValidation(input: String): Boolean

        fun onPositiveButtonTapped(input: String, tag: String?)

        fun onNegativeButtonTapped(tag: String?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, so it belongs in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = TextInputAlertDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        binding.dialogTitle.text = arguments?.getString("title_res")!!
        binding.dialogMessage.text = arguments?.getString("message_string")!!
        binding.dialogButtonPositive.text = getString (
                arguments?.getInt ("button_positive")!!
        )

        binding.dialogButtonNegative.text = getString (
                arguments?.getInt("button_negative")!!
        )

        binding.dialogTextInput.text = arguments?.getString("input_text_string")!!
        // For example, newInstance(..., errorRes = null) leaves 0 here, so the error line keeps
        // its layout text.
        val errorRes = arguments?.getInt("input_error_res")!!

        if (errorRes != 0) {
            binding.dialogTextInputErrorMessage.text = getString(errorRes)
        }

        val maxLength = arguments?.getInt("input_text_max_length")!!

        // A maxLength of 0 means unlimited; otherwise, for example 20, a LengthFilter is appended
        // to the existing filters and cuts input after 20 characters.
        if (maxLength != 0) {
            binding.dialogTextInput.filters += arrayOf(InputFilter.LengthFilter(maxLength))
        }

        dialogTag = arguments?.getString("tag") ?: ""

        binding.dialogButtonPositive.setOnClickListener {
            // Does not dismiss: the listener in setCallback dismisses only after onInputValidation
            // returns true.
            setFragmentResult(dialogTag, bundleOf("result_positive" to ""))
        }

        binding.dialogButtonNegative.setOnClickListener {
            // Dismisses first, then posts the result, so the negative callback runs with the
            // dialog already dismissing.
            dismissAllowingStateLoss()
            setFragmentResult(dialogTag, bundleOf("result_negative" to ""))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the view binding so that views are not held after destruction; binding must not
        // be used again until onCreateView runs.
        _binding = null
    }

    /**
     * Plugs the target fragments callback to the given interface.
     *
     * @param callback Implemented callback from target fragment
     * @param tag Must be the same as called from the constructor newInstance
     *
     * @see newInstance
     */
    fun setCallback(callback: TextInputAlertDialogCallback?, tag: String) {
        // With a null callback no listener is registered, so results posted by the buttons and the
        // text watcher go unhandled.
        callback?.let {
            setFragmentResultListener(tag) { requestKey, bundle ->
                if (requestKey == tag) {
                    when {
                        bundle.containsKey("result_positive") -> {
                            // The text is read from the live field, not from the bundle, because
                            // the positive result carries only an empty marker.
                            if (it.onInputValidation(binding.dialogTextInput.text.toString())) {
                                dismissAllowingStateLoss()
                                it.onPositiveButtonTapped(binding.dialogTextInput.text.toString(), tag)
                            } else {
                                // On failure the error line is shown, the text turns red, and
                                // edits begin posting "result_validate_input" for live checking.
                                animateInputErrorAlpha(false)
                                setInputTextColor(false)
                                setupInputTextChangeListener()
                            }

                        }

                        bundle.containsKey("result_negative") -> it.onNegativeButtonTapped(tag)

                        // Posted by the text watcher on each edit; a valid input hides the error
                        // line and restores the normal text color.
                        bundle.containsKey("result_validate_input") -> {
                            val input = bundle.getString("result_validate_input")!!
                            val successful = it.onInputValidation(input)

                            animateInputErrorAlpha(successful)
                            setInputTextColor(successful)
                        }
                    }
                }
            }
        }
    }

    /**
     * Despite its name, this reveals the error line: it makes the line visible, measures it, then
     * grows its height from 0 to the measured height while alpha rises with the animation
     * fraction.
     */
    private fun animateHideInputErrorAnimation() {
        binding.dialogTextInputErrorMessage.visible(true)

        binding.dialogTextInputErrorMessage.measure(
                0, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val anim = ValueAnimator.ofInt(0, binding.dialogTextInputErrorMessage.measuredHeight)

        anim.addUpdateListener { valueAnimator ->
            _binding?.dialogTextInputErrorMessage?.let {
                val layoutParams = (it.layoutParams) as ConstraintLayout.LayoutParams
                layoutParams.height = valueAnimator.animatedValue as Int

                it.layoutParams = layoutParams
                // For example, with a measured height of 48 px, a fraction of 0.5 gives height 24
                // and alpha 0.5.
                it.alpha = valueAnimator.animatedFraction

                it.requestLayout()
            }
        }

        anim.duration = 300L

        anim.start()
    }

    private fun animateShowInputErrorAnimation() {
        // Despite its name, this collapses the error line: height goes from its current value to 0
        // while alpha falls from 1 to 0.
        val anim = ValueAnimator.ofInt(binding.dialogTextInputErrorMessage.height, 0)

        anim.addUpdateListener { valueAnimator ->
            _binding?.dialogTextInputErrorMessage?.let {
                val layoutParams = (it.layoutParams) as ConstraintLayout.LayoutParams
                layoutParams.height = valueAnimator.animatedValue as Int

                it.layoutParams = layoutParams
                it.alpha = 1f - valueAnimator.animatedFraction

                it.requestLayout()
            }
        }


        anim.duration = 300L
        anim.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            // Hides the line once it has collapsed, so animateInputErrorAlpha sees it as not
            // visible on the next failure.
            override fun onAnimationEnd(animation: Animator) {
                _binding?.dialogTextInputErrorMessage?.visible(false)
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })

        anim.start()
    }

    private fun setupInputTextChangeListener() {
        // Each edit posts the full text under dialogTag; the listener from setCallback validates
        // it and updates the UI.
        binding.dialogTextInput.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setFragmentResult(dialogTag,
                        bundleOf("result_validate_input" to s.toString())
                )
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    private fun setInputTextColor(isSuccessfulInput: Boolean) {
        // Resolves a theme color attribute: normal text for valid input, red for invalid input.
        binding.dialogTextInput.setTextColor(ColorUtils.getColor(requireContext(),
                if (isSuccessfulInput) R.attr.primaryBlack else R.attr.signalRed03))
    }

    private fun animateInputErrorAlpha(isSuccessfulInput: Boolean) {
        // Animates only on a state change: the line collapses when the input is valid and shown,
        // and reveals when the input is invalid and hidden. Repeated results with the same state
        // do nothing.
        if (isSuccessfulInput && binding.dialogTextInputErrorMessage.isVisible) {
            animateShowInputErrorAnimation()
        } else if (!isSuccessfulInput && !binding.dialogTextInputErrorMessage.isVisible) {
            animateHideInputErrorAnimation()
        }
    }
}
