/*
 * A content-type function that returns null for any item, so all cells share one type.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal object MyProductsNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
