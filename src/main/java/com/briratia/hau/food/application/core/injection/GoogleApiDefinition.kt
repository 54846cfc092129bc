/*
 * Koin definition that creates a GoogleApi with no dependencies, so each call returns a new
 * instance and leaves the scope and parameters unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleApiDefinition : (Scope, ParametersHolder) -> GoogleApi {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleApi {
        return GoogleApi()
    }
}
