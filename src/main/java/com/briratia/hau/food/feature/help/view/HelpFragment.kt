/*
 * Shows a help screen whose FAQ entry opens a web page through openPage with websiteFaqUrl.
 * onCreateView inflates the binding, hides the main activity's bottom bar and drawer, and sets the
 * action bar title. onViewCreated then attaches the click listener, which needs the binding from
 * onCreateView. onDestroyView clears the binding again.
 */
package com.briratia.hau.food.feature.help.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.openPage
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentHelpFaqBinding

class HelpFragment : BaseFragment() {

    private var _binding: FragmentHelpFaqBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    override val title = "Help"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentHelpFaqBinding.inflate(inflater, container, false).apply {
            // Makes this fragment the lifecycle owner the data-bound layout uses for its
            // observable data.
            lifecycleOwner = this@HelpFragment
        }

        // Hide bottom navigation bar and disable navigation drawer
        getMainActivity()?.apply {
            hideBottomNavigationBar()
            disableNavigationDrawer()
        }

        setActionBarTitle(R.string.profile_help)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.helpButtonFaq.container.setOnClickListener{
            openPage(websiteFaqUrl, R.string.profile_help)
        }
    }

    companion object
}
