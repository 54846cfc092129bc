/*
 * Koin definition that assembles the OkHttp interceptor list. Only the TraceIdInterceptor comes
 * from the container. The application id, host selection and logging interceptors are built anew
 * on every call, from ApplicationPreferences, HostFactory and a fresh HttpLoggingInterceptor.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.network.ApplicationIdInterceptor
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostSelectionInterceptor
import com.briratia.hau.food.core.network.TraceIdInterceptor
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("LocalVariableName")
object InterceptorsDefinition : Function2<Scope, ParametersHolder, List<Interceptor>> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): List<Interceptor> {
        val `$this$single` = it
        val traceIdInterceptor = `$this$single`.get<TraceIdInterceptor>()
        val applicationIdInterceptor = ApplicationIdInterceptor(`$this$single`.get<ApplicationPreferences>())
        val hostSelectionInterceptor = HostSelectionInterceptor(`$this$single`.get<HostFactory>())
        // BASIC level logs only the request and response lines, not headers or bodies.
        val loggingInterceptor2 = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        // The list keeps this order, and a client that adds the interceptors one by one runs them
        // in that order.
        return listOf(traceIdInterceptor, applicationIdInterceptor, hostSelectionInterceptor, loggingInterceptor2)
    }
}
