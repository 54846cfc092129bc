/*
 * Five states a sales notification can take, from None through Disabled.
 */
package com.briratia.hau.food.feature.sales.model

enum class SalesNotificationState {
    None,
    Scheduled,
    Shown,
    Seen,
    Disabled
}
