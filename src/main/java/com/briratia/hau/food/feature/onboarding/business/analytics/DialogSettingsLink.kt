/*
 * Identifies which settings link was chosen in an onboarding dialog.
 */
package com.briratia.hau.food.feature.onboarding.business.analytics

enum class DialogSettingsLink {
  NoCameraPhoneSettings,
  NoCameraWifiSettings,
  PermissionsAppSettings,
  PermissionsWifiSettings,
}
