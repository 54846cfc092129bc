/*
 * Identifies the Exit or Ok button chosen in the updating dialog.
 */
package com.briratia.hau.food.feature.onboarding.business.analytics

enum class UpdatingDialogButton {
  Exit,
  Ok,
}
