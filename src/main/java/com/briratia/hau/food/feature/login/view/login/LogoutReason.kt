/*
 * Three Serializable singleton reasons for a logout, storable in a Bundle.
 */
package com.briratia.hau.food.feature.login.view.login

import java.io.Serializable

sealed class LogoutReason : Serializable {
    object UserAction : LogoutReason()
    object UserDeleted : LogoutReason()
    object ExternalLogout : LogoutReason()
}
