/*
 * Outcome of refreshing a shopping list, NONE meaning no error, with each value mapped to a
 * message string resource.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import androidx.annotation.StringRes
import com.briratia.hau.hngry.R

enum class ListDownloadError {
    NONE,
    NO_INTERNET,
    SERVER_ERROR,
    ACCESS_DENIED_ERROR;

    @get:StringRes
    val message: Int
        get() = when (this) {
            NONE -> R.string.shopping_list_no_error
            NO_INTERNET -> R.string.shopping_list_refresh_error_no_internet_message
            SERVER_ERROR -> R.string.shopping_list_refresh_error_server
            // Reuses the server error message, so users see the same text for a denied request and
            // a server failure.
            ACCESS_DENIED_ERROR -> R.string.shopping_list_refresh_error_server
        }
}
