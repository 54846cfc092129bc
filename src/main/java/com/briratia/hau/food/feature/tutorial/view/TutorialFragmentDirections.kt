/*
 * Provides the navigation action from the tutorial to the consent screen, carrying an optional
 * share token.
 */
package com.briratia.hau.food.feature.tutorial.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

class TutorialFragmentDirections private constructor() {
  /**
   * Private, so callers only get it as NavDirections from the factory below.
   */
  private data class ActionTutorialToConsent(
    private val shareToken: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_tutorial_to_consent

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under the key "shareToken"; a null token is put as a null string entry.
        result.putString("shareToken", this.shareToken)
        return result
      }
  }

  companion object {
    fun actionTutorialToConsent(shareToken: String? = null): NavDirections =
        ActionTutorialToConsent(shareToken)
  }
}
