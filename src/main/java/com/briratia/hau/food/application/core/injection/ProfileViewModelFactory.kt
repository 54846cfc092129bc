/*
 * Builds a ProfileViewModel for Koin by resolving fourteen dependencies from the scope and handing
 * them positionally to its constructor. The call parameters are never read.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.camera.usecase.CheckUserHasCamerasUseCase
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.profile.business.ChangeUsernameUseCase
import com.briratia.hau.food.feature.profile.business.EnableFeatureUseCase
import com.briratia.hau.food.feature.profile.business.ProfileViewModel
import com.briratia.hau.food.feature.profile.router.ProfileRouter
import com.briratia.hau.food.feature.subscription.business.ObserveSubscriptionUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : Function2<Scope, ParametersHolder, ProfileViewModel> {
  /**
   * The lookups run top to bottom, so the first type with no registered definition makes Koin
   * throw and stops construction. The argument order must follow the constructor's parameter
   * order, and each type here appears once. Whether an instance such as the router or analytics is
   * shared with other view models depends on how that type is registered, not on this factory.
   */
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): ProfileViewModel =
    ProfileViewModel(
        scope.get<LoginStateMachine>(),
        scope.get<Analytics>(),
        scope.get<ProfileRouter>(),
        scope.get<LoginRepository>(),
        scope.get<RemoteConfig>(),
        scope.get<PaymentRepository>(),
        scope.get<EntitlementsProvider>(),
        scope.get<DownloadSubscriptionsUseCase>(),
        scope.get<ObserveSubscriptionUseCase>(),
        scope.get<DevelopmentSettings>(),
        scope.get<RuntimeBehavior>(),
        scope.get<CheckUserHasCamerasUseCase>(),
        scope.get<EnableFeatureUseCase>(),
        scope.get<ChangeUsernameUseCase>(),
      )
}
