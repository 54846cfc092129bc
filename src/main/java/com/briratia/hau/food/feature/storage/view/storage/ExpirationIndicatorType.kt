/*
 * Maps each expiration state to theme attribute ids for its indicator's stroke and fill and a
 * dimension resource id for its size; ExpirationIndicatorView resolves these ids when indicators
 * are set.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.hngry.R

/**
 * size holds a dimension resource id, not pixels; all three states use the same dimension.
 */
enum class ExpirationIndicatorType(
    val strokeColor: Int,
    val fillColor: Int,
    val size: Int,
) {
    NOT_EXPIRED(
        strokeColor = R.attr.notExpiredStroke,
        fillColor = R.attr.notExpiredFill,
        size = R.dimen.storage_list_item_expiration_indicator_size,
    ),
    EXPIRING_SOON(
        strokeColor = R.attr.expiresSoonStroke,
        fillColor = R.attr.expiresSoonFill,
        size = R.dimen.storage_list_item_expiration_indicator_size,
    ),
    EXPIRED(
        strokeColor = R.attr.expiredStroke,
        fillColor = R.attr.expiredFill,
        size = R.dimen.storage_list_item_expiration_indicator_size,
    )
}
