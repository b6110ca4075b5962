/*
 * Models an uploaded document in a payment-form draft, serialized with kotlinx.serialization.
 * Decoding passes the url through a custom serializer that moves API-host URLs onto the mobile API
 * host, while encoding writes the url unchanged, so a decode-then-encode round trip keeps the
 * rewritten host. Empty is one lazily built blank draft shared by every caller.
 */
package com.linecorp.renvizo.core.network.model.mypayment.form.draft

import app.common2.ApiEndpoints
import com.linecorp.renvizo.core.model.mypayment.form.shared.Document
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class DocumentFormDraft(
    val id: String,
    val fileName: String,
    val contentType: String,
    @Serializable(with = MyPaymentDocumentUrlSerializer::class)
    val url: String
) {
    /**
     * contentType is dropped here; only id, fileName and url reach the form model.
     */
    fun toFormModel() = Document(
        id = id,
        fileName = fileName,
        url = url
    )

    companion object {
        val Empty by lazy(EmptyDocumentFormDraftFactory.instance)

        /** The empty draft under the call form of the draft mappers. */
        fun empty() = Empty

        object MyPaymentDocumentUrlSerializer : KSerializer<String> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MyPaymentDocumentURL", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): String {
                val url = decoder.decodeString()

                // URLs on the API host are redirected to the mobile API host
                return when {
                    // String.replace swaps every occurrence, not just the prefix: with apiUrl A
                    // and mobileApiUrl M, A/doc/1 becomes M/doc/1.
                    url.startsWith(ApiEndpoints.apiUrl) -> url.replace(ApiEndpoints.apiUrl, ApiEndpoints.mobileApiUrl)
                    else -> url
                }
            }

            override fun serialize(encoder: Encoder, url: String) {
                encoder.encodeString(url)
            }
        }
    }
}
