/*
 * Three fixed values tell apart no reason, a notification and a camera deeplink.
 */
package com.briratia.hau.food.feature.storage.view.notification

enum class StorageDestinationReason {
    None,
    Notification,
    CameraDeeplink
}
