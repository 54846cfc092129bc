/*
 * Shows a rounded, frameless alert dialog with a title, one button and a body built from several
 * string resources, some of which embed a colored, clickable link phrase. newInstance stores every
 * input in the fragment arguments, and onCreateView reads them back to fill the layout. Button and
 * link taps are posted with setFragmentResult under the dialog's tag. setCallback listens on that
 * same key and routes each result to OnMultiLinkClickListener by the key its bundle carries.
 */
package com.briratia.hau.food.core.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.databinding.RoundedAlertDialogBinding
import com.briratia.hau.food.core.extensions.applyActionSpan

class MultiLinkRoundedAlertDialog: DialogFragment() {

    interface OnMultiLinkClickListener {
        fun onDialogButtonClicked(tag: String)
        fun onLinkClicked(tag: String, linkRes: Int)
    }

    private var _binding: RoundedAlertDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private var dialogTag: String = ""

    companion object {
        /**
         * messagesRes and messageLinksRes are paired by index. A negative link entry, or an index
         * past the end of the link array, shows that message as plain text.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messagesRes: IntArray,
            @StringRes messageLinksRes: IntArray,
            @ColorRes messageLinkColor: Int,
            @StringRes buttonRes: Int,
            tag: String
        ): MultiLinkRoundedAlertDialog {
            val dialog = MultiLinkRoundedAlertDialog()
            dialog.arguments = Bundle().apply {
                putInt("title", titleRes)
                putIntArray("message", messagesRes)
                putIntArray("messageLink", messageLinksRes)
                putInt("messageLinkColor", messageLinkColor)
                putInt("button", buttonRes)
                putString("tag", tag)
            }

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RoundedAlertDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        // Results are posted under this key, so a listener must register the same tag to receive
        // them.
        dialogTag = requireArguments().getString("tag") ?: ""

        binding.dialogTitle.setText(getString(requireArguments().getInt("title")))

        setupMessageWithLink()

        binding.dialogButton.setText(getString(requireArguments().getInt("button")))
        // Only the presence of the "result_button" key matters to setCallback, so its value is
        // left empty.
        binding.dialogButton.setOnClickListener {
            dismiss()
            setFragmentResult(dialogTag, bundleOf("result_button" to ""))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    @Suppress("SameParameterValue")
    private fun setupMessageWithLink() {
        val result = SpannableStringBuilder()
        val messageLinkColor = ColorUtils.getColor(requireContext(), requireArguments().getInt("messageLinkColor"))

        requireArguments().getIntArray("message")?.let { messageResources ->
            val messageLinksResources = requireArguments().getIntArray("messageLink") ?: return@let

            // For example, messages [a, b, c] with links [x, -1] give a formatted with x's text as
            // a clickable span, b plain because its link is negative, and c plain because index 2
            // is past the link array, with a blank line between each block.
            messageResources.forEachIndexed { index, messageResource ->
                if (index < messageLinksResources.size) {
                    if (messageLinksResources[index] >= 0) {
                        val linkResource = messageLinksResources[index]
                        val messageWithLink = getString(messageLinksResources[index])
                        // The link text fills the message's format argument, and applyActionSpan
                        // receives the whole builder built so far rather than only this message.
                        result.append(getString(messageResource, messageWithLink)).also {
                            applyActionSpan(messageWithLink, it, messageLinkColor) {
                                // The string resource id of the link is passed on, so the listener
                                // can tell which link was tapped.
                                setFragmentResult(dialogTag, bundleOf("result_link" to linkResource))
                            }
                        }
                    } else {
                        result.append(getString(messageResource))
                    }
                } else {
                    result.append(getString(messageResource))
                }

                if (index < messageResources.size - 1) {
                    result.append("\n\n")
                }
            }
        }

        binding.dialogMessage.text = result
        // Spans only receive clicks with LinkMovementMethod, and the transparent highlight hides
        // the tap highlight.
        binding.dialogMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.dialogMessage.highlightColor = Color.TRANSPARENT
    }

    /**
     * A null callback registers nothing. If a bundle held both keys, the button key would be
     * checked first.
     */
    fun setCallback(callback: OnMultiLinkClickListener?, tag: String) {
        callback?.let {
            setFragmentResultListener(tag) { requestKey, bundle ->
                if (requestKey == tag) {
                    if (bundle.containsKey("result_button")) {
                        callback.onDialogButtonClicked(tag)
                    } else if (bundle.containsKey("result_link")) {
                        callback.onLinkClicked(tag, bundle.getInt("result_link"))
                    }
                }
            }
        }
    }

}
