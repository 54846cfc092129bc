/*
 * Lists three flow variants; every variant but GET_TO_KNOW_FLOW marks an existing user.
 */
package com.briratia.hau.food.feature.gettoknow.business

enum class GetToKnowVariant {
    NOTIFICATION_SETTINGS_FLOW,
    NOTIFICATION_DISCLAIMER_FLOW,
    GET_TO_KNOW_FLOW;

    fun isExistingUser(): Boolean {
        return this != GET_TO_KNOW_FLOW
    }
}
