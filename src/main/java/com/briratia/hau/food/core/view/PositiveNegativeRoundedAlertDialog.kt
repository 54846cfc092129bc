/*
 * Shows a rounded, full-width confirmation dialog whose title, message, button labels, layout and
 * styling all come from the arguments bundle that one of the newInstance factories fills.
 * onCreateView reads those arguments, inflates a horizontal or vertical layout, fills the texts
 * through setupTitle and setupMessage, and wires the buttons. Taps are not passed to callers
 * directly: each tap posts a fragment result under the tag key, with a bundle holding a single
 * result_positive, result_negative or result_link key. setCallback listens on a given key and maps
 * that bundle key to the matching callback, so its tag must equal the tag given to newInstance.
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
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan

class PositiveNegativeRoundedAlertDialog : DialogFragment() {

    /**
     * Implementations get the tag that setCallback was registered with, so one receiver can tell
     * several dialogs apart.
     */
    interface PositiveNegativeRoundedAlertDialogCallbacks {
        fun onPositiveButtonTapped(tag: String?)
        fun onNegativeButtonTapped(tag: String?)
        fun onLinkTapped(tag: String?)
    }

    /**
     * Request key for every fragment result this dialog posts. It is set from the "tag" argument
     * in onCreateView and becomes an empty string when that argument is absent.
     */
    private var dialogTag = ""
    /**
     * These views are bound in onCreateView. Using them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogTitle: TextView
    private lateinit var dialogMessage: TextView
    private lateinit var dialogButtonPositive: TextView
    private lateinit var dialogButtonNegative: TextView

    companion object {
        /**
         * Takes the title and message as resource ids. It is the only factory that stores
         * is_without_negative_button. The layout type is stored by its enum name and compared as
         * text in onCreateView.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            @StringRes messageRes: Int,
            @StringRes buttonPositive: Int,
            @StringRes buttonNegative: Int,
            buttonLayoutType: ButtonLayoutType = ButtonLayoutType.Horizontal,
            cancelable: Boolean = true,
            isDangerous: Boolean = false,
            isWithoutNegativeButton: Boolean = false,
            tag: String
        ): PositiveNegativeRoundedAlertDialog {
            val args = bundleOf(
                "title_res" to titleRes,
                "message_res" to messageRes,
                "button_positive" to buttonPositive,
                "button_negative" to buttonNegative,
                "layout_type" to buttonLayoutType.name,
                "is_dangerous" to isDangerous,
                "is_without_negative_button" to isWithoutNegativeButton,
                "tag" to tag
            )
            return PositiveNegativeRoundedAlertDialog().apply {
                arguments = args
                // Cancelability is set on the instance rather than in the bundle.
                isCancelable = cancelable
            }
        }

        /**
         * Same as the first factory, but the message is a ready string, so setupMessage takes its
         * plain-string branch.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            messageString: String,
            @StringRes buttonPositive: Int,
            @StringRes buttonNegative: Int,
            buttonLayoutType: ButtonLayoutType = ButtonLayoutType.Horizontal,
            cancelable: Boolean = true,
            isDangerous: Boolean = false,
            tag: String
        ): PositiveNegativeRoundedAlertDialog {
            val args = bundleOf(
                "title_res" to titleRes,
                "message_string" to messageString,
                "button_positive" to buttonPositive,
                "button_negative" to buttonNegative,
                "layout_type" to buttonLayoutType.name,
                "is_dangerous" to isDangerous,
                "tag" to tag
            )
            return PositiveNegativeRoundedAlertDialog().apply {
                arguments = args
                isCancelable = cancelable
            }
        }

        /**
         * Every parameter is required here, and the title comes from a string, so setupTitle falls
         * through to its title_string branch.
         */
        fun newInstance(
            titleString: String,
            messageString: String,
            @StringRes buttonPositive: Int,
            @StringRes buttonNegative: Int,
            buttonLayoutType: ButtonLayoutType,
            cancelable: Boolean,
            isDangerous: Boolean,
            tag: String
        ): PositiveNegativeRoundedAlertDialog {
            val args = bundleOf(
                "title_string" to titleString,
                "message_string" to messageString,
                "button_positive" to buttonPositive,
                "button_negative" to buttonNegative,
                "layout_type" to buttonLayoutType.name,
                "is_dangerous" to isDangerous,
                "tag" to tag
            )
            return PositiveNegativeRoundedAlertDialog().apply {
                arguments = args
                isCancelable = cancelable
            }
        }

        /**
         * Stores both message_string and message_link_string, which makes setupMessage take the
         * tappable-link branch. It also stores the colour resource used for the link.
         */
        fun newInstance(
            @StringRes titleRes: Int,
            message: String,
            messageLink: String,
            @ColorRes messageLinkColorRes: Int,
            @StringRes buttonPositive: Int,
            @StringRes buttonNegative: Int,
            buttonLayoutType: ButtonLayoutType,
            cancelable: Boolean,
            isDangerous: Boolean,
            tag: String
        ): PositiveNegativeRoundedAlertDialog {
            val args = bundleOf(
                "title_res" to titleRes,
                "message_string" to message,
                "message_link_string" to messageLink,
                "message_link_color_res" to messageLinkColorRes,
                "button_positive" to buttonPositive,
                "button_negative" to buttonNegative,
                "layout_type" to buttonLayoutType.name,
                "is_dangerous" to isDangerous,
                "tag" to tag
            )
            return PositiveNegativeRoundedAlertDialog().apply {
                arguments = args
                isCancelable = cancelable
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // STYLE_NO_FRAME drops the platform dialog frame, so the rounded shape comes from the
        // inflated layout and the theme.
        setStyle(
            STYLE_NO_FRAME,
            R.style.DialogTheme_FullWidth
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the exact text "Vertical" picks the vertical layout. For example,
        // ButtonLayoutType.Horizontal.name gives "Horizontal", which, like a missing value, falls
        // to the default layout.
        val layout =
            if (requireArguments().getString("layout_type") == "Vertical") {
                R.layout.positive_negative_vertical_rounded_alert_dialog
            } else {
                R.layout.positive_negative_rounded_alert_dialog
            }

        // attachToRoot is false because the fragment attaches the returned view itself.
        val rootView = inflater.inflate(
            layout,
            container,
            false
        )

        dialogTitle = rootView.findViewById(R.id.dialog_title)
        dialogMessage = rootView.findViewById(R.id.dialog_message)
        dialogButtonPositive = rootView.findViewById(R.id.dialog_button_positive)
        dialogButtonNegative = rootView.findViewById(R.id.dialog_button_negative)

        setupTitle()
        setupMessage()

        // Every factory stores both button ids, so neither getInt call falls back to 0.
        dialogButtonPositive.setText(
            getString(
                requireArguments().getInt(
                    "button_positive"
                )
            )
        )
        dialogButtonNegative.setText(
            getString(
                requireArguments().getInt(
                    "button_negative"
                )
            )
        )
        // Only the first factory stores this key. For the other factories getBoolean returns false
        // and the negative button keeps its layout background.
        if (arguments?.getBoolean("is_without_negative_button") == true) {
            dialogButtonNegative.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_primary)
        }

        // Every factory writes is_dangerous, so the outer check only matters for bundles built
        // elsewhere.
        if (arguments?.containsKey("is_dangerous") == true) {
            if (arguments?.getBoolean("is_dangerous") == true) {
                dialogButtonPositive.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_button_danger)
            }
        }

        dialogTag = arguments?.getString("tag").orEmpty()

        // The dialog dismisses itself before it posts the result. The allowing-state-loss variant
        // avoids an IllegalStateException when the tap comes after state was saved. The result
        // value is empty; setCallback looks only at which key is present.
        dialogButtonPositive.setOnClickListener {
            dismissAllowingStateLoss()
            setFragmentResult(dialogTag, bundleOf("result_" + "positive" to ""))
        }
        dialogButtonNegative.setOnClickListener {
            dismissAllowingStateLoss()
            setFragmentResult(dialogTag, bundleOf("result_" + "negative" to ""))
        }

        return rootView
    }

    private fun setupTitle() {
        // A resource title wins over a string title, though each factory stores just one of the
        // two.
        if (hasArg("title_res")) {
            dialogTitle.text = getString(getIntArg("title_res"))
        } else if (hasArg("title_string")) {
            dialogTitle.text = getStringArg("title_string")
        }
    }

    private fun setupMessage() {
        // Precedence is the message resource first, then message plus link, then the plain message
        // string. The link check must come before the plain-string check, because the link bundle
        // also holds message_string.
        if (hasArg("message_res")) {
            dialogMessage.text = getString(getIntArg("message_res"))
        } else if (hasArg("message_string") && hasArg("message_link_string")) {
            setupMessageWithLink()
        } else if (hasArg("message_string")) {
            dialogMessage.text = getStringArg("message_string")
        }
    }

    private fun setupMessageWithLink() {
        val messageString = getStringArg("message_string")
        // This is reached only after setupMessage confirmed that the key exists.
        val tappableText = getStringArg("message_link_string")!!
        // Only the link factory stores this key, and that factory is the only one that leads here.
        val messageLinkColorRes = getIntArg("message_link_color_res")

        val messageSpannableString = SpannableString(messageString)

        // The click lambda reads dialogTag when the link is tapped, which is after onCreateView
        // assigns it at its end, even though setupMessage runs earlier. Unlike the buttons, a link
        // tap does not dismiss the dialog.
        applyActionSpan(
            tappableText, messageSpannableString,
            ColorUtils.getColor(requireContext(), messageLinkColorRes)
        ) {
            setFragmentResult(dialogTag, bundleOf("result_link" to ""))
        }
        dialogMessage.text = messageSpannableString
        // Clickable spans react to touches only with LinkMovementMethod. The transparent highlight
        // hides the press background on the link text.
        dialogMessage.movementMethod = LinkMovementMethod.getInstance()
        dialogMessage.highlightColor = Color.TRANSPARENT
    }

    /**
     * Each helper goes through requireArguments, which throws IllegalStateException when no bundle
     * is set. Every factory sets one.
     */
    private fun getIntArg(key: String): Int {
        return requireArguments().getInt(key)
    }

    private fun getStringArg(key: String): String? {
        return requireArguments().getString(key)
    }

    private fun hasArg(key: String): Boolean {
        return requireArguments().containsKey(key)
    }

    /**
     * A null callbacks object registers nothing. Because one key is read in order (positive, then
     * negative, then link), each posted bundle triggers exactly one callback method.
     */
    fun setCallback(callbacks: PositiveNegativeRoundedAlertDialogCallbacks?, tag: String) {
        callbacks?.let {
            setFragmentResultListener(tag) { requestKey, bundle ->
                if (requestKey == tag) {
                    if (bundle.containsKey("result_" + "positive")) {
                        callbacks.onPositiveButtonTapped(tag)
                    } else if (bundle.containsKey("result_" + "negative")) {
                        callbacks.onNegativeButtonTapped(tag)
                    } else if (bundle.containsKey("result_" + "link")) {
                        callbacks.onLinkTapped(tag)
                    }
                }
            }
        }
    }
}
