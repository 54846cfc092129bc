/*
 * Calls the fragment's scrollToSearch directly and passes along whether the scroll should be
 * animated.
 */
package com.briratia.hau.food.feature.storage.view.storage

class ScrollToSearch(private val fragment: StorageFragment) : (Boolean) -> Unit {

    override fun invoke(animate: Boolean) {
        fragment.scrollToSearch(animate)
    }

}
