package com.briratia.hau.food.core.endpoint

/**
 * This is base class for all Endpoint Exceptions - Errors from the server.
 */
open class FoodException(message: String? = null) : Exception(message)
