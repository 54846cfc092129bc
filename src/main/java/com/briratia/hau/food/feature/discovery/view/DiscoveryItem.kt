/*
 * Holds the resource ids that a discovery layout binds for its title, message, button text and
 * image.
 */
package com.briratia.hau.food.feature.discovery.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DiscoveryItem(
    @StringRes val titleId: Int,
    @StringRes val messageId: Int,
    @StringRes val buttonTextId: Int,
    @DrawableRes val imageId: Int
)
