/*
 * Tag failures: a missing tag, or a failed write carrying its cause.
 */
package com.briratia.hau.food.feature.tags.repository

sealed class TagError {

    object NotFound : TagError()
    data class WriteError(val cause: Throwable) : TagError()
}
