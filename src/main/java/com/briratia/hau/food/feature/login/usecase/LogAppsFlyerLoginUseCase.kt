/*
 * Sends a sign-up or login event to AppsFlyer, using the login type stored in the login
 * repository.
 */
package com.briratia.hau.food.feature.login.usecase

import android.content.Context

import com.briratia.hau.food.feature.analytics.AppsFlyerAnalytics
import com.briratia.hau.food.feature.login.repository.LoginRepository

class LogAppsFlyerLoginUseCase(
    private val context: Context,
    private val loginRepository: LoginRepository,
) {
    operator fun invoke(loginType: Int) {
        // 0 is logged as a sign-up, any other value as a login
        if (loginType == 0) {
            // Both events carry the repository's loginType. The loginType argument only chooses
            // which event is sent.
            AppsFlyerAnalytics.Signup(loginRepository.loginType).log(context)
        } else {
            AppsFlyerAnalytics.Login(loginRepository.loginType).log(context)
        }
    }
}
