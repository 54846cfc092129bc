/*
 * Shows a full-screen PRPG discovery screen with the same lifecycle handling as the legal-docs
 * discovery, but nothing is bound to the layout beyond its lifecycle owner and no text is built in
 * code. onCreateView inflates the layout, hides the activity's navigation chrome and makes the
 * button go back through the router. onViewCreated fits the top and bottom guidelines to the
 * system insets.
 */
package com.briratia.hau.food.feature.discovery.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.matchGuidelineWithBottomInsets
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.hngry.databinding.FragmentMultipleItemsDifferentNotesDisclaimerBinding

import org.koin.android.ext.android.getKoinScope

class PepperRedPepperGreenDiscoveryFragment : BaseFragment() {

    private val router by lazy { getKoinScope().get<BaseRouter>() }

    private var _binding: FragmentMultipleItemsDifferentNotesDisclaimerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override val title: String = "Pepper Red Pepper Green Discovery"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMultipleItemsDifferentNotesDisclaimerBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = this

        getMainActivity()?.let {
            it.enterFullscreen()
            it.hideBottomNavigationBar()
            it.disableNavigationDrawer()
        }

        // Hands this fragment's nav controller to the router, so goBack pops from this screen.
        router.navController = navController
        binding.discoveryButton.setOnClickListener {
            router.goBack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topGuideline.matchGuidelineWithTopInsets()
        binding.bottomGuideline.matchGuidelineWithBottomInsets()
    }

    companion object
}
