/*
 * Round-trips the push service's consent history through a Moshi adapter for a list of
 * AcceptConsentHistoryDataModel. The test pins the exact JSON keys and their order, then checks
 * how reading treats unknown, repeated and missing keys.
 */
package notifications

import com.linecorp.renvizo.admin.data.model.AcceptConsentHistoryDataModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The consent history that the push service reads (key_accept_consent_history), through its generated Moshi adapter. */
class ConsentHistoryJsonTest {
    /**
     * The parameterized type is needed because the list's element type is erased at runtime; with
     * it, Moshi wraps the element adapter in its list adapter.
     */
    private val adapter = Moshi.Builder().build().adapter<List<AcceptConsentHistoryDataModel>>(
        Types.newParameterizedType(List::class.java, AcceptConsentHistoryDataModel::class.java),
    )

    @Test
    fun theHistoryReadsBackAsWrittenAndAnEntryMissingAKeyIsRefused() {
        val history = listOf(AcceptConsentHistoryDataModel("1000001", true), AcceptConsentHistoryDataModel("1000002", false))
        val json = adapter.toJson(history)
        assertEquals("""[{"channel_id":"1000001","is_accept_consent_once":true},{"channel_id":"1000002","is_accept_consent_once":false}]""", json)
        assertEquals(history, adapter.fromJson(json))
        // Unknown keys are skipped; a repeated key keeps its last value.
        assertEquals(history.take(1), adapter.fromJson("""[{"x":1,"channel_id":"0","channel_id":"1000001","is_accept_consent_once":true}]"""))
        // The entry lacks the boolean key, so reading throws JsonDataException rather than filling
        // in a default, and the message names the missing JSON key.
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""[{"channel_id":"1000001"}]""") }
        assertTrue(missing.message!!.contains("is_accept_consent_once"))
    }
}
