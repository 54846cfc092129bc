/*
 * Wraps the UserMainWebApiFactory resolved from the scope in a UserMainWebService.
 * LoginRepositoryDefinition requests this service, so building a LoginRepository also triggers
 * this definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.remote.UserMainWebApiFactory
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserMainWebServiceDefinition : (Scope, ParametersHolder) -> UserMainWebService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserMainWebService {
        return UserMainWebService(
            scope.get<UserMainWebApiFactory>()
        )
    }
}
