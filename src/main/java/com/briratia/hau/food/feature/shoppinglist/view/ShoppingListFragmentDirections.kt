/*
 * Builds the NavDirections for the navigation actions that leave the shopping list screen. The
 * companion object's public factory functions are the entry points. They return private
 * argument-carrying classes, ActionOnlyNavDirections for actions with no arguments, or, for
 * reorder-category, the app-wide AppNavigationDirections result. Each private class pairs a fixed
 * action id with a Bundle rebuilt from its fields. It also defines value equality, so two
 * directions with equal arguments compare and hash alike.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

public class ShoppingListFragmentDirections {
    /**
     * Holds the three non-null strings for the item details action; the keys written in arguments
     * are the names the receiving side has to read.
     */
    private class ActionShoppingListDestinationToItemDetails(
        private val itemName: String,
        private val productId: String,
        private val note: String,
    ) : NavDirections {
        public override val actionId: Int get() =
                R.id.action_shopping_list_destination_to_item_details

        /**
         * A new Bundle is built on every read, so a caller that changes the returned bundle does
         * not change this object.
         */
        public override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("itemName", this.itemName)
            result.putString("productId", this.productId)
            result.putString("note", this.note)
            return result
        }

        override operator fun equals(other: Any?): Boolean {
          if (this === other) return true
          // A null other has a null class, which never equals this class, so null returns false
          // here before the cast below can throw.
          if (javaClass != other?.javaClass) return false

          other as ActionShoppingListDestinationToItemDetails

          if (itemName != other.itemName) return false
          if (productId != other.productId) return false
          if (note != other.note) return false

          return true
        }

        /**
         * Combines the fields in the same order that equals compares them, multiplying by 31 at
         * each step. With hash codes 97, 98 and 99 this gives (97*31+98)*31+99 = 96354. Long
         * strings can overflow Int, which wraps silently.
         */
        override fun hashCode(): Int {
          var result = itemName.hashCode()
          result = 31 * result + productId.hashCode()
          result = 31 * result + note.hashCode()
          return result
        }

        override fun toString(): String =
          "ActionShoppingListDestinationToItemDetails(itemName=$itemName, productId=$productId, note=$note)"
    }

    /**
     * The product ids, names and note ids each travel as a single String, not as a list.
     */
    private class ActionShoppingListToStoreTagSelection(
        private val shoppingListId: String,
        private val productIds: String,
        private val productNames: String,
        private val noteIds: String,
    ) : NavDirections {
        public override val actionId: Int get() = R.id.action_shopping_list_to_store_tag_selection

        public override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shoppingListId", this.shoppingListId)
            result.putString("productIds", this.productIds)
            result.putString("productNames", this.productNames)
            result.putString("noteIds", this.noteIds)
            return result
        }

        override operator fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (javaClass != other?.javaClass) return false

          other as ActionShoppingListToStoreTagSelection

          if (shoppingListId != other.shoppingListId) return false
          if (productIds != other.productIds) return false
          if (productNames != other.productNames) return false
          if (noteIds != other.noteIds) return false

          return true
        }

        override fun hashCode(): Int {
          var result = shoppingListId.hashCode()
          result = 31 * result + productIds.hashCode()
          result = 31 * result + productNames.hashCode()
          result = 31 * result + noteIds.hashCode()
          return result
        }

        override fun toString(): String =
          "ActionShoppingListToStoreTagSelection(shoppingListId=$shoppingListId, productIds=$productIds, productNames=$productNames, noteIds=$noteIds)"
    }

    /**
     * All three values are optional and default to null.
     */
    private class ActionShoppingListDestinationToUpgradeUserDestination(
        private val shareToken: String? = null,
        private val adType: String? = null,
        private val subscriptionType: String? = null,
    ) : NavDirections {
        public override val actionId: Int get() =
                R.id.action_shopping_list_destination_to_upgrade_user_destination

        public override val arguments: Bundle get() {
            val result = Bundle()
            // putString stores a null value under its key, so all three keys are always present in
            // the bundle.
            result.putString("shareToken", this.shareToken)
            result.putString("adType", this.adType)
            result.putString("subscriptionType", this.subscriptionType)
            return result
        }

        override operator fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (javaClass != other?.javaClass) return false

          other as ActionShoppingListDestinationToUpgradeUserDestination

          if (shareToken != other.shareToken) return false
          if (adType != other.adType) return false
          if (subscriptionType != other.subscriptionType) return false

          return true
        }

        override fun hashCode(): Int {
          // Null fields add 0, so an instance with no values hashes to (0*31+0)*31+0 = 0.
          var result = shareToken?.hashCode() ?: 0
          result = 31 * result + (adType?.hashCode() ?: 0)
          result = 31 * result + (subscriptionType?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String =
          "ActionShoppingListDestinationToUpgradeUserDestination(shareToken=$shareToken, adType=$adType, subscriptionType=$subscriptionType)"
    }

    public companion object {
        public fun actionShoppingListToStoreTagSelection(
            shoppingListId: String,
            productIds: String,
            productNames: String,
            noteIds: String,
        ): NavDirections = ActionShoppingListToStoreTagSelection(shoppingListId, productIds,
                productNames, noteIds)

        /**
         * Delegates to the app-wide directions, so the action id and bundle for this action come
         * from AppNavigationDirections, not from this class.
         */
        public fun actionGlobalReorderCategoryDestination(shoppingListId: String): NavDirections =
                AppNavigationDirections.actionGlobalReorderCategoryDestination(shoppingListId)

        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument bundle.
         */
        public fun actionShoppingListToStatistics(): NavDirections =
                ActionOnlyNavDirections(R.id.action_shopping_list_to_statistics)

        public fun actionShoppingListToCountrySelection(): NavDirections =
                ActionOnlyNavDirections(R.id.action_shopping_list_to_country_selection)

        public fun actionShoppingListDestinationToItemDetails(
            itemName: String,
            productId: String,
            note: String,
        ): NavDirections = ActionShoppingListDestinationToItemDetails(itemName, productId, note)

        /**
         * The defaults let callers pass any subset of the three values; omitted ones reach the
         * bundle as null.
         */
        public fun actionShoppingListDestinationToUpgradeUserDestination(
            shareToken: String? = null,
            adType: String? = null,
            subscriptionType: String? = null,
        ): NavDirections = ActionShoppingListDestinationToUpgradeUserDestination(shareToken, adType,
                subscriptionType)
    }
}
