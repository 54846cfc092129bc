/*
 * Builds ApplianceSalesWebApiFactory for Koin from the scope's HostFactory and
 * HttpClientFactoryConfiguration, both looked up each time the definition runs.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.sales.business.api.ApplianceSalesWebApiFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplianceSalesWebApiFactoryDefinition: (Scope, ParametersHolder) -> ApplianceSalesWebApiFactory {

	/**
	 * The arguments are positional, so their order must match the constructor, and the caller's
	 * parameters are not used.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder) = ApplianceSalesWebApiFactory(
		scope.get<HostFactory>(),
		scope.get<HttpClientFactoryConfiguration>()
	)
}
