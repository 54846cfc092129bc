/*
 * Builds a ChangeUsernameUseCase for Koin from the login and user repositories resolved in the
 * given scope, passed in that order. The call parameters are ignored, and a missing definition
 * makes the scope lookup throw.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.profile.business.ChangeUsernameUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeUsernameUseCaseFactory : Function2<Scope, ParametersHolder, ChangeUsernameUseCase> {
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ChangeUsernameUseCase = ChangeUsernameUseCase(scope.get<LoginRepository>(), scope.get<UserRepository>())
}
