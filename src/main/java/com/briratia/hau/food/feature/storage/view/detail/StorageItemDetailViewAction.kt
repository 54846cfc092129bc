/*
 * Sealed set of detail view events; its one case shows the image hint card.
 */
package com.briratia.hau.food.feature.storage.view.detail

sealed class StorageItemDetailViewAction {
	object ShowNewProductImageHintCard: StorageItemDetailViewAction()
}
