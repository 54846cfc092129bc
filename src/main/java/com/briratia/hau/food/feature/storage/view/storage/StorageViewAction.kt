/*
 * Sealed set of stateless actions, each naming a hint card the storage view can show.
 */
package com.briratia.hau.food.feature.storage.view.storage

sealed class StorageViewAction {
	object ShowNewProductImageHintCard : StorageViewAction()
	object ShowStorageHintCard : StorageViewAction()
}
