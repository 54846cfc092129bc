/*
 * Koin definition that builds a TraceIdInterceptor around the CoroutineScope registered under the
 * APPLICATION_COROUTINE_SCOPE qualifier. InterceptorsDefinition resolves the result as the first
 * interceptor in its list.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.network.TraceIdInterceptor
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

@Suppress("LocalVariableName")
internal object TraceIdInterceptorDefinition : Function2<Scope, ParametersHolder, TraceIdInterceptor> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): TraceIdInterceptor {
        val `$this$single` = it
        // The qualifier string must match the registration exactly, because a CoroutineScope
        // registered without a qualifier does not satisfy this lookup.
        val scope = `$this$single`.get<CoroutineScope>(named("APPLICATION_COROUTINE_SCOPE"))
        return TraceIdInterceptor(scope)
    }
}
