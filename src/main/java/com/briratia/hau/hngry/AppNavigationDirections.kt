/*
 * Builds the NavDirections objects that the app's global navigation actions are fired with. Each
 * companion function pairs an action id from R.id with the arguments that action carries. Actions
 * without arguments return a plain ActionOnlyNavDirections. The others return a private data class
 * whose arguments getter packs its fields into a Bundle under fixed string keys. Custom-typed
 * fields are stored as Parcelable or Serializable, chosen at runtime by which interface the type
 * implements. Whatever reads these arguments must look them up by exactly these key strings, so a
 * key renamed here and not at the reading side loses the value.
 */
package com.briratia.hau.hngry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import java.io.Serializable

/**
 * The private constructor means no instance is ever made. All access goes through the companion
 * functions, and the concrete direction classes stay private behind the NavDirections return type.
 */
class AppNavigationDirections private constructor() {
    /**
     * Both fields are optional, and their defaults match the companion factory. As a data class,
     * two instances with equal fields compare equal and share a hashCode.
     */
    private data class ActionGlobalCreateHouseholdDestination(
        val detailedList: ShoppingList? = null,
        val firstList: Boolean = false
    ) : NavDirections {
        /**
         * The Navigation library looks this id up in the navigation graph when the directions are
         * passed to navigate. An id the current graph does not know makes that call throw.
         */
        override val actionId: Int = R.id.action_global_create_household_destination

        /**
         * A fresh Bundle is built on every read of this property, so changing a returned Bundle
         * never affects a later read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The interface check runs on the class, not on the value, so a null detailedList
                // still takes this branch. If ShoppingList implements both interfaces, Parcelable
                // wins. If it implements neither, no "detailedList" key is written and no error is
                // raised.
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    // The nullable cast keeps null allowed. With no list passed, the key is
                    // present with a null value rather than absent.
                    result.putParcelable("detailedList", this.detailedList as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    result.putSerializable("detailedList", this.detailedList as Serializable?)
                }
                // Written unconditionally, so the receiver always finds "firstList", false unless
                // the caller set it.
                result.putBoolean("firstList", this.firstList)
                return result
            }
    }

    /**
     * Both fields have defaults, so actionGlobalGetToKnowDestination() with no arguments yields
     * joinSharedList=false and variant=GET_TO_KNOW_FLOW.
     */
    private data class ActionGlobalGetToKnowDestination(
        val joinSharedList: Boolean = false,
        val variant: GetToKnowVariant = GetToKnowVariant.GET_TO_KNOW_FLOW
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_get_to_know_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("joinSharedList", this.joinSharedList)
                // variant is non-null, so the casts have no question mark. If GetToKnowVariant is
                // a Kotlin enum, it implements Parcelable only if declared so; otherwise it is
                // Serializable through java.lang.Enum and the second branch stores it.
                if (Parcelable::class.java.isAssignableFrom(GetToKnowVariant::class.java)) {
                    result.putParcelable("variant", this.variant as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GetToKnowVariant::class.java)) {
                    result.putSerializable("variant", this.variant as Serializable)
                }
                return result
            }
    }

