@file:JvmName("ProductNameExtensionsKt")

package com.briratia.hau.food.application.core.repository

import android.content.Context
import com.briratia.hau.hngry.R

/**
 * Gets the string representation of a ProductName which will represent unknown products as translated
 * text and known product names as they appear in the data class
 *
 * @receiver Extension receiver being the [ProductName]
 * @param context Required to lookup translated text
 * @return String representation of the [ProductName]
 */
fun ProductName.asText(context: Context) = this.fold(
    unknown = { context.getString(R.string.shopping_list_unknown_product) },
    known = { known -> known.name }
)
