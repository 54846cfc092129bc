/*
 * Builds navigation directions that leave the camera welcome screen. The companion's factory
 * functions wrap their Boolean flags in private data classes that implement NavDirections. A
 * NavController then reads actionId and the arguments Bundle from those objects. Each read of
 * arguments builds a new Bundle whose keys have to match the destination's declared argument
 * names.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.R

class CameraWelcomeFragmentDirections private constructor() {
  private data class ActionHngrynsiteWelcomeToNewUserIntro(
    val anonymousUser: Boolean = false,
    val fromDeepLink: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_hngrynsite_welcome_to_new_user_intro

    /**
     * The Bundle keys must match the destination's argument names exactly. The false defaults
     * apply only when the class is built without arguments, and the companion always passes both
     * flags.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("anonymousUser", this.anonymousUser)
      result.putBoolean("fromDeepLink", this.fromDeepLink)
      return result
    }
  }

  private data class ActionHngrynsiteWelcomeToSelectHousehold(
    val anonymousUser: Boolean = false
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_hngrynsite_welcome_to_select_household

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("anonymousUser", this.anonymousUser)
      return result
    }
  }

  companion object {
    public fun actionHngrynsiteWelcomeToNewUserIntro(anonymousUser: Boolean,
        fromDeepLink: Boolean): NavDirections =
        ActionHngrynsiteWelcomeToNewUserIntro(anonymousUser, fromDeepLink)

    public fun actionHngrynsiteWelcomeToSelectHousehold(anonymousUser: Boolean): NavDirections =
        ActionHngrynsiteWelcomeToSelectHousehold(anonymousUser)
  }
}