    /**
     * Same fields, defaults and keys as the household direction above. Only the action id differs,
     * so the two reach different destinations with identically shaped Bundles.
     */
    private data class ActionGlobalCreateListDestination(
        val detailedList: ShoppingList? = null,
        val firstList: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_create_list_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    result.putParcelable("detailedList", this.detailedList as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
                    result.putSerializable("detailedList", this.detailedList as Serializable?)
                }
                result.putBoolean("firstList", this.firstList)
                return result
            }
    }

    /**
     * Every field is a nullable String, and putString stores null as an explicit entry. This
     * adType is a free String, unlike the PaymentAdType-typed adType of the payment direction.
     */
    private data class ActionGlobalUpgradeDestination(
        val shareToken: String? = null,
        val adType: String? = null,
        val subscriptionType: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_upgrade_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shareToken", this.shareToken)
                result.putString("adType", this.adType)
                result.putString("subscriptionType", this.subscriptionType)
                return result
            }
    }

    /**
     * Both fields are optional. A plain login navigation therefore carries a null shareToken and a
     * null logoutReason under their keys.
     */
    private data class ActionGlobalLoginDestination(
        val shareToken: String? = null,
        val logoutReason: LogoutReason? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_login_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shareToken", this.shareToken)
                // Like the other nullable custom types, logoutReason is dropped without an error
                // if LogoutReason implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(LogoutReason::class.java)) {
                    result.putParcelable("logoutReason", this.logoutReason as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LogoutReason::class.java)) {
                    result.putSerializable("logoutReason", this.logoutReason as Serializable?)
                }
                return result
            }
    }

    /**
     * actionCode has no default and is non-null. This direction can only be built by a caller that
     * already holds a code.
     */
    private data class ActionGlobalNewPasswordDestination(
        val actionCode: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_new_password_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("actionCode", this.actionCode)
                return result
            }
    }

    /**
     * silentRefresh defaults to true, unlike the other booleans in this class, which default to
     * false. Omitting it therefore requests the silent behaviour.
     */
    private data class ActionGlobalShoppingListDestination(
        val shareToken: String? = null,
        val newList: Boolean = false,
        val silentRefresh: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_shopping_list_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shareToken", this.shareToken)
                result.putBoolean("newList", this.newList)
                result.putBoolean("silentRefresh", this.silentRefresh)
                return result
            }
    }

    /**
     * Both fields are required, with no defaults either here or in the companion factory.
     */
    private data class ActionGlobalHouseholdConfirmationDestination(
        val householdInfoType: HouseholdInfoType,
        val firstTimeShown: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_household_confirmation_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
                    result.putParcelable("householdInfoType", this.householdInfoType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(HouseholdInfoType::class.java)) {
                    result.putSerializable("householdInfoType",
                            this.householdInfoType as Serializable)
                } else {
                    // The throw happens when the arguments property is read, typically inside
                    // navigate, not when the object is built. A HouseholdInfoType that drops both
                    // interfaces therefore fails at navigation time. The nullable-typed branches
                    // above instead just skip the key.
                    throw UnsupportedOperationException(HouseholdInfoType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("firstTimeShown", this.firstTimeShown)
                return result
            }
    }

    /**
     * subscriptionType is nullable but has no default, here or in the factory, so every caller
     * must pass it explicitly, even as null.
     */
    private data class ActionGlobalPaymentDestination(
        val adType: PaymentAdType,
        val subscriptionType: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_payment_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
                    result.putParcelable("adType", this.adType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
                    result.putSerializable("adType", this.adType as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentAdType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("subscriptionType", this.subscriptionType)
                return result
            }
    }

    /**
     * All three flags are required by the class. The companion factory defaults only anonymousUser
     * and fromDeepLink to false, so existingUser must always be given.
     */
    private data class ActionGlobalHngrynsiteWelcome(
        val existingUser: Boolean,
        val anonymousUser: Boolean,
        val fromDeepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_hngrynsite_welcome

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("existingUser", this.existingUser)
                result.putBoolean("anonymousUser", this.anonymousUser)
                result.putBoolean("fromDeepLink", this.fromDeepLink)
                return result
            }
    }

    /**
     * All four arguments are required and non-null. The strings are written as-is, so an empty
     * cameraId or shoppingListId passes through unchecked.
     */
    private data class ActionGlobalCameraCalibrationDestination(
        val cameraId: String,
        val shoppingListId: String,
        val initialSetup: Boolean,
        val goToStorageAfterSetup: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_camera_calibration_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                result.putString("shoppingListId", this.shoppingListId)
                result.putBoolean("initialSetup", this.initialSetup)
                result.putBoolean("goToStorageAfterSetup", this.goToStorageAfterSetup)
                return result
            }
    }

    /**
     * mode is required with no default, and goToStorageAfterSetup defaults to false only through
     * the companion factory.
     */
    private data class ActionGlobalCameraDetailsDestination(
        val cameraId: String,
        val mode: Mode,
        val goToStorageAfterSetup: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_camera_details_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                // A Mode implementing neither interface makes reading arguments throw, matching
                // the household and payment directions.
                if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(Mode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("goToStorageAfterSetup", this.goToStorageAfterSetup)
                return result
            }
    }

    /**
     * The single shoppingListId is written under the same key the calibration direction uses for
     * its list id.
     */
    private data class ActionGlobalReorderCategoryDestination(
        val shoppingListId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_reorder_category_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shoppingListId", this.shoppingListId)
                return result
            }
    }

    /**
     * The companion factory defaults goToStorageAfterSetup to false, so a bare onboarding call
     * does not request the storage follow-up.
     */
    private data class ActionGlobalCameraOnboardingDestination(
        val householdId: String,
        val goToStorageAfterSetup: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_camera_onboarding_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("householdId", this.householdId)
                result.putBoolean("goToStorageAfterSetup", this.goToStorageAfterSetup)
                return result
            }
    }

    /**
     * The class default is StorageDestinationReason.None, but the companion factory takes reason
     * without a default, so callers always supply it.
     */
    private data class ActionGlobalStorageDestination(
        val reason: StorageDestinationReason = StorageDestinationReason.None
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_storage_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // There is no throwing else branch here. If StorageDestinationReason implements
                // neither interface, the Bundle comes back empty.
                if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
                    result.putParcelable("reason", this.reason as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
                    result.putSerializable("reason", this.reason as Serializable)
                }
                return result
            }
    }

    /**
     * cameraId is nullable and is stored as an explicit null entry when absent.
     */
    private data class ActionGlobalCameraDownloadLogsDestination(
        val cameraId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_camera_download_logs_destination

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                return result
            }
    }

    /**
     * Both fields are required by the class. The companion factory supplies isStandalone=true when
     * the caller omits it.
     */
    private data class ActionGlobalCameraCropFragment(
        val cameraId: String,
        val isStandalone: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_cameraCropFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                result.putBoolean("isStandalone", this.isStandalone)
                return result
            }
    }

    /**
     * Each function is the only way to build a direction. Default values live here as well as on
     * most data classes, and where they differ, such as the storage reason or isStandalone, the
     * factory's version is what callers see.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the id, and its arguments are an empty Bundle. This
         * form is used for every action here that takes no arguments.
         */
        fun actionGlobalCameraPromotionDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_camera_promotion_destination)

        fun actionGlobalLoginTeaserDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_login_teaser_destination)

        fun actionGlobalJoinShoppinglistDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_join_shoppinglist_destination)

        fun actionGlobalCameraSneakPeekDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_camera_sneak_peek_destination)

        /**
         * Calling this with no arguments gives a login navigation with no share token and no
         * logout reason.
         */
        fun actionGlobalLoginDestination(
            shareToken: String? = null,
            logoutReason: LogoutReason? = null
        ): NavDirections = ActionGlobalLoginDestination(shareToken, logoutReason)

        fun actionGlobalCreateListDestination(
            detailedList: ShoppingList? = null,
            firstList: Boolean = false
        ): NavDirections = ActionGlobalCreateListDestination(detailedList, firstList)

        fun actionGlobalCreateHouseholdDestination(
            detailedList: ShoppingList? = null,
            firstList: Boolean = false
        ): NavDirections = ActionGlobalCreateHouseholdDestination(detailedList, firstList)

        /**
         * With all defaults this yields shareToken=null, newList=false and silentRefresh=true.
         */
        fun actionGlobalShoppingListDestination(
            shareToken: String? = null,
            newList: Boolean = false,
            silentRefresh: Boolean = true
        ): NavDirections = ActionGlobalShoppingListDestination(shareToken, newList, silentRefresh)

        /**
         * For example, actionGlobalHngrynsiteWelcome(true) gives a Bundle of existingUser=true,
         * anonymousUser=false and fromDeepLink=false.
         */
        fun actionGlobalHngrynsiteWelcome(
            existingUser: Boolean,
            anonymousUser: Boolean = false,
            fromDeepLink: Boolean = false
        ): NavDirections = ActionGlobalHngrynsiteWelcome(existingUser, anonymousUser, fromDeepLink)

        fun actionGlobalPaymentDestination(
            adType: PaymentAdType,
            subscriptionType: String?
        ): NavDirections = ActionGlobalPaymentDestination(adType, subscriptionType)

        fun actionGlobalPaymentSuccessDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_payment_success_destination)

        /**
         * Both arguments must be passed, and the HouseholdInfoType is checked for Parcelable or
         * Serializable only when the arguments are read.
         */
        fun actionGlobalHouseholdConfirmationDestination(
            householdInfoType: HouseholdInfoType,
            firstTimeShown: Boolean
        ): NavDirections =
            ActionGlobalHouseholdConfirmationDestination(householdInfoType, firstTimeShown)

        fun actionGlobalUpgradeDestination(
            shareToken: String? = null,
            adType: String? = null,
            subscriptionType: String? = null
        ): NavDirections = ActionGlobalUpgradeDestination(shareToken, adType, subscriptionType)

        /**
         * Wraps the required code in its direction; there is no argument-free form of this action.
         */
        fun actionGlobalNewPasswordDestination(actionCode: String): NavDirections =
                ActionGlobalNewPasswordDestination(actionCode)

        fun actionGlobalStorageOnboardingDestination(): NavDirections =
                ActionOnlyNavDirections(R.id.action_global_storage_onboarding_destination)

        fun actionGlobalReorderCategoryDestination(shoppingListId: String): NavDirections =
                ActionGlobalReorderCategoryDestination(shoppingListId)

        fun actionGlobalCameraOnboardingDestination(
            householdId: String,
            goToStorageAfterSetup: Boolean = false
        ): NavDirections =
            ActionGlobalCameraOnboardingDestination(householdId, goToStorageAfterSetup)

        fun actionGlobalCameraCalibrationDestination(
            cameraId: String,
            shoppingListId: String,
            initialSetup: Boolean,
            goToStorageAfterSetup: Boolean
        ): NavDirections = ActionGlobalCameraCalibrationDestination(cameraId, shoppingListId,
                initialSetup, goToStorageAfterSetup)

        fun actionGlobalCameraDetailsDestination(
            cameraId: String,
            mode: Mode,
            goToStorageAfterSetup: Boolean = false
        ): NavDirections =
            ActionGlobalCameraDetailsDestination(cameraId, mode, goToStorageAfterSetup)

        /**
         * Unlike the data class, no default reason is offered, so StorageDestinationReason.None
         * has to be passed explicitly when no reason applies.
         */
        fun actionGlobalStorageDestination(reason: StorageDestinationReason): NavDirections =
                ActionGlobalStorageDestination(reason)

        /**
         * The parameter is nullable with no default; passing null still writes the "cameraId" key.
         */
        fun actionGlobalCameraDownloadLogsDestination(cameraId: String?): NavDirections =
                ActionGlobalCameraDownloadLogsDestination(cameraId)

        /**
         * For example, actionGlobalCameraCropFragment("x") yields cameraId="x" and
         * isStandalone=true.
         */
        fun actionGlobalCameraCropFragment(cameraId: String, isStandalone: Boolean = true):
                NavDirections = ActionGlobalCameraCropFragment(cameraId, isStandalone)

        /**
         * The defaults here repeat those of the data class, so the no-argument call and the data
         * class defaults give the same Bundle.
         */
        fun actionGlobalGetToKnowDestination(
            joinSharedList: Boolean = false,
            variant: GetToKnowVariant = GetToKnowVariant.GET_TO_KNOW_FLOW
        ): NavDirections = ActionGlobalGetToKnowDestination(joinSharedList, variant)
    }
}
