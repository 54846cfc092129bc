/*
 * Koin definition that builds a HostFactory from the RemoteConfig resolved in the calling scope;
 * InterceptorsDefinition resolves this HostFactory to build its HostSelectionInterceptor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.network.HostFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LocalVariableName")
object HostFactoryDefinition : Function2<Scope, ParametersHolder, HostFactory> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): HostFactory {
        val `$this$single` = it
        val remoteConfig = `$this$single`.get<RemoteConfig>()
        return HostFactory(remoteConfig)
    }
}
