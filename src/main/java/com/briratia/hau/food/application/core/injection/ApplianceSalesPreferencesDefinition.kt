/*
 * Builds ApplianceSalesPreferences for Koin from the applianceSales member of the scope's
 * SharedPreferencesController and from RemoteConfig, both looked up each time this runs. The
 * parameters holder is ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplianceSalesPreferencesDefinition: (Scope, ParametersHolder) -> ApplianceSalesPreferences {

	override fun invoke(scope: Scope, it: ParametersHolder) = ApplianceSalesPreferences(
		scope.get<SharedPreferencesController>().applianceSales,
		scope.get<RemoteConfig>()
	)
}
