/*
 * A Runnable that, when run, makes the storage fragment show its hint card.
 */
package com.briratia.hau.food.feature.storage.view.storage

internal class StorageFragmentOnViewActionHintCardRunnable(private val fragment: StorageFragment) : Runnable {
    override fun run() {
        fragment.showStorageHintCard()
    }
}
