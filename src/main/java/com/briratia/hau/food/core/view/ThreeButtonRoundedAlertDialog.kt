/*
 * A full-width dialog fragment shows a title, a message and three text buttons, all taken from its
 * arguments bundle, and reports taps through the Fragment Result API. newInstance packs resource
 * ids, flags and a request key into the arguments. onCreateView reads them, binds the views and
 * wires each button to dismiss the dialog and then post a result bundle holding one marker key.
 * setCallback listens on a request key and turns that marker into one of the callback methods.
 * Taps reach the callbacks only when the key given to setCallback equals the tag argument.
 */
package com.briratia.hau.food.core.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan

class ThreeButtonRoundedAlertDialog : DialogFragment() {

    /**
     * Request key for every result this dialog posts; it holds the empty string until onCreateView
     * reads the tag argument.
     */
    private var dialogTag: String = ""
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView

    private lateinit var dialogButtonTop: TextView
    private lateinit var dialogButtonMiddle: TextView
    private lateinit var dialogButtonBottom: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the default dialog frame, so only the inflated layout and this theme draw the
        // dialog.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.three_button_rounded_alert_dialog,
            container,
            false
        )
        dialogTitle = view.findViewById(R.id.dialog_title)
        dialogMessage = view.findViewById(R.id.dialog_message)

        dialogButtonTop = view.findViewById(R.id.dialog_button_top)
        dialogButtonMiddle = view.findViewById(R.id.dialog_button_middle)
        dialogButtonBottom = view.findViewById(R.id.dialog_button_bottom)

        // getIntArg yields 0 for a missing key, and getString(0) throws
        // Resources.NotFoundException, so the title and all three button ids must be valid string
        // resources.
        dialogTitle.text = getString(getIntArg("title_res"))
        setupMessage()

        dialogButtonTop.text = getString(getIntArg("button_top"))
        dialogButtonMiddle.text = getString(getIntArg("button_middle"))
        dialogButtonBottom.text = getString(getIntArg("button_bottom"))

        // Only a stored true swaps the top button's background; a missing or false flag keeps the
        // layout's background.
        if (arguments?.containsKey("is_dangerous") == true && arguments?.getBoolean("is_dangerous") == true) {
            dialogButtonTop.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_danger)
        }

        // This runs after setupMessage, but the link lambda reads the field only when tapped, so
        // it sees this value.
        dialogTag = arguments?.getString("tag") ?: ""

        dialogButtonTop.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host state is already saved; the
            // result is still posted after the dismiss.
            this.dismissAllowingStateLoss()
            // The value is an empty placeholder; only the key tells the listener which button was
            // tapped.
            setFragmentResult(
                dialogTag, bundleOf(
                    "result_top" to "",
                )
            )
        }

        dialogButtonMiddle.setOnClickListener {
            this.dismissAllowingStateLoss()
            setFragmentResult(
                dialogTag, bundleOf(
                    "result_middle" to ""
                )
            )
        }

        dialogButtonBottom.setOnClickListener {
            this.dismissAllowingStateLoss()
            setFragmentResult(
                dialogTag, bundleOf(
                    "result_bottom" to ""
                )
            )
        }

        return view
    }

    /**
     * requireArguments throws IllegalStateException when no arguments were set.
     */
    private fun getIntArg(key: String) = requireArguments().getInt(key)
    private fun getStringArg(key: String) = requireArguments().getString(key)
    private fun hasArg(key: String) = requireArguments().containsKey(key)

    private fun setupMessage() {
        // The first matching branch wins, and message_res is checked first. newInstance always
        // sets message_res, so dialogs built with it never show a link. If no branch matches, the
        // layout's own message text stays.
        when {
            hasArg("message_res") -> {
                dialogMessage.text = getString(getIntArg("message_res"))
            }
            hasArg("message_string") && hasArg("message_link_string") -> {
                setupMessageWithLink()
            }
            hasArg("message_string") -> {
                dialogMessage.text = getStringArg("message_string")
            }
        }
    }

    private fun setupMessageWithLink() {
        val message = getStringArg("message_string")
        val link = getStringArg("message_link_string")!!
        val linkColorRes = getIntArg("message_link_color_res")

        val spannableString = SpannableString(message)
        // A link tap posts result_link under the same request key. Unlike a button tap, it leaves
        // the dialog open.
        applyActionSpan(
            link,
            spannableString,
            ColorUtils.getColor(requireContext(), linkColorRes)
        ) {
            setFragmentResult(
                dialogTag, bundleOf(
                    "result_link" to ""
                )
            )
        }
        dialogMessage.text = spannableString
        // Clickable spans receive taps only with a link movement method; the transparent highlight
        // hides the pressed-state colour.
        dialogMessage.movementMethod = LinkMovementMethod.getInstance()
        dialogMessage.highlightColor = Color.TRANSPARENT
    }

    interface ThreeButtonRoundedAlertDialogCallbacks {
        fun onTopButtonTapped(tag: String)
        fun onMiddleButtonTapped(tag: String)
        fun onBottomButtonTapped(tag: String)
        fun onLinkTapped(tag: String?)
    }

    companion object {
        /**
         * cancellable goes into isCancelable instead of the bundle, and every other value is
         * stored as an argument for onCreateView.
         */
        fun newInstance(
            titleRes: Int,
            messageRes: Int,
            buttonTop: Int,
            buttonMiddle: Int,
            buttonBottom: Int,
            cancellable: Boolean,
            isDangerous: Boolean,
            tag: String
        ): ThreeButtonRoundedAlertDialog {
            val fragment = ThreeButtonRoundedAlertDialog()
            fragment.arguments = bundleOf(
                "title_res" to titleRes,
                "message_res" to messageRes,
                "button_top" to buttonTop,
                "button_middle" to buttonMiddle,
                "button_bottom" to buttonBottom,
                "is_dangerous" to isDangerous,
                "tag" to tag
            )
            fragment.isCancelable = cancellable
            return fragment
        }
    }

    /**
     * Passing null callbacks registers no listener, so results under this tag are not handled
     * here.
     */
    fun setCallback(callbacks: ThreeButtonRoundedAlertDialogCallbacks?, tag: String) {
        if (callbacks != null) {
            setFragmentResultListener(tag) { requestKey, bundle ->
                if (requestKey == tag) {
                    // Each posted bundle holds a single marker key, which selects exactly one
                    // callback.
                    when {
                        bundle.containsKey("result_top") -> {
                            callbacks.onTopButtonTapped(tag)
                        }
                        bundle.containsKey("result_middle") -> {
                            callbacks.onMiddleButtonTapped(tag)
                        }
                        bundle.containsKey("result_bottom") -> {
                            callbacks.onBottomButtonTapped(tag)
                        }
                        bundle.containsKey("result_link") -> {
                            callbacks.onLinkTapped(tag)
                        }
                    }
                }
            }
        }
    }
}
