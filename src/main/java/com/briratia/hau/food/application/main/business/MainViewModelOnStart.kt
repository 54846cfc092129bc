/*
 * Refreshes authentication on start: a LoggedOut result logs out as an external logout, and any
 * other result reloads data.
 */
package com.briratia.hau.food.application.main.business

import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy
import com.briratia.hau.food.feature.login.view.login.LogoutReason

suspend fun MainViewModel.refreshOnStart() {
    val refreshState = userAuthentication.refreshAndAuthenticate()
    if (refreshState is RefreshStrategy.RefreshResult.LoggedOut) {
        logout(LogoutReason.ExternalLogout)
    } else {
        updateData()
    }
}
