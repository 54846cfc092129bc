package com.briratia.hau.food.feature.onboarding.business.analytics

internal enum class DialogSettingsLink {
  NoCameraPhoneSettings,
  NoCameraWifiSettings,
  PermissionsAppSettings,
  PermissionsWifiSettings,
}
