/*
 * Builds the LoginViewModel by combining one value supplied by the requester with twelve
 * collaborators resolved from the scope. The logout reason comes from the parameters holder, and
 * every other argument comes from Koin registrations. Together these cover routing, analytics,
 * remote config, login management, the UI mediator, last-used login, feature flags, deeplink mode
 * and several preference stores.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.login.LastUsedLoginUseCase
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.login.LoginViewModel
import com.briratia.hau.food.feature.login.router.LoginRouter
import com.briratia.hau.food.feature.login.view.LoginUIMediator
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.profile.business.EnableFeatureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelDefinition : (Scope, ParametersHolder) -> LoginViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): LoginViewModel {
        // Reads the first parameter given by whoever requests the view model, typed as a nullable
        // LogoutReason, so callers must place it at index 0; a null value is passed through to the
        // view model unchanged.
        val logoutReason = holder.elementAt<LogoutReason?>(0, LogoutReason::class)
        // Arguments are positional: the logout reason must come first and the resolved
        // dependencies must follow the constructor's parameter order.
        return LoginViewModel(
            logoutReason,
            scope.get<LoginRouter>(),
            scope.get<AnalyticsRepository>(),
            scope.get<RemoteConfig>(),
            scope.get<Analytics>(),
            scope.get<LoginManager>(),
            scope.get<LoginUIMediator>(),
            scope.get<LastUsedLoginUseCase>(),
            scope.get<RuntimeBehavior>(),
            scope.get<DeeplinkMode>(),
            scope.get<EnableFeatureUseCase>(),
            scope.get<NotificationPreferences>(),
            scope.get<GetToKnowPreferences>()
        )
    }
}
