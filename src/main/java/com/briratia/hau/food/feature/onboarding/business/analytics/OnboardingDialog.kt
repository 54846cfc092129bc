/*
 * Names the four onboarding dialog kinds that analytics events can refer to.
 */
package com.briratia.hau.food.feature.onboarding.business.analytics

enum class OnboardingDialog {
  RedLed,
  NoCamera,
  EnablePermissions,
  Update,
}
