/*
 * Gives Kotlin an extension and Java a static defaultLowercaseOf, both lowercasing by the default
 * locale, so the result can change with the device locale.
 */
package com.briratia.hau.food.feature.productimages.business.model

import java.util.Locale

/** Lower case by the rules of the default locale, as notes and names are compared and stored. */
fun String.toDefaultLowercase(): String = lowercase(Locale.getDefault())

@JvmName("defaultLowercaseOf")
fun toDefaultLowercase(text: String): String = text.toDefaultLowercase()
