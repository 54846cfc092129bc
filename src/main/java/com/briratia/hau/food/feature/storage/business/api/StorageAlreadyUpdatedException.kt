/*
 * FoodException that StorageApiExceptionDeserializer creates when a server error names this class.
 */
package com.briratia.hau.food.feature.storage.business.api

import com.briratia.hau.food.core.endpoint.FoodException

class StorageAlreadyUpdatedException(message: String) : FoodException(message)
