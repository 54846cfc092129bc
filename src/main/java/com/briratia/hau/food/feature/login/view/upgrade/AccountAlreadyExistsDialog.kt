/*
 * Shows a dialog that cannot be cancelled and has two buttons. Each button closes the dialog and
 * then posts the matching AccountAlreadyExistsResult, by name, under the caller's tag. The only
 * exit is a button tap, so the caller always gets one of the two choices. In onStart the window is
 * resized to about three quarters of the screen width.
 */
package com.briratia.hau.food.feature.login.view.upgrade

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentDialogAccountAlreadyExistsBinding

/**
 * Dialog shown when the account already exists.
 * The user's choice is reported as a fragment result under [resultTag], which is kept in the
 * arguments, so the fragment manager can recreate the dialog with the no-argument constructor.
 **/
class AccountAlreadyExistsDialog() : DialogFragment() {

    constructor(resultTag: String) : this() {
        arguments = bundleOf("resultTag" to resultTag)
    }

    /**
     * Read on every tap. It throws if the arguments or the tag are missing, so the no-argument
     * constructor is only valid when the fragment manager restores saved arguments.
     */
    private val resultTag get() = requireArguments().getString("resultTag")!!

    private var _binding: FragmentDialogAccountAlreadyExistsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private fun onButtonTapped(result: AccountAlreadyExistsResult) {
        dismiss()
        setFragmentResult(
            resultTag, bundleOf("accountAlreadyExistsResultCode" to result.name)
        )
    }

    /**
     * Does nothing when there is no dialog or window yet. Example: a screen width of 1080 removes
     * 259 (from 259.2), so the layout width is 821.
     */
    private fun updateDialogSize() = dialog?.run {
        window?.run {
            @Suppress("DEPRECATION")
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.width()
            } else {
                Point().also { windowManager.defaultDisplay.getSize(it) }.x
            }
            setLayout(screenWidth - (screenWidth * 0.24).toInt(), WRAP_CONTENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDialogAccountAlreadyExistsBinding.inflate(inflater, container, false)
        // Lets data binding expressions in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        binding.buttonDifferentAccount.setOnClickListener {
            onButtonTapped(AccountAlreadyExistsResult.UseDifferentAccount)
        }
        binding.buttonLoginAgain.setOnClickListener {
            onButtonTapped(AccountAlreadyExistsResult.LoginAgain)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // With cancelling off, the back button and touches outside the dialog do not close it, so
        // only a button tap posts a result.
        isCancelable = false
        updateDialogSize()
    }
}
