/*
 * Builds SalesCardDialogViewModel for Koin from the scope's ApplianceSalesPreferences,
 * RemoteConfig and Analytics, all looked up each time the definition runs.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.SalesCardDialogViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesCardDialogViewModelDefinition: (Scope, ParametersHolder) -> SalesCardDialogViewModel {

	/**
	 * Ignores the caller's parameters, so each instance gets its collaborators only from the
	 * scope. The argument order must follow the constructor.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder) = SalesCardDialogViewModel(
		scope.get<ApplianceSalesPreferences>(),
		scope.get<RemoteConfig>(),
		scope.get<Analytics>()
	)
}
