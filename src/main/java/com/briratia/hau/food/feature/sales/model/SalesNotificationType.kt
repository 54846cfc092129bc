/*
 * Four kinds of sales notification: initial, reminder, extension and last call.
 */
package com.briratia.hau.food.feature.sales.model

enum class SalesNotificationType {
    Initial,
    Reminder,
    Extension,
    LastCall
}
