/*
 * Hosts the statistics diagram. It inflates the layout, shows the main navigation and passes
 * non-empty category lists from the view model's state into StatisticsController, whose adapter
 * backs the statistics RecyclerView.
 */
package com.briratia.hau.food.feature.inventory.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.business.StatisticsViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStatisticsBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel

class StatisticsFragment : BaseFragment() {

    companion object {
    }

    override val title: String
        get() = "Statistics"

    private var _binding: FragmentStatisticsBinding? = null

    private val statisticsViewModel: StatisticsViewModel by viewModel()

    /**
     * Built on first access, when requireContext succeeds.
     */
    private val inventoryController by lazy {
        StatisticsController(requireContext(), statisticsViewModel)
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Throws if used outside the span from onCreateView to onDestroyView, when _binding is null.
     */
    private val binding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentStatisticsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        binding.statistics.itemAnimator = FadeInAnimator()
        // Runs on a later main-loop pass, after onViewCreated has already attached the adapter; it
        // clears pooled views before attaching the adapter again.
        handler.post {
            binding.statistics.recycledViewPool.clear()
            binding.statistics.adapter = inventoryController.adapter
        }

        mainActivity?.apply {
            showBottomNavigationBar()
            enableNavigationDrawer()
            supportActionBar?.show()
        }

        setActionBarTitle(R.string.purchase_statistics_title)

        observeUiChanges()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        binding.statistics.adapter = inventoryController.adapter
    }

    private fun observeUiChanges() {
        statisticsViewModel.viewStateObservable.observe(viewLifecycleOwner) {
            // Empty lists are skipped, so the diagram keeps its previous bars instead of being
            // cleared.
            if (it.categories.isNotEmpty()) {
                binding.setListSize(it.categories.size)
                inventoryController.setData(it.categories)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d("onDestroyView")
        // Drops the pending adapter post so it cannot run against a null binding after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
        _binding = null
    }
}
