/*
 * Rebuilds the question screen's arguments from a Bundle, reversing what
 * StorageProfileCreationFragmentDirections writes under the same keys. fromBundle reads three keys
 * in order, each with its own rule. "mode" is required and must be non-null, "questionType" is
 * optional but must be non-null when present, and "isCompartmentActive" falls back to false.
 * Missing or null required values raise IllegalArgumentException, and an argument type that can't
 * be held in a Bundle raises UnsupportedOperationException.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestion
import java.io.Serializable

data class StorageProfileQuestionFragmentArgs(
  val mode: Mode,
  val questionType: StorageProfileQuestion = StorageProfileQuestion.FRIDGE,
  val isCompartmentActive: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StorageProfileQuestionFragmentArgs {
      // Using this class's loader lets the Bundle unmarshal Parcelable or Serializable values of
      // the app's own classes.
      bundle.setClassLoader(StorageProfileQuestionFragmentArgs::class.java.classLoader)
      val __mode : Mode?
      if (bundle.containsKey("mode")) {
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java) ||
            Serializable::class.java.isAssignableFrom(Mode::class.java)) {
          // bundle.get returns an untyped value. The nullable cast accepts a stored null so the
          // next check can reject it with a clear message.
          __mode = bundle.get("mode") as Mode?
        } else {
          throw UnsupportedOperationException(Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is an error, not a fallback to a default.
        if(__mode == null) {
          throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
      }
      val __questionType : StorageProfileQuestion?
      if (bundle.containsKey("questionType")) {
        if (Parcelable::class.java.isAssignableFrom(StorageProfileQuestion::class.java) ||
            Serializable::class.java.isAssignableFrom(StorageProfileQuestion::class.java)) {
          __questionType = bundle.get("questionType") as StorageProfileQuestion?
        } else {
          throw UnsupportedOperationException(StorageProfileQuestion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__questionType == null) {
          throw IllegalArgumentException("Argument \"questionType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key falls back to FRIDGE, the same default used by the constructor and the
        // Directions factory. A key that is present but null still throws above.
        __questionType = StorageProfileQuestion.FRIDGE
      }
      val __isCompartmentActive : Boolean
      if (bundle.containsKey("isCompartmentActive")) {
        __isCompartmentActive = bundle.getBoolean("isCompartmentActive")
      } else {
        __isCompartmentActive = false
      }
      // Example: a Bundle holding only "mode" gives (mode, FRIDGE, false). An empty Bundle throws
      // at the "mode" check before any other key is read.
      return StorageProfileQuestionFragmentArgs(__mode, __questionType, __isCompartmentActive)
    }
  }
}
