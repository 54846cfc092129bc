/*
 * Builds an AboutViewModel for Koin by resolving each of its fourteen collaborators from the given
 * scope and passing them positionally to the constructor. The call parameters are never read, so
 * every instance depends only on what the scope can supply.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.about.business.AboutViewModel
import com.briratia.hau.food.feature.about.router.AboutRouter
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.login.business.DeleteLoggedInUserUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.model.PaymentRepository
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.ScheduleStorageNotificationUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AboutViewModelFactory : Function2<Scope, ParametersHolder, AboutViewModel> {
  /**
   * Each scope.get call resolves by type, so the argument order must match the constructor's
   * parameter order. A missing definition for any of these types makes Koin throw here, and no
   * view model is built. Whether a collaborator is shared or new depends on how its type is
   * registered, not on this factory.
   */
  override operator fun invoke(
    scope: Scope,
    parameters: ParametersHolder,
  ): AboutViewModel =
    AboutViewModel(
        scope.get<AnalyticsRepository>(),
        scope.get<Analytics>(),
        scope.get<LoginRepository>(),
        scope.get<AboutRouter>(),
        scope.get<RuntimeBehavior>(),
        scope.get<EntitlementsProvider>(),
        scope.get<PaymentRepository>(),
        scope.get<DevelopmentSettings>(),
        scope.get<DeleteLoggedInUserUseCase>(),
        scope.get<ShoppingListAddItemHandler>(),
        scope.get<GetCurrentShoppingListUseCase>(),
        scope.get<ScheduleStorageNotificationUseCase>(),
        scope.get<ApplianceSalesPreferences>(),
        scope.get<CheckSalesOfferAvailabilityUseCase>(),
      )
}
