/*
 * Shows a full-screen page with one upgrade button that calls the main activity's showAppPage.
 * onCreateView inflates the binding and hides the surrounding chrome (action bar, navigation
 * drawer, bottom bar). onViewCreated then wires the button, so it depends on the binding that
 * onCreateView set.
 */
package com.briratia.hau.food.feature.splash.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.databinding.FragmentForceUpdateBinding

class ForceUpdateFragment : BaseFragment() {
    private var _binding: FragmentForceUpdateBinding? = null

    /**
     * Non-null view of _binding; it throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    override val title = "Force Update"
    /**
     * Both flags are false, so the BaseFragment behaviours keyed on them stay off on this screen.
     */
    override val isShoppingListShareLinkDetectionEnabled = false
    override val isShowPendingPurchaseDialogEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentForceUpdateBinding.inflate(
            inflater,
            container,
            false,
        )

        // Lets the layout's binding expressions observe lifecycle-aware data using this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        mainActivity?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
            enterFullscreen()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("onViewCreated")

        binding.upgrade.setOnClickListener {
            mainActivity?.showAppPage()
        }

        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
