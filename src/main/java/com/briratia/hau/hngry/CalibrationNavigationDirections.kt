/*
 * Builds navigation directions for two global actions that open camera crop screens. Callers go
 * through the companion factory functions, which hide the two private NavDirections classes. Each
 * class holds its arguments as fields and packs them into a new Bundle under fixed keys whenever
 * arguments is read. Each class also compares by value, so two directions built from equal
 * arguments are equal and hash alike.
 */
package com.briratia.hau.hngry

import android.os.Bundle
import androidx.navigation.NavDirections

class CalibrationNavigationDirections {
  private class ActionGlobalCameraCropFragment(
    private val cameraId: String,
    private val isStandalone: Boolean
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle never changes the
        // stored fields.
        val result = Bundle()
        result.putString("cameraId", this.cameraId)
        result.putBoolean("isStandalone", this.isStandalone)
        return result
      }

    /**
     * The action id is the same for every instance, so only the arguments tell two directions
     * apart.
     */
    public override val actionId: Int = R.id.action_global_cameraCropFragment

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null || other !is CalibrationNavigationDirections.ActionGlobalCameraCropFragment)
          {
        return false
      }
      if (this.cameraId != other.cameraId) {
        return false
      }
      if (this.isStandalone != other.isStandalone) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = cameraId.hashCode()
      // The flag adds 1 or 0 after multiplying by 31; for example, a cameraId hash of h with
      // isStandalone true gives 31*h + 1.
      result = 31 * result + (if (isStandalone) 1 else 0)
      return result
    }

    public override fun toString(): String =
      "ActionGlobalCameraCropFragment(cameraId=${this.cameraId}, isStandalone=${this.isStandalone})"
  }

  private class ActionGlobalCameraStartCropFragment(
    private val localUri: String?,
    private val isStandalone: Boolean,
    private val cameraId: String?,
    private val isInitialSetup: Boolean
  ) : NavDirections {
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null localUri or cameraId is still written under its key, as a null string.
        result.putString("localUri", this.localUri)
        result.putBoolean("isStandalone", this.isStandalone)
        result.putString("cameraId", this.cameraId)
        result.putBoolean("isInitialSetup", this.isInitialSetup)
        return result
      }

    public override val actionId: Int = R.id.action_global_cameraStartCropFragment

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other == null ||
          other !is CalibrationNavigationDirections.ActionGlobalCameraStartCropFragment) {
        return false
      }
      if (this.localUri != other.localUri) {
        return false
      }
      if (this.isStandalone != other.isStandalone) {
        return false
      }
      if (this.cameraId != other.cameraId) {
        return false
      }
      if (this.isInitialSetup != other.isInitialSetup) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      // A null string adds 0, so a null localUri adds nothing to the hash before the other fields
      // are folded in.
      var result = localUri?.hashCode() ?: 0
      result = 31 * result + (if (isStandalone) 1 else 0)
      result = 31 * result + (cameraId?.hashCode() ?: 0)
      result = 31 * result + (if (isInitialSetup) 1 else 0)
      return result
    }

    public override fun toString(): String =
      "ActionGlobalCameraStartCropFragment(localUri=${this.localUri}, isStandalone=${this.isStandalone}, cameraId=${this.cameraId}, isInitialSetup=${this.isInitialSetup})"
  }

  public companion object {
    /**
     * Only the camera id is required; leaving out isStandalone gives false.
     */
    public fun actionGlobalCameraCropFragment(cameraId: String, isStandalone: Boolean = false):
        NavDirections = ActionGlobalCameraCropFragment(cameraId, isStandalone)

    /**
     * Only localUri must be given, and it may be null. With the defaults, the result has
     * isStandalone false, cameraId null and isInitialSetup false.
     */
    public fun actionGlobalCameraStartCropFragment(
      localUri: String?,
      isStandalone: Boolean = false,
      cameraId: String? = null,
      isInitialSetup: Boolean = false
    ): NavDirections = ActionGlobalCameraStartCropFragment(localUri, isStandalone, cameraId,
        isInitialSetup)
  }
}
