/*
 * FoodException subtype with an optional message, so callers can tell it apart by its type.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException

class OngoingUserDeletionException(message: String? = null) : FoodException(message)
