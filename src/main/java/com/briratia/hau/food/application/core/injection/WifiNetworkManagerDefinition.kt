/*
 * Creates WifiNetworkManager for Koin using the Android context held by the Koin application.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WifiNetworkManagerDefinition :
    Function2<Scope, ParametersHolder, WifiNetworkManager> {
    /**
     * androidContext() throws if Koin was started without an Android context.
     */
    override fun invoke(scope: Scope, parameters:ParametersHolder) =
        WifiNetworkManager(context = scope.androidContext()
        )
}
