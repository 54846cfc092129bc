package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.users.repository.remote.UserWebApiFactory
import com.briratia.hau.food.feature.users.repository.remote.UserWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [UserWebService].
 */
@Suppress("TestFunctionName")
internal val UserWebServiceFactory = { scope: Scope, _: ParametersHolder ->
    UserWebService(scope.get<UserWebApiFactory>())
}
