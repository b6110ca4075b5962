/*
 * Checks NullableISOZonedDateTimeSerializer on backend time strings: each offset spelling reads to
 * the same instant, and an empty string reads as null. The plain ISO serializer, made nullable,
 * reads JSON null as null.
 */
package app.serialization

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.threeten.bp.Instant

class ZonedDateTimeSerializerTest {
    private fun read(text: String) = Json.decodeFromString(NullableISOZonedDateTimeSerializer, text)

    @Test
    fun backendTimesParseInEachOffsetFormAndEmptyReadsAsNone() {
        // 10:00 at +07:00 is 03:00 UTC, so each of the three offset forms below must give this
        // instant.
        val expected = Instant.parse("2024-05-01T03:00:00Z")
        listOf("+07:00", "+0700", "+07").forEach { offset ->
            assertEquals(expected, read("\"2024-05-01T10:00:00$offset\"")!!.toInstant())
        }
        assertEquals(expected, read("\"2024-05-01T03:00:00Z\"")!!.toInstant())
        assertNull(read("\"\""))
        assertNull(Json.decodeFromString(ISOZonedDateTimeSerializer.nullable, "null"))
    }
}
