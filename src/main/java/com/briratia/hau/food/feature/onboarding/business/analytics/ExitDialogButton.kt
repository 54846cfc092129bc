package com.briratia.hau.food.feature.onboarding.business.analytics

internal enum class ExitDialogButton {
  Yes,
  No,
}
