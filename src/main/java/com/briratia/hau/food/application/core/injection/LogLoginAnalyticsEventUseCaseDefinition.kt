/*
 * Koin definition that combines the scope's LoginPreferences and Analytics into a
 * LogLoginAnalyticsEventUseCase. When LoginPreferences comes from LoginPreferencesDefinition,
 * resolving this also requires SharedPreferencesController and EncryptedCredentialsPreferences to
 * be registered.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.login.business.analytics.LogLoginAnalyticsEventUseCase
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LogLoginAnalyticsEventUseCaseDefinition :
    (Scope, ParametersHolder) -> LogLoginAnalyticsEventUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LogLoginAnalyticsEventUseCase =
        LogLoginAnalyticsEventUseCase(
            scope.get<LoginPreferences>(),
            scope.get<Analytics>()
        )
}
