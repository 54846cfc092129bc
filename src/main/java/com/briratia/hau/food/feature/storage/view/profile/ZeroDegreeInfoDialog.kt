/*
 * Shows a frameless, full-width informational dialog whose button dismisses it and posts an empty
 * fragment result. The result key is the tag given to newInstance, so a listener registered with
 * that same key learns when the button was tapped.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.briratia.hau.hngry.R

class ZeroDegreeInfoDialog : DialogFragment() {

    companion object {
        /**
         * The tag is kept in the arguments Bundle so it survives fragment recreation.
         */
        fun newInstance(tag: String) = ZeroDegreeInfoDialog().apply {
            arguments = Bundle().apply {
                putString("tag", tag)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.zero_degree_info_dialog, container, false)
        view.findViewById<View>(R.id.dialog_button).setOnClickListener {
            // Dismissal is requested before the result is posted.
            dismiss()
            val tag = arguments?.getString("tag") ?: ""
            setFragmentResult(tag, Bundle.EMPTY)
        }
        return view
    }
}
