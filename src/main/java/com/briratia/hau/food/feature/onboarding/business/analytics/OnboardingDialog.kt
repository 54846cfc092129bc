package com.briratia.hau.food.feature.onboarding.business.analytics

internal enum class OnboardingDialog {
  RedLed,
  NoCamera,
  EnablePermissions,
  Update,
}
