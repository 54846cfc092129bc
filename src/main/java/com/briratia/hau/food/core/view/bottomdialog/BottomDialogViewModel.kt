package com.briratia.hau.food.core.view.bottomdialog

import androidx.lifecycle.ViewModel

/**
 * ViewModel that allows the creation of a [BottomDialogFragment] after device
 * configuration changes.
 */
class BottomDialogViewModel : ViewModel() {

  private var dialogConfiguration: BottomDialogConfiguration? = null

  fun setAndGetConfiguration(
    dialogConfiguration: BottomDialogConfiguration?,
  ): BottomDialogConfiguration? {
    // Only the first non-null configuration is stored. Later calls return it and ignore their
    // argument.
    if (this.dialogConfiguration == null) {
      this.dialogConfiguration = dialogConfiguration
    }
    return this.dialogConfiguration
  }
}
