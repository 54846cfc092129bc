/*
 * Exposes the navigation action, with no arguments, from the tutorial logo screen to the benefits
 * screen; the class cannot be instantiated.
 */
package com.briratia.hau.food.feature.tutorial.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

class TutorialLogoFragmentDirections private constructor() {
  companion object {
    fun actionTutorialLogoToBenefits(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tutorial_logo_to_benefits)
  }
}
