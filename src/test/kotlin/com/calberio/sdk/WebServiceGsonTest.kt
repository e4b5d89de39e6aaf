/*
 * Checks the Gson instance that createJsonConverterFactory returns against ISUser. The JSON keys
 * firstname, lastname, id and birthdate land on the fields behind getFullName, uid and birthDate.
 * A birthdate is read only in the pattern shown, with a "T", a fraction and an offset such as
 * +0000. A date such as "04/05/1990" throws JsonSyntaxException.
 */
package com.calberio.sdk

import com.calberio.sdk.data.commons.createJsonConverterFactory
import com.calberio.sdk.models.user.ISUser
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class WebServiceGsonTest {

    @Test
    fun webServiceGsonReadsRenamedFieldsAndDates() {
        val user = createJsonConverterFactory().fromJson(
            """{"firstname":"Ana","lastname":"Roy","id":"u1","birthdate":"1990-05-04T10:00:00.0+0000"}""",
            ISUser::class.java
        )

        assertEquals("Ana Roy", user.getFullName())
        assertEquals("u1", user.uid)
        // Reading in UTC keeps 10:00+0000 on 4 May whatever the JVM's zone; in a zone 11 hours
        // behind, the same instant is 23:00 on 3 May.
        val birth = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { time = user.birthDate!! }
        assertEquals(1990, birth.get(Calendar.YEAR))
        assertEquals(4, birth.get(Calendar.DAY_OF_MONTH))
    }

    @Test(expected = JsonSyntaxException::class)
    fun webServiceGsonRefusesADateInAnotherFormat() {
        createJsonConverterFactory().fromJson("""{"id":"u1","birthdate":"04/05/1990"}""", ISUser::class.java)
    }
}
