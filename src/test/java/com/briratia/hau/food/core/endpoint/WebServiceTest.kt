/*
 * Pins down how WebService turns Retrofit responses into Result values and which failures its
 * retry helpers try again. A private subclass exposes the protected `getResult`,
 * `tryWithMinRetries` and `tryWithoutRetries`, and a test serializer maps the error name
 * "TestException" to its own exception type. Error responses are built with a JSON media type. The
 * host count passed to the constructor sets how many attempts a retryable failure gets.
 */
package com.briratia.hau.food.core.endpoint

import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

/**
 * The rules of [WebService]: how responses become results and which failures are tried again.
 */
class WebServiceTest {

    /**
     * Gives a concrete FoodException type that the tests can tell apart from the others.
     */
    private class TestException(message: String?) : FoodException(message)

    private object TestExceptionSerializer : FoodExceptionSerializer() {
        /**
         * Returns null for any other error name, so that an unrecognised name is left to
         * WebService's own handling.
         */
        override fun parseException(error: String?, message: String?): FoodException? =
            if (error == "TestException") TestException(message) else null
    }

    /**
     * The constructor's host count sets the number of attempts: with 3 hosts, a retryable failure
     * is tried three times.
     */
    private class Service(hostCount: Int) : WebService(hostCount) {
        fun <T> result(response: Response<T>, withDeserializer: Boolean = false) =
            getResult(response, if (withDeserializer) TestExceptionSerializer else null)

        /**
         * runBlocking lets the tests call the suspend retry helpers from plain JUnit methods.
         */
        fun <T> minRetries(call: suspend () -> Result<T>) = runBlocking { tryWithMinRetries(call) }
        fun <T> noRetries(call: suspend () -> Result<T>) = runBlocking { tryWithoutRetries(call) }
    }

    /**
     * Retrofit error responses with the given status and a JSON body; with the default empty body
     * there is nothing for a deserializer to read.
     */
    private fun errorResponse(code: Int, body: String = "") =
        Response.error<String>(code, body.toResponseBody("application/json".toMediaType()))

    @Test
    fun successfulResponseGivesItsBodyAndNoBodyCountsAsUnit() {
        val service = Service(1)
        assertEquals(Result.Success("body"), service.result(Response.success("body")))
        // A 204 with a null body still counts as success and is turned into Unit.
        assertEquals(Result.Success(Unit), service.result(Response.success<Unit>(204, null)))
    }

    @Test
    fun errorBodyIsReadByTheDeserializerElseTheStatusIsKept() {
        val service = Service(1)
        // A 409 whose error name the serializer knows becomes that exception, carrying the body's
        // message.
        val known = service.result(errorResponse(409, """{"error":"TestException","message":"taken"}"""), withDeserializer = true)
        assertTrue((known as Result.Error).exception is TestException)
        assertEquals("taken", known.exception.message)
        // A JSON error whose name the serializer does not know becomes UnknownEndpointException,
        // not the raw HTTP error.
        val unknown = service.result(errorResponse(409, """{"error":"Other","message":"x"}"""), withDeserializer = true)
        assertTrue((unknown as Result.Error).exception is UnknownEndpointException)
        // A body that is not JSON keeps Retrofit's HttpException, so the status (here 404) stays
        // readable.
        val plain = service.result(errorResponse(404, "not json"), withDeserializer = true)
        assertEquals(404, ((plain as Result.Error).exception as HttpException).code())
    }

    @Test
    fun networkAndServerFailuresAreTriedOncePerHost() {
        val service = Service(3)
        var calls = 0
        val result = service.minRetries<String> {
            calls++
            service.result(errorResponse(503))
        }
        // A 503 is retried once per host, so three hosts give three calls, and the last result is
        // ServerResponseException.
        assertEquals(3, calls)
        assertTrue((result as Result.Error).exception is ServerResponseException)

        calls = 0
        // The first IOException is retried; the second call succeeds, so there are two calls in
        // all and the success is passed back.
        val recovered = service.minRetries {
            calls++
            if (calls < 2) throw IOException("down") else Result.Success("up")
        }
        assertEquals(2, calls)
        assertEquals(Result.Success("up"), recovered)
    }

    @Test
    fun returnedErrorsAndOtherExceptionsAreNotTriedAgain() {
        val service = Service(3)
        var calls = 0
        // A 400 returned as an error result is not retried, even with three hosts.
        service.minRetries<String> { calls++; service.result(errorResponse(400)) }
        assertEquals(1, calls)

        calls = 0
        // An exception other than an IO failure is not retried either; it comes back wrapped in
        // Result.Error.
        val result = service.minRetries<String> { calls++; throw IllegalStateException("bug") }
        assertEquals(1, calls)
        assertTrue((result as Result.Error).exception is IllegalStateException)

        // tryWithoutRetries wraps even a retryable IOException in an error result after a single
        // attempt.
        val single = service.noRetries<String> { throw IOException("down") }
        assertTrue((single as Result.Error).exception is IOException)
    }
}
