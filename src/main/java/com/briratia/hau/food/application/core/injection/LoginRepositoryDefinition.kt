/*
 * Builds a LoginRepository for Koin by resolving each of its eleven collaborators from the given
 * scope and passing them straight to the constructor. These include preference stores, web
 * services, network status and development settings. The definition does no set-up of its own. Any
 * caller parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.core.fcm.MessagingWebService
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.login.business.RenewStatusManager
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LastUsedLoginPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.login.repository.remote.LoginWebService
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginRepositoryDefinition : (Scope, ParametersHolder) -> LoginRepository {
    /**
     * Dependencies are resolved one by one in argument order at the moment a LoginRepository is
     * requested, so if any type lacks a registration Koin fails here and no repository is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginRepository {
        // Arguments are positional, so this order must match the LoginRepository constructor's
        // parameter order whenever a dependency is added or removed.
        return LoginRepository(
            scope.get<LoginPreferences>(),
            scope.get<LoginWebService>(),
            scope.get<MessagingWebService>(),
            scope.get<NetworkConnection>(),
            scope.get<EncryptedCredentialsPreferences>(),
            scope.get<ApplicationPreferences>(),
            scope.get<UserMainWebService>(),
            scope.get<ApplianceSalesPreferences>(),
            scope.get<RenewStatusManager>(),
            scope.get<DevelopmentSettings>(),
            scope.get<LastUsedLoginPreferences>()
        )
    }
}
