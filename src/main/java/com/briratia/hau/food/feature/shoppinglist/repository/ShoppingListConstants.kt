/*
 * Declares an empty internal object meant to hold constants for shopping lists.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

internal object ShoppingListConstants
