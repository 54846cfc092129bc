/*
 * Builds SalesCardPageViewModel for Koin from the scope's ApplianceSalesPreferences,
 * ClipboardController, RemoteConfig and Analytics, all looked up when the view model is requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.SalesCardPageViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesCardPageViewModelDefinition: (Scope, ParametersHolder) -> SalesCardPageViewModel {

	/**
	 * Nothing is taken from the parameters holder, and the four positional arguments must stay in
	 * constructor order.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder) = SalesCardPageViewModel(
		scope.get<ApplianceSalesPreferences>(),
		scope.get<ClipboardController>(),
		scope.get<RemoteConfig>(),
		scope.get<Analytics>()
	)
}
