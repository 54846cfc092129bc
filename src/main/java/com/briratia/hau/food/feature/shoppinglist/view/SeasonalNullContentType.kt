/*
 * A content-type function that returns null for any item, so all seasonal cells share one type.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal object SeasonalNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
