/*
 * Wires Retrofit APIs to a backend. A subclass names the host, and buildApi makes a Retrofit
 * builder whose OkHttp client comes from the parent factory with a port-override interceptor added
 * and whose converter uses kotlinx.serialization, then creates the interface. The converter
 * factory looks up a serializer for each declared body type. The interceptor can send https calls
 * to a plain http port chosen by a system property.
 */
package com.briratia.hau.food.core.network

import java.lang.reflect.Type
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Builds the Retrofit API [T] of one backend: JSON bodies through kotlinx.serialization, the OkHttp
 * client of [HttpClientFactory], and the base URL `https://<host>/`, where [host] is a bare host
 * name as the host lists of the remote config hold them.
 */
abstract class WebApiFactory<T>(configuration: HttpClientFactoryConfiguration) : HttpClientFactory(configuration) {

    /** Host name the API is called on. */
    abstract val host: String

    /** Whether properties holding their default value are written into request bodies. */
    open val encodeDefaultValuesOnJson: Boolean = true

    /** A builder with client and JSON converter set, for a base URL of one's own. */
    protected val webApiBuilder: Retrofit.Builder
        get() = webApiBuilder(DEFAULT_TIMEOUT_SECONDS)

    /**
     * The timeout given here goes only to the client built for this API; every call builds a new
     * client.
     */
    protected fun buildApi(apiClass: Class<T>, readTimeoutInSeconds: Long = DEFAULT_TIMEOUT_SECONDS): T =
        webApiBuilder(readTimeoutInSeconds)
            .baseUrl("https://$host/")
            .build()
            .create(apiClass)

    /**
     * The parent's client is extended through newBuilder, so its settings are kept and only this
     * interceptor is added.
     */
    override fun newClient(timeout: Long): OkHttpClient =
        super.newClient(timeout).newBuilder().addInterceptor(PlainHttpPortInterceptor).build()

    private fun webApiBuilder(timeout: Long): Retrofit.Builder {
        // A new Json is made per builder, reading encodeDefaultValuesOnJson at that moment, so a
        // subclass override takes effect.
        val json = Json {
            ignoreUnknownKeys = true
            encodeDefaults = encodeDefaultValuesOnJson
        }
        return Retrofit.Builder()
            .client(newClient(timeout))
            .addConverterFactory(JsonConverterFactory(json))
    }

    private companion object {
        const val DEFAULT_TIMEOUT_SECONDS = 10L
    }
}

/**
 * Request and response bodies as JSON. Bodies of type RequestBody, ResponseBody, Unit or Void are
 * handled by Retrofit itself before this factory is asked.
 */
private class JsonConverterFactory(private val json: Json) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        // serializer(type) throws for a type without a serializer, so such a type fails when
        // Retrofit looks up the converter, before any response is read.
        val serializer = json.serializersModule.serializer(type)
        // use closes the response body once decoded, even when decoding throws.
        return Converter<ResponseBody, Any?> { body -> body.use { json.decodeFromString(serializer, it.string()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val serializer = json.serializersModule.serializer(type)
        return Converter<Any, RequestBody> { value -> json.encodeToString(serializer, value).toRequestBody(JSON) }
    }

    private companion object {
        val JSON = "application/json; charset=UTF-8".toMediaType()
    }
}

/**
 * Setting for a local server: when the system property `food.api.http.port` holds a port, https
 * calls go over plain http to that port of the same host instead.
 */
object PlainHttpPortInterceptor : Interceptor {

    const val PORT_PROPERTY = "food.api.http.port"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val port = System.getProperty(PORT_PROPERTY)?.toIntOrNull()
        // The request goes on unchanged when the property is unset or not a number, or when the
        // request is plain http.
        if (port == null || !request.url.isHttps) return chain.proceed(request)
        val url = request.url.newBuilder().scheme("http").port(port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
