/*
 * Lowercases with toDefaultLowercase, then trims, for case- and space-insensitive comparison.
 */
package com.briratia.hau.food.feature.shoppinglist.business.extensions

import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase

fun String.trimLowercase(): String = toDefaultLowercase().trim()
