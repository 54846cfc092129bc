/*
 * Shows the household-choice step of the camera deeplink flow and wires it to
 * CameraWelcomeViewModel. The view model's LiveData feeds updateUi, which pushes the data into the
 * Epoxy controller and enables the footer button. Tile taps, the close button and both footer
 * buttons all hand off to the view model, and the router receives this fragment's navController
 * when the view is created. The list's bottom margin is set to the footer's height once layout has
 * happened.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.deeplink.business.CameraWelcomeViewModel
import com.briratia.hau.food.feature.camera.deeplink.router.CameraWelcomeRouter
import com.briratia.hau.food.feature.onboarding.view.WizardStyle
import com.briratia.hau.food.feature.shoppinglist.model.HouseholdTilesInfo
import com.briratia.hau.hngry.databinding.FragmentCameraSelectHouseholdBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

open class CameraSelectHouseholdFragment : BaseFragment() {
    private var _binding: FragmentCameraSelectHouseholdBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    override val hasToolbar = false

    internal val viewModel: CameraWelcomeViewModel by viewModel()
    private val navArgs: CameraSelectHouseholdFragmentArgs by navArgs()

    /**
     * Created once per fragment instance, so it survives view recreation; onViewCreated reattaches
     * its adapter each time, and each tap forwards the list id to selectShoppinglist.
     */
    private val hngrynsiteSelectHouseholdController: CameraSelectHouseholdController by lazy {
        CameraSelectHouseholdController(
            onHouseholdSelectedCallback = {
                viewModel.selectShoppinglist(it)
            }
        )
    }

    /**
     * The footer's height is only known after layout, so the margin is applied now if the view is
     * already laid out, otherwise on the next layout pass.
     */
    private fun setupBottomGuidelines(view: View) {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            val params = binding.shoppinglistsList.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = binding.footer.footer.height
            binding.shoppinglistsList.layoutParams = params
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, because assigning layoutParams requests
                    // another layout, which would otherwise call it again.
                    view.removeOnLayoutChangeListener(this);
                    val params =
                        binding.shoppinglistsList.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = binding.footer.footer.height
                    binding.shoppinglistsList.layoutParams = params
                }
            })
        }
    }

    override val title: String
        get() = "HNGRYnsiteSelectHousehold"

    internal fun updateUi(info: HouseholdTilesInfo) {
        hngrynsiteSelectHouseholdController.setData(
            tilesInfo = info
        )
        // With a null selectedHouseholdId the footer button is disabled, so onboarding can only
        // start once a household is chosen.
        binding.footer.footerButton.isEnabled = info.selectedHouseholdId != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentCameraSelectHouseholdBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets binding expressions observe LiveData.
        binding.lifecycleOwner = this
        binding.style = WizardStyle.Standard(requireContext())
        // The router needs this navController before any view model call navigates.
        getKoinScope().get<CameraWelcomeRouter>().setNavController(navController)
        mainActivity?.hideActionBar()
        mainActivity?.hideBottomNavigationBar()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.fitBottomSystemBars()
        val guidelineTop = binding.guidelineTop
        guidelineTop.matchGuidelineWithTopInsets()

        setupBottomGuidelines(view)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so updateUi
        // never reaches a null binding.
        viewModel.bindUi().observe(viewLifecycleOwner) {
            updateUi(it)
        }
        binding.shoppinglistsList.adapter = hngrynsiteSelectHouseholdController.adapter
        binding.header.closeButton.setOnClickListener { viewModel.close() }
        binding.footer.footerBackButton.setOnClickListener {
            viewModel.goBack()
        }
        binding.footer.footerButton.setOnClickListener {
            // The first argument is always true here; anonymousUser comes from the navigation
            // arguments.
            viewModel.startOnboardingCamera(true, navArgs.anonymousUser)
        }
    }

    companion object
}
