/*
 * Shows a full-width, frameless dialog for one HintCard, built only from the arguments that
 * newInstance stores. onCreateView inflates the binding, and each setup step reads one argument,
 * hiding a view whose resource id is 0. A click on the action button, or on the close button when
 * it is enabled, posts a fragment result keyed by the tag argument and holding the HintCardResult
 * code, then dismisses the dialog. The caller listens under the same tag and decodes the bundle
 * with getResult.
 */
package com.briratia.hau.food.feature.hints.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.application.ui.utils.setupAnimation
import com.briratia.hau.food.application.ui.utils.setupDialogPosition
import com.briratia.hau.food.feature.hints.business.HintCard
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.DialogHintCardBinding

class HintCardDialog : DialogFragment() {

    private var _binding: DialogHintCardBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because the style has to be in place before the dialog and its view
        // are created.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogHintCardBinding.inflate(inflater, container, false)

        setupTitle()
        setupDescription()
        setupImage()
        setupActionButton()
        setupCloseButton()
        setupDialogPosition()
        setupAnimation()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupTitle() {
        val titleRes = requireArguments().getInt(FRAGMENT_ARG_TITLE_RES)
        // newInstance writes 0 for a null titleRes, so 0 means the card has no title. For example,
        // Storage has a title and NewProductImage does not.
        if (titleRes == 0) {
            binding.hintCardTitle.isGone = true
        } else {
            binding.hintCardTitle.setText(titleRes)
            binding.hintCardTitle.isVisible = true
        }
    }

    private fun setupDescription() {
        val descriptionRes = requireArguments().getInt(FRAGMENT_ARG_DESCRIPTION_RES)
        if (descriptionRes == 0) {
            binding.hintCardDescription.isGone = true
        } else {
            binding.hintCardDescription.setText(descriptionRes)
            binding.hintCardDescription.isVisible = true
        }
    }

    private fun setupImage() {
        val imageRes = requireArguments().getInt(FRAGMENT_ARG_IMAGE_RES)
        if (imageRes == 0) {
            binding.hintCardImage.isGone = true
        } else {
            binding.hintCardImage.setImageResource(imageRes)
            binding.hintCardImage.isVisible = true
            binding.hintCardImage.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }

    private fun setupActionButton() {
        // There is no 0 check here, since HintCard makes this field non-null.
        val actionButtonTextRes = requireArguments().getInt(FRAGMENT_ARG_ACTION_BUTTON_TEXT_RES)

        binding.hintCardActionButton.setText(actionButtonTextRes)
        binding.hintCardActionButton.setOnClickListener {
            notifyTargetFragment(HintCardResult.ActionButtonClicked)
            dismiss()
        }
        // context is null when the fragment is detached, and the accessibility action label is
        // then skipped.
        context?.let { context ->
            binding.hintCardActionButton.setAccessibilityAction(context.getString(actionButtonTextRes))
        }
    }

    private fun setupCloseButton() {
        val hasCloseButton = requireArguments().getBoolean(FRAGMENT_ARG_HAS_CLOSE_BUTTON)
        // The accessibility labels are set even when the button is hidden below.
        context?.let { context ->
            binding.hintCardCloseButton.contentDescription = context.getString(R.string.card_hint_close_accessibility_hint_android)
            binding.hintCardCloseButton.setAccessibilityAction(context.getString(R.string.card_hint_close_accessibility_hint_android))
        }
        if (hasCloseButton) {
            binding.hintCardCloseButton.setOnClickListener {
                notifyTargetFragment(HintCardResult.CloseButtonClicked)
                dismiss()
            }
            binding.hintCardCloseButton.isVisible = true
        } else {
            // No listener is attached in this branch, so only the action button can produce a
            // result.
            binding.hintCardCloseButton.isGone = true
        }
    }

    private fun notifyTargetFragment(result: HintCardResult) {
        val tag = requireArguments().getString(FRAGMENT_ARG_TAG)
        // A null tag becomes an empty key. The result reaches only a listener registered under the
        // same key on the parent fragment manager.
        setFragmentResult(tag.orEmpty(), Bundle().apply {
            putInt(FRAGMENT_RESULT, result.code)
        })
    }

    companion object {
        private const val FRAGMENT_ARG_TITLE_RES = "title_res"
        private const val FRAGMENT_ARG_DESCRIPTION_RES = "description_res"
        private const val FRAGMENT_ARG_IMAGE_RES = "image_res"
        private const val FRAGMENT_ARG_HAS_CLOSE_BUTTON = "has_close_button"
        private const val FRAGMENT_ARG_ACTION_BUTTON_TEXT_RES = "action_button_text_res"
        private const val FRAGMENT_ARG_TAG = "tag"
        private const val FRAGMENT_RESULT = "result"

        /**
         * Packs the card into arguments so they survive recreation. Null resource ids are stored
         * as 0, which the setup methods treat as absent.
         */
        fun newInstance(hintCard: HintCard, tag: String) = HintCardDialog().apply {
            arguments = Bundle().apply {
                putInt(FRAGMENT_ARG_TITLE_RES, hintCard.titleRes ?: 0)
                putInt(FRAGMENT_ARG_DESCRIPTION_RES, hintCard.descriptionRes ?: 0)
                putInt(FRAGMENT_ARG_IMAGE_RES, hintCard.imageRes ?: 0)
                putBoolean(FRAGMENT_ARG_HAS_CLOSE_BUTTON, hintCard.hasCloseButton)
                putInt(FRAGMENT_ARG_ACTION_BUTTON_TEXT_RES, hintCard.actionButtonTextRes)
                putString(FRAGMENT_ARG_TAG, tag)
            }
        }

        /**
         * Returns null when the bundle has no result key, because getInt then yields 0 and no
         * HintCardResult has code 0.
         */
        fun getResult(bundle: Bundle) = HintCardResult.fromCode(bundle.getInt(FRAGMENT_RESULT))
    }
}
