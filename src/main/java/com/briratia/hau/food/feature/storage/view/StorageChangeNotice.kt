package com.briratia.hau.food.feature.storage.view

/**
 * A sealed helper class to describe a change that occurred in the storage feature.
 */
sealed class StorageChangeNotice {
    /**
     * A count of 0 is the default when a notice is built without a value.
     */
    class RemovedMultipleItems(val numberOfAffectedItems: Int = 0) :
        StorageChangeNotice()

    /**
     * The remaining notices carry no data and are singletons, so they can be matched by identity.
     */
    object SettingUpdated : StorageChangeNotice()

    object FetchError : StorageChangeNotice()

    object SendError : StorageChangeNotice()

    object OutdatedData : StorageChangeNotice()

    object UserAccessDenied : StorageChangeNotice()

    object TokenSuccess : StorageChangeNotice()
}
