/*
 * Names the screen a storage change was started from.
 */
package com.briratia.hau.food.feature.storage.usecase.delta

enum class StorageChangeSource {
    StorageItemDetailsScreen,
    StorageOverviewScreen
}
