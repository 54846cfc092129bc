/*
 * Shows the successful payment screen. onCreateView inflates the binding, gives the fragment's
 * navController to the SuccessfulPaymentRouter from the Koin scope, and switches the main activity
 * to fullscreen with the drawer and bottom bar hidden. onViewCreated then forwards close and
 * continue taps to the view model.
 */
package com.briratia.hau.food.feature.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.matchGuidelineWithBottomInsets
import com.briratia.hau.food.feature.payment.business.SuccessfulPaymentViewModel
import com.briratia.hau.hngry.databinding.FragmentPaymentSuccessBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessfulPaymentFragment : BaseFragment() {

  override val title = "Successful Payment"

  private val viewModel: SuccessfulPaymentViewModel by viewModel()

  private var _binding: FragmentPaymentSuccessBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; access outside that window throws a
   * NullPointerException.
   */
  private val binding get() = _binding!!

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _binding = FragmentPaymentSuccessBinding.inflate(inflater, container, false)
    // The scoped router gets its controller here, before any button tap can be handled.
    getKoinScope().get<SuccessfulPaymentRouter>().navController = navController
    // When mainActivity is null, the activity's fullscreen state, drawer and bottom bar are left
    // unchanged.
    mainActivity?.let { activity ->
      activity.enterFullscreen()
      activity.disableNavigationDrawer()
      activity.hideBottomNavigationBar()
    }
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment does not keep the destroyed view hierarchy alive.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.guidelineBottom.matchGuidelineWithBottomInsets()
    binding.closeButton.setOnClickListener { viewModel.onClose() }
    binding.continueButton.setOnClickListener { viewModel.onContinue() }
  }

  companion object
}
