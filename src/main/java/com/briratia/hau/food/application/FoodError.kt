/*
 * Pairs a title and a body string resource to describe an error.
 */
package com.briratia.hau.food.application

import androidx.annotation.StringRes

interface FoodError {
    @get:StringRes
    val title: Int
    @get:StringRes
    val text: Int
}
