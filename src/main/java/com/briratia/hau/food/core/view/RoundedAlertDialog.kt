/*
 * Shows a one-button alert dialog whose title, message and button labels come from its arguments,
 * given either as string resource IDs or as literal text. Tapping the button dismisses the dialog
 * and posts an empty fragment result under the "tag" argument. setCallback registers a listener on
 * a request key, so it fires only when the tag passed to setCallback equals the one given to
 * newInstance.
 */
package com.briratia.hau.food.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.databinding.RoundedAlertDialogBinding

class RoundedAlertDialog : DialogFragment() {

    interface OnClickListener {
        fun onDialogButtonClicked(resultData: String)
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView; the getter on the next line
     * throws if it is used outside that window.
     */
    private var _binding: RoundedAlertDialogBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Stores resource IDs, which onCreateView resolves with getString; this key set is checked
         * before the literal-text keys.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes buttonRes: Int,
            tag: String
        ) = RoundedAlertDialog().apply {
            arguments = Bundle().apply {
                putInt("title", titleRes)
                putInt("message", messageRes)
                putInt("button", buttonRes)
                putString("tag", tag)
            }
        }

        /**
         * Stores literal strings under separate keys, which are read only when no "title" key is
         * present.
         */
        fun newInstance(
            titleText: String,
            messageText: String,
            buttonText: String,
            tag: String
        ) = RoundedAlertDialog().apply {
            arguments = Bundle().apply {
                putString("title_text", titleText)
                putString("message_text", messageText)
                putString("button_text", buttonText)
                putString("tag", tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RoundedAlertDialogBinding.inflate(inflater, container, false)

        // Lets data-bound expressions in the layout observe LiveData against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // If neither "title" nor "title_text" is present, the views keep whatever text the layout
        // defines.
        if (arguments?.containsKey("title") == true) {
            binding.dialogTitle.text = getString(requireArguments().getInt("title"))
            binding.dialogMessage.text = getString(requireArguments().getInt("message"))
            binding.dialogButton.text = getString(requireArguments().getInt("button"))
        } else if (arguments?.containsKey("title_text") == true) {
            binding.dialogTitle.text = arguments?.getString("title_text")
            binding.dialogMessage.text = arguments?.getString("message_text")
            binding.dialogButton.text = arguments?.getString("button_text")
        }

        binding.dialogButton.setOnClickListener {
            dismiss()

            // The result is posted after dismiss(); the request key falls back to an empty string
            // when there is no "tag" argument.
            setFragmentResult(
                arguments?.getString("tag") ?: "",
                Bundle.EMPTY
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    public fun setCallback(
        listener: OnClickListener?,
        tag: String
    ) {
        // A null listener registers nothing. The registered listener is tied to this dialog's
        // lifecycle and receives the tag string rather than the result bundle.
        listener?.let {
            setFragmentResultListener(tag) { requestKey: String, _ ->
                if (requestKey == tag) {
                    listener.onDialogButtonClicked(
                        tag
                    )
                }
            }
        }
    }
}
