/*
 * Checks how Retrofit responses become Result values through parse, and how ApiResponse reads an
 * error body. Fields in a JSON error body come before the HTTP status: a 400 whose body says
 * status 409 gives code 409, with the body's message and code. An empty body keeps the HTTP status
 * and gets type "NO_CONTENT". A body that is not JSON keeps the JsonSyntaxException.
 */
package com.calberio.sdk

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.managers.network.ApiResponse
import com.calberio.sdk.result.parse
import com.google.gson.JsonSyntaxException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ResponseParseTest {

    private val json = "application/json".toMediaType()

    @Test
    fun responsesBecomeResultsWithTheErrorBodyFieldsFirst() {
        assertEquals("ok", (Response.success("ok").parse() as Result.Success).data)

        val error = Response.error<String>(
            400,
            """{"status":409,"message":"Favorite already exists","code":"DUPLICATE"}""".toResponseBody(json)
        ).parse() as Result.Error
        // The 409 comes from the body's "status" field, not from the 400 given to Response.error.
        assertEquals(409, error.code)
        assertEquals("Favorite already exists", error.body)
        assertEquals("DUPLICATE", error.type)

        // An empty body has no fields to read, so the code falls back to the HTTP status, 500.
        val empty = Response.error<String>(500, "".toResponseBody(json)).parse() as Result.Error
        assertEquals(500, empty.code)
        assertEquals("NO_CONTENT", empty.type)

        val notJson = Response.error<String>(502, "<html>".toResponseBody(json)).parse() as Result.Error
        assertTrue(notJson.exception is JsonSyntaxException)
    }

    @Test
    fun aGatewayPageAsErrorBodyKeepsOnlyTheHttpStatus() {
        val page = "<html><body><h1>502 Bad Gateway</h1></body></html>".toResponseBody("text/html".toMediaType())
        val response = ApiResponse(Response.error<String>(502, page))
        // The HTML page yields no fields, so status is the HTTP 502.
        assertEquals(502, response.error!!.status)
    }
}
