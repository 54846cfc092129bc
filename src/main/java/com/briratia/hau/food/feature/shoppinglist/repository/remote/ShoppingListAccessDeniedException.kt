/*
 * FoodException with a required message; ShoppingListExceptionDeserializer supplies an empty one
 * when none arrives.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException

class ShoppingListAccessDeniedException(message: String) : FoodException(message)
