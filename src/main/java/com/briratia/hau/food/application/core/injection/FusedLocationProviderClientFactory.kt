/*
 * Builds the fused location client for Koin, as an object shaped like a Koin definition lambda
 * that receives the scope and its parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FusedLocationProviderClientFactory : Function2<Scope, ParametersHolder, FusedLocationProviderClient> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): FusedLocationProviderClient {
        // androidContext() throws if Koin was started without an Android context.
        return LocationServices.getFusedLocationProviderClient(koinScope.androidContext())
    }
}
