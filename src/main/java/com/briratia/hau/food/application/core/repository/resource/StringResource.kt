package com.briratia.hau.food.application.core.repository.resource

import com.briratia.hau.hngry.R

/**
 * Data container for common string resources
 *
 * @property  resId Int
 *
 * @constructor
 */
enum class StringResource (val resId: Int) {

    /**
     * Each entry wraps a resource id for ResourceProvider.getString.
     */
    ShareUrl(R.string.share_url),
    ShoppingListNames(R.string.shopping_list_detail_surprise_names)

}
