/*
 * Returns the Thailand address list straight from the injected ThailandAddressSource, with no
 * filtering or caching of its own.
 */
package app.address

import app.repository.ThailandAddressSource
import com.linecorp.renvizo.core.model.ThailandAddress

class AddressService(private val addressRepository: ThailandAddressSource) {

    fun getAddresses(): List<ThailandAddress> {
        return addressRepository.getAddresses()
    }
}
