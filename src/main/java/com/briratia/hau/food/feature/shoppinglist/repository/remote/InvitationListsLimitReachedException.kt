/*
 * Invitation exception subtype that passes an optional message to FoodException unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

class InvitationListsLimitReachedException(message: String? = null) : ShoppingListInvitationExceptions(message)
