package com.calberio.sdk

import com.calberio.core.utilities.result.Result
import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.calberio.sdk.models.user.ISUser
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
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ResponseParseTest {

    private val json = "application/json".toMediaType()

    @Test
    fun webServiceGsonReadsRenamedFieldsAndDates() {
        val user = createJsonConverterFactory().fromJson(
            """{"firstname":"Ana","lastname":"Roy","id":"u1","birthdate":"1990-05-04T10:00:00.0+0000"}""",
            ISUser::class.java
        )

        assertEquals("Ana Roy", user.getFullName())
        assertEquals("u1", user.uid)
        val birth = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = user.birthDate!! }
        assertEquals(1990, birth.get(Calendar.YEAR))
        assertEquals(4, birth.get(Calendar.DAY_OF_MONTH))
    }

    @Test(expected = JsonSyntaxException::class)
    fun webServiceGsonRefusesADateInAnotherFormat() {
        createJsonConverterFactory().fromJson("""{"id":"u1","birthdate":"04/05/1990"}""", ISUser::class.java)
    }

    @Test
    fun responsesBecomeResultsWithTheErrorBodyFieldsFirst() {
        assertEquals("ok", (Response.success("ok").parse() as Result.Success).data)

        val error = Response.error<String>(
            400,
            """{"status":409,"message":"Favorite already exists","code":"DUPLICATE"}""".toResponseBody(json)
        ).parse() as Result.Error
        assertEquals(409, error.code)
        assertEquals("Favorite already exists", error.body)
        assertEquals("DUPLICATE", error.type)

        val empty = Response.error<String>(500, "".toResponseBody(json)).parse() as Result.Error
        assertEquals(500, empty.code)
        assertEquals("NO_CONTENT", empty.type)

        val notJson = Response.error<String>(502, "<html>".toResponseBody(json)).parse() as Result.Error
        assertTrue(notJson.exception is JsonSyntaxException)
    }
}
