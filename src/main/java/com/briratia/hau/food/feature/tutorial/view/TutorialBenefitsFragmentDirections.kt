/*
 * Builds the navigation request for the action from the benefits screen to consent, carrying an
 * optional share token. Requests are created only through the companion factory, and equality and
 * hash code depend only on the token.
 */
package com.briratia.hau.food.feature.tutorial.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

class TutorialBenefitsFragmentDirections private constructor() {
  private class ActionTutorialToConsent(private val shareToken: String? = null) :
      NavDirections {
    override val actionId: Int get() = R.id.action_tutorial_to_consent

    override val arguments: Bundle get() {
      val result = Bundle()
      // A null token is still stored under this key, so the bundle always holds the argument.
      result.putString("shareToken", this.shareToken)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionTutorialToConsent) {
        return false
      }
      if (shareToken != other.shareToken) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Matches equals: a null token hashes to 0.
      return shareToken?.hashCode() ?: 0
    }

    override fun toString(): String = "ActionTutorialToConsent(shareToken=${shareToken})"
  }

  companion object {
    fun actionTutorialToConsent(shareToken: String? = null): NavDirections =
        ActionTutorialToConsent(shareToken)
  }
}
