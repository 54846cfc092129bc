/*
 * Rebuilds the get-to-know screen's navigation arguments from a Bundle, using the declared default
 * for any key that is absent.
 */
package com.briratia.hau.food.feature.gettoknow.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import java.io.Serializable

data class GetToKnowFragmentArgs(
    val joinSharedList: Boolean = false,
    val variant: GetToKnowVariant = GetToKnowVariant.GET_TO_KNOW_FLOW
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetToKnowFragmentArgs {
            // The class loader is set first so the bundle can resolve the stored variant object
            // when it is read.
            bundle.classLoader = GetToKnowFragmentArgs::class.java.classLoader
            val __joinSharedList : Boolean
            if (bundle.containsKey("joinSharedList")) {
                __joinSharedList = bundle.getBoolean("joinSharedList")
            } else {
                __joinSharedList = false
            }
            val __variant : GetToKnowVariant?
            if (bundle.containsKey("variant")) {
                // An enum such as GetToKnowVariant extends java.lang.Enum, which implements
                // Serializable, so this check passes; the else branch is reached only for a type
                // that is neither.
                if (Parcelable::class.java.isAssignableFrom(GetToKnowVariant::class.java) ||
                    Serializable::class.java.isAssignableFrom(GetToKnowVariant::class.java)) {
                    __variant = bundle.get("variant") as GetToKnowVariant?
                } else {
                    throw UnsupportedOperationException(GetToKnowVariant::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected rather than defaulted, so only
                // a missing key yields GET_TO_KNOW_FLOW.
                if (__variant == null) {
                    throw IllegalArgumentException("Argument \"variant\" is marked as non-null but was passed a null value.")
                }
            } else {
                __variant = GetToKnowVariant.GET_TO_KNOW_FLOW
            }
            return GetToKnowFragmentArgs(__joinSharedList, __variant)
        }
    }
}
