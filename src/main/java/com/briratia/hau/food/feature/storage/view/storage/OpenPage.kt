/*
 * Opens a URL as a custom tab from the storage fragment and passes the string unchanged.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.core.extensions.openPageAsCustomTab

class OpenPage(private val fragment: StorageFragment) : (String) -> Unit {

    override fun invoke(url: String) {
        fragment.openPageAsCustomTab(url = url)
    }

}
