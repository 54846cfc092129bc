/*
 * Builds a LocationApi for Koin from three values resolved in the calling scope; the
 * ParametersHolder is never read, so parameters passed at the call site have no effect.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.gms.location.FusedLocationProviderClient
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin single definition that builds the [LocationApi] from its scope dependencies. */
internal object LocationApiFactory : Function2<Scope, ParametersHolder, LocationApi> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LocationApi {
        // androidContext() fails unless the Koin application was started with an Android context,
        // and each null-qualifier get picks the unqualified definition of its type.
        return LocationApi(scope.get<RuntimeBehavior>(null, null),
          scope.get<FusedLocationProviderClient>(null, null),
          scope.androidContext())
    }
}
