/*
 * Builds a UserRepository from a local UserDao and a UserSyncService. Resolving the sync service
 * also resolves a LoginRepository through UserSyncServiceDefinition, so one repository request
 * pulls in that whole chain.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.users.repository.UserRepository
import com.briratia.hau.food.feature.users.repository.local.UserDao
import com.briratia.hau.food.feature.users.repository.synchronization.UserSyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository {
        return UserRepository(
            scope.get<UserDao>(),
            scope.get<UserSyncService>()
        )
    }
}
