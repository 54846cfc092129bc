/*
 * Dialog fragment that shows a title, a message and up to three choice buttons, and reports the
 * tapped one to its host activity. newInstance stores string resource ids in the arguments bundle
 * and leaves out a button's key when its id is null. onCreateView reads that bundle, hides buttons
 * without a key and tags the rest with their option. A click dismisses the dialog and forwards the
 * tag through ChoiceAlertDialogCallbacks.
 */
package com.briratia.hau.food.core.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.briratia.hau.food.core.R
import com.briratia.hau.food.core.databinding.ChoiceAlertDialogBinding

class ChoiceAlertDialog : DialogFragment()
{
    enum class ChoiceDialogSelectedOption
    {
        LEFT,
        MIDDLE,
        RIGHT
    }

    private var _binding: ChoiceAlertDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the frameless full-width style is in place before the dialog is
        // built.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        _binding = ChoiceAlertDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        arguments?.let { args ->
            binding.dialogTitle.text = getString(args.getInt("title"))
            binding.dialogMessage.text = getString(args.getInt("message"))

            // A missing key means the caller passed null for this button, so the button is removed
            // from the layout with GONE rather than shown empty.
            if (args.containsKey("buttonLeft")) {
                binding.dialogButtonChoiceLeft.text = getString(args.getInt("buttonLeft"))
                binding.dialogButtonChoiceLeft.tag = ChoiceDialogSelectedOption.LEFT
            } else
                binding.dialogButtonChoiceLeft.visibility = View.GONE

            if (args.containsKey("buttonMiddle")) {
                binding.dialogButtonChoiceMiddle.text = getString(args.getInt("buttonMiddle"))
                binding.dialogButtonChoiceMiddle.tag = ChoiceDialogSelectedOption.MIDDLE
            } else
                binding.dialogButtonChoiceMiddle.visibility = View.GONE

            if (args.containsKey("buttonRight")) {
                binding.dialogButtonChoiceRight.text = getString(args.getInt("buttonRight"))
                binding.dialogButtonChoiceRight.tag = ChoiceDialogSelectedOption.RIGHT
            } else
                binding.dialogButtonChoiceRight.visibility = View.GONE

        }

        // Dismisses before forwarding, so the dialog closes whether or not the activity handles
        // the choice.
        val onClick = View.OnClickListener { view ->
            dismiss()
            onOptionSelected(view)
        }

        with(binding) {
            dialogButtonChoiceLeft.setOnClickListener(onClick)
            dialogButtonChoiceMiddle.setOnClickListener(onClick)
            dialogButtonChoiceRight.setOnClickListener(onClick)
        }

        return binding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive through this
        // fragment.
        _binding = null
    }

    private fun onOptionSelected(view: View)
    {
        // The tag was set to the button's option when its text was assigned.
        val selected = view.tag as ChoiceDialogSelectedOption
        // Only the hosting activity is asked; if it does not implement the callbacks interface,
        // the selection is ignored.
        if (activity is ChoiceAlertDialogCallbacks) {
            (activity as? ChoiceAlertDialogCallbacks)?.onOptionSelected(selected)
        }
    }

    companion object
    {
        fun newInstance(
            @StringRes title: Int,
            @StringRes message: Int,
            @StringRes buttonLeft: Int?,
            @StringRes buttonMiddle: Int?,
            @StringRes buttonRight: Int?
        ): ChoiceAlertDialog
        {
            val dialog = ChoiceAlertDialog()
            val args = Bundle()
            args.putInt("title", title)
            args.putInt("message", message)

            if (buttonLeft != null)
                args.putInt("buttonLeft", buttonLeft)

            if (buttonMiddle != null)
                args.putInt("buttonMiddle", buttonMiddle)

            if (buttonRight != null)
                args.putInt("buttonRight", buttonRight)

            dialog.arguments = args
            return dialog
        }
    }

    interface ChoiceAlertDialogCallbacks {
        fun onOptionSelected(option: ChoiceDialogSelectedOption)
    }
}
