package app.repository

import com.linecorp.renvizo.core.model.ThailandAddress

/**
 * Provides a snapshot list of Thailand addresses.
 *
 * Returns an empty list when the source cannot be retrieved.
 */
interface ThailandAddressSource {
    /**
     * An empty list covers both a failed read and no data.
     */
    fun getAddresses(): List<ThailandAddress>
}
