/*
 * Signing out reports only completion through a callback, with no result value.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy

interface LogoutStrategy {
    fun logout(callback: () -> Unit)
}
