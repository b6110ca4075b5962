/*
 * A field-less serializable singleton, which kotlinx.serialization encodes as an empty object.
 */
package com.linecorp.renvizo.feature.mypayment.presentation.form.shared

import kotlinx.serialization.Serializable

@Serializable
internal object AddressForm
