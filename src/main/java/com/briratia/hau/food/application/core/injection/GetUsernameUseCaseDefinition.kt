/*
 * Builds a GetUsernameUseCase for Koin from a login repository and a user repository, both looked
 * up in the calling scope when invoke runs.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.storage.usecase.GetUsernameUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUsernameUseCaseDefinition : (Scope, ParametersHolder) -> GetUsernameUseCase {
  override fun invoke(factory: Scope, parametersHolder: ParametersHolder): GetUsernameUseCase {
    // Both repositories must be registered, because a missing one makes get throw.
    return GetUsernameUseCase(
      loginRepository = factory.get<LoginRepository>(),
      userRepository = factory.get<UserRepository>(),
    )
  }
}
