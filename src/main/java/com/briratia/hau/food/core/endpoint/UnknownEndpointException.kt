/*
 * FoodException the serializer returns when parseException finds no match.
 */
package com.briratia.hau.food.core.endpoint

class UnknownEndpointException(message: String?) : FoodException(message)
