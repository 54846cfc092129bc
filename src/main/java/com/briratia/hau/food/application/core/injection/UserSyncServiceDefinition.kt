/*
 * Creates a UserSyncService from the UserWebService and the LoginRepository. Because
 * LoginRepository has eleven dependencies of its own, asking for this service also resolves all of
 * those through LoginRepositoryDefinition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.users.repository.remote.UserWebService
import com.briratia.hau.food.feature.users.repository.synchronization.UserSyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserSyncServiceDefinition : (Scope, ParametersHolder) -> UserSyncService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserSyncService {
        return UserSyncService(
            scope.get<UserWebService>(),
            scope.get<LoginRepository>()
        )
    }
}
