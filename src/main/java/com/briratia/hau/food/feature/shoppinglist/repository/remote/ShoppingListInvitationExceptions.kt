/*
 * Open base class, so callers can catch all invitation exceptions as one type.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException

open class ShoppingListInvitationExceptions(message: String? = null) : FoodException(message)
