package com.linecorp.renvizo.core.network.model.mypayment.form

import form.Address
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable
data class AddressPayload(
    val buildingName: String?,
    val district: String,
    val floor: String?,
    val houseNo: String,
    @SerialName("moo") val villageNo: String?,
    @SerialName("mooBan") val village: String?,
    val postalCode: String,
    @Serializable(ProvinceSerializer::class) val province: String,
    val road: String?,
    val room: String?,
    val soi: String?,
    val subDistrict: String
) {
    /**
     * Required fields pass through unchanged, and each nullable part is turned into an empty
     * string by orEmpty, so the domain model never receives null; a payload without floor yields
     * an empty floor.
     */
    fun toDomainModel(): Address {
        return Address(
            houseNo = houseNo,
            villageNo = villageNo.orEmpty(),
            village = village.orEmpty(),
            buildingName = buildingName.orEmpty(),
            floor = floor.orEmpty(),
            room = room.orEmpty(),
            soi = soi.orEmpty(),
            road = road.orEmpty(),
            subDistrict = subDistrict,
            district = district,
            province = province,
            postalCode = postalCode
        )
    }

    companion object {
        // Reads any Bangkok variant as the full province name and writes it back in its abbreviated form.
        object ProvinceSerializer : KSerializer<String> {
            const val maxLength = 8
            override val descriptor =
                PrimitiveSerialDescriptor("MyPaymentAddressProvinceName", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): String {
                val value = decoder.decodeString()
                // Matching is by substring, so a value containing either marker, even with extra
                // text around it, collapses to the one full name; any other value is returned as
                // read.
                return if (
                    value.contains("กรุงเทพ") ||
                    value.contains("กทม.")
                ) {
                    "กรุงเทพมหานคร"
                } else {
                    value
                }
            }

            override fun serialize(encoder: Encoder, value: String) {
                // Only the first marker is checked, so a value already in abbreviated form is
                // written as given; decoding then encoding any matched value writes the
                // abbreviation.
                val provinceName =
                    if (value.contains("กรุงเทพ")) "กทม." else value

                encoder.encodeString(provinceName)
            }
        }
    }
}
