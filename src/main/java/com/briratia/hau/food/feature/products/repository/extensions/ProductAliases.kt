/*
 * Formats a UUID's standard string form in upper case under the device's default locale.
 */
package com.briratia.hau.food.feature.products.repository.extensions

import java.util.Locale
import java.util.UUID

fun UUID.toUppercaseString(): String = toString().uppercase(Locale.getDefault())
