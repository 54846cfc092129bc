/*
 * Koin definition that builds an ApplicationSession by resolving a NetworkConnection and an
 * Analytics from the calling scope and passing them to its constructor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.analytics.ApplicationSession
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.network.NetworkConnection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LocalVariableName")
object ApplicationSessionDefinition : Function2<Scope, ParametersHolder, ApplicationSession> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): ApplicationSession {
        val `$this$single` = it
        // Both lookups use the type alone, so a type with no definition makes get throw here, when
        // the session is created.
        val networkConnection = `$this$single`.get<NetworkConnection>()
        val analytics = `$this$single`.get<Analytics>()
        return ApplicationSession(networkConnection, analytics)
    }
}
