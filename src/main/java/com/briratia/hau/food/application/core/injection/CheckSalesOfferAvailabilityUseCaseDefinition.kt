/*
 * Builds CheckSalesOfferAvailabilityUseCase for Koin from seven collaborators resolved from the
 * scope, among them the sales preferences and web service from the sibling definitions. Each
 * lookup runs only when the use case is requested, so a missing registration fails at that point.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebService
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckSalesOfferAvailabilityUseCaseDefinition: (Scope, ParametersHolder) -> CheckSalesOfferAvailabilityUseCase {

	/**
	 * The arguments go by position in constructor order, and the caller's parameters are ignored.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder) = CheckSalesOfferAvailabilityUseCase(
		scope.get<WorkScheduler>(),
		scope.get<LoginRepository>(),
		scope.get<ApplianceSalesPreferences>(),
		scope.get<RemoteConfig>(),
		scope.get<ApplianceSalesWebService>(),
		scope.get<Analytics>(),
		scope.get<NotificationManager>()
	)
}
