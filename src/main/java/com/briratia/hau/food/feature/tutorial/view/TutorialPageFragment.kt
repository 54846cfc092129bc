/*
 * Inflates one tutorial page. It receives no arguments and binds no step data, so every page is
 * identical and the step content comes from TutorialFragment's own views.
 */
package com.briratia.hau.food.feature.tutorial.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.databinding.FragmentTutorialPageBinding

class TutorialPageFragment : BaseFragment() {
    private var _binding: FragmentTutorialPageBinding? = null
    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!
    override val title = "Tutorial Page"
    override val isShoppingListShareLinkDetectionEnabled: Boolean = false
    override val isShowPendingPurchaseDialogEnabled: Boolean  = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentTutorialPageBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe lifecycle-aware data using this
        // fragment as owner.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the binding does not outlive the view; reading binding after this throws.
        _binding = null
    }

    companion object
}
