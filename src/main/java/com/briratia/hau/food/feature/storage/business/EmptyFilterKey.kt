/*
 * Returns an empty string as the filter key each time it is invoked.
 */
package com.briratia.hau.food.feature.storage.business

internal object EmptyFilterKey : () -> String {

    override fun invoke() = ""
}
