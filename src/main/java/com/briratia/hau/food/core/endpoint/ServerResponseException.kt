/*
 * Exception for server responses, outside the FoodException hierarchy.
 */
package com.briratia.hau.food.core.endpoint

class ServerResponseException(message: String?) : Exception(message)
