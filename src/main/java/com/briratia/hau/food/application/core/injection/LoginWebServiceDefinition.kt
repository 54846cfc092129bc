/*
 * Creates a LoginWebService around the LoginWebApiFactory resolved from the scope, so how its API
 * is built depends on whichever factory Koin has registered.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.remote.LoginWebApiFactory
import com.briratia.hau.food.feature.login.repository.remote.LoginWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginWebServiceDefinition : (Scope, ParametersHolder) -> LoginWebService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginWebService {
        return LoginWebService(
            scope.get<LoginWebApiFactory>()
        )
    }
}
