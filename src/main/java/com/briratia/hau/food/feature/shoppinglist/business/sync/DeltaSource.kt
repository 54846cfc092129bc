/*
 * Names where a delta came from: a fetch or a notification.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

enum class DeltaSource {
    FETCH,
    NOTIFICATION
}
