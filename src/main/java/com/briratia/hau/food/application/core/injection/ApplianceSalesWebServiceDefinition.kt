/*
 * Builds ApplianceSalesWebService for Koin around the scope's ApplianceSalesWebApiFactory. That
 * factory must be registered in the same container, or resolution throws.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebApiFactory
import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplianceSalesWebServiceDefinition: (Scope, ParametersHolder) -> ApplianceSalesWebService {

	override fun invoke(scope: Scope, it: ParametersHolder) = ApplianceSalesWebService(
		scope.get<ApplianceSalesWebApiFactory>()
	)
}
