/*
 * Shows a confirmation screen whose texts depend on the `householdInfoType` navigation argument:
 * `CreateHousehold`, `JoinHousehold` or `AppUpdate`. The description and shopping-list texts are
 * set once in `onViewCreated` from that argument. The title is set each time the view model's
 * LiveData emits a view state, because it needs `householdName`. The two buttons pass the view
 * model the whole seconds since the last `onResume`. `onCreateView` gives the router its
 * `navController` and hides the activity's action bar, drawer and bottom navigation.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.household.business.HouseholdInfoViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentHouseholdInfoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.concurrent.TimeUnit

class HouseholdInfoFragment : BaseFragment(), KoinComponent {

	override val hasToolbar = false
	override val title = "HouseholdInfo"
	override val isShoppingListShareLinkDetectionEnabled: Boolean
		get() = false

	private var _binding: FragmentHouseholdInfoBinding? = null
	/**
	 * Valid only between `onCreateView` and `onDestroyView`; reading it at any other time throws a
	 * NullPointerException.
	 */
	private val binding get() = _binding!!

	private val viewModel: HouseholdInfoViewModel by viewModel()

	private val args: HouseholdInfoFragmentArgs by navArgs()

	private fun setupBottomGuideline() {
		// Moves the guideline up by the bottom system-bar inset so content ends above the
		// navigation bar. It returns the insets unconsumed, so other views still receive them.
		ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { insetsView, windowInsets ->
			val systemGestureInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
			(insetsView as? Guideline)?.setGuidelineEnd(systemGestureInsets.bottom)
			windowInsets
		}
		// Asks for a new insets dispatch, so the listener runs even if insets were already applied
		// before it was attached.
		binding.guidelineBottom.requestApplyInsets()
	}

	private fun setupButtonListeners() {
		binding.buttonShoppingList.setOnClickListener {
			// Converts the nanoseconds since the last resume to whole seconds, rounding down; for
			// example, 2,700,000,000 ns gives 2.
			val exposureTime = TimeUnit.NANOSECONDS.toSeconds((System.nanoTime() - exposureStartTime))
			viewModel.onGoToShoppingList(exposureTime)
		}

		binding.buttonStorage.setOnClickListener {
			val exposureTime = TimeUnit.NANOSECONDS.toSeconds((System.nanoTime() - exposureStartTime))
			viewModel.onGoToStorage(exposureTime)
		}
	}

	private fun setupDescription(householdInfoType: HouseholdInfoType) {
		// Create and join share one subtitle; only an app update gets its own.
		val resId = when (householdInfoType) {
			HouseholdInfoType.CreateHousehold,
			HouseholdInfoType.JoinHousehold -> R.string.household_confirmation_subtitle_new_household
			HouseholdInfoType.AppUpdate -> R.string.household_confirmation_subtitle_app_update
		}
		binding.description.setText(resId)
	}

	private fun setupShoppingListButton(householdInfoType: HouseholdInfoType) {
		val resId = when (householdInfoType) {
			HouseholdInfoType.CreateHousehold,
			HouseholdInfoType.JoinHousehold -> R.string.household_confirmation_shopping_list_text_new_household
			HouseholdInfoType.AppUpdate -> R.string.household_confirmation_shopping_list_text_app_update
		}
		binding.descriptionShoppingList.setText(resId)
	}

	private fun setupTitle(householdInfoType: HouseholdInfoType, householdName: String) {
		// Create and join put `householdName` into the title, while `AppUpdate` uses a fixed
		// string and ignores the name.
		val text = when (householdInfoType) {
			HouseholdInfoType.CreateHousehold -> {
				getString(R.string.household_confirmation_title_new_household, householdName)
			}
			HouseholdInfoType.JoinHousehold -> {
				getString(R.string.household_confirmation_title_joined_household, householdName)
			}
			HouseholdInfoType.AppUpdate -> {
				getString(R.string.household_confirmation_title_app_update)
			}
		}
		binding.title.setText(text)
	}

	/**
	 * Only the title depends on the view state; the other texts come from the navigation arguments
	 * alone.
	 */
	private fun updateUI(viewState: HouseholdInfoViewModel.HouseholdInfoViewState) {
		setupTitle(args.householdInfoType, viewState.householdName)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		Log.d("onCreateView")
		_binding = FragmentHouseholdInfoBinding.inflate(inflater, container, false)
		// Resolves the router from Koin and hands it this fragment's `navController`.
		get<HouseholdInfoRouter>().setNavController(navController)
		mainActivity?.let {
			it.hideActionBar()
			it.disableNavigationDrawer()
			it.hideBottomNavigationBar()
		}
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	/**
	 * Holds the `System.nanoTime()` value from the most recent `onResume`; it stays 0 until the
	 * first resume.
	 */
	private var exposureStartTime = 0L

	override fun onResume() {
		super.onResume()
		// Resets on every resume, so the exposure time counts only from the latest return to the
		// foreground.
		exposureStartTime = System.nanoTime()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Log.d("onViewCreated")

		setupDescription(args.householdInfoType)
		setupShoppingListButton(args.householdInfoType)
		setupButtonListeners()
		setupBottomGuideline()

		// Observing with `viewLifecycleOwner` stops updates when the view is destroyed, before
		// `updateUI` could touch a nulled binding.
		viewModel.bindUI(args.householdInfoType).observe(viewLifecycleOwner) { viewState ->
			updateUI(viewState)
		}
	}

	companion object
}
