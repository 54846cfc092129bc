/*
 * Exception type for a failed image download, derived from FoodException.
 */
package com.briratia.hau.food.feature.productimages.business.api

import com.briratia.hau.food.core.endpoint.FoodException

class ImageDownloadFailedException : FoodException()
