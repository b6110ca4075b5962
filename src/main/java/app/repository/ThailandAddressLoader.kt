/*
 * Loads the Thailand address list from a bundled JSON asset with kotlinx.serialization, reading
 * and decoding it again on each call.
 */
package app.repository

import android.content.Context
import app.common2.readAssetText
import com.linecorp.renvizo.core.model.ThailandAddress
import kotlinx.serialization.json.Json

class ThailandAddressLoader(
    private val context: Context,
    private val json: Json,
) : ThailandAddressSource {

    override fun getAddresses(): List<ThailandAddress> {
        return try {
            // Missing asset text returns an empty list early, and decode failures caught below
            // also yield an empty list.
            json.decodeFromString<List<ThailandAddress>>(context.readAssetText(TH_ADDRESS_ASSET_FILE_NAME) ?: return emptyList())
        } catch (e: Exception) {
            emptyList()
        }
    }

    companion object {
        private const val TH_ADDRESS_ASSET_FILE_NAME = "th-address.json"
    }
}
