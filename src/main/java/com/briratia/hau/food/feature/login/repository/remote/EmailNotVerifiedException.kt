/*
 * FoodException subtype for an unverified email, with an optional message.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.core.endpoint.FoodException

class EmailNotVerifiedException(message: String? = null) : FoodException(message)
