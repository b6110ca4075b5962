/*
 * Converts places between domain models, the GeoAddress cache message and Google Maps geocoding
 * results. PlaceWithAddress and Place are written into GeoAddress builders, and GeoAddress is read
 * back into PlaceWithAddress. Geocoding results become PlaceWithAddress by stripping plus codes
 * from the formatted address and picking address components by type. Both plus-code regexes are
 * built lazily on first use and are shared by every conversion.
 */
package com.linecorp.renvizo.core.data.model

import com.google.maps.model.AddressComponent
import com.google.maps.model.AddressComponentType
import com.google.maps.model.GeocodingResult
import com.linecorp.renvizo.core.model.BasePlace
import com.linecorp.renvizo.core.model.Coordinate
import com.linecorp.renvizo.core.model.Place
import com.linecorp.renvizo.core.model.PlaceWithAddress
import app.proto.GeoAddress

/**
 * Plus codes are part of Google's API. This regex is intended to capture a global plus code.
 */
val GOOGLE_MAPS_GLOBAL_PLUS_CODE_REGEX: Regex by lazy {
    // The match needs a start-of-string or whitespace before the code, and whitespace, end of
    // string or a comma after it. The boundary groups are part of the match, so replacing the
    // match also removes one adjacent space or comma. Case is ignored.
    Regex(
        """(^|\s)([23456789C][23456789CFGHJMPQRV][23456789CFGHJMPQRVWX]{6}\+""" +
                """[23456789CFGHJMPQRVWX]{2,3})(\s|$|,)""",
        RegexOption.IGNORE_CASE
    )
}

/**
 * Captures a local (shortened) plus code.
 */
val GOOGLE_MAPS_LOCAL_PLUS_CODE_REGEX: Regex by lazy {
    // A local code has 4 to 6 characters before the '+'. The global regex runs first in
    // asPointOfInterests, so full codes are gone before this one runs. For example, "7P8Q+2M
    // Bangkok" matches "7P8Q+2M " and becomes "Bangkok".
    Regex(
        """(^|\s)([23456789CFGHJMPQRVWX]{4,6}\+[23456789CFGHJMPQRVWX]{2,3})(\s|$|,)""",
        RegexOption.IGNORE_CASE
    )
}

/**
 * Null optional strings are stored as "" so the builder always gets a value. Types whose apiValue
 * is null are dropped. clearTypes runs before addAllTypes so the list holds only these values.
 */
fun PlaceWithAddress.asCacheModel(): GeoAddress = GeoAddress.newBuilder()
    .setId(id)
    .setAddress(address)
    .setLatitude(coordinate.lat)
    .setLongitude(coordinate.long)
    .setCountry(country ?: "")
    .setPostalCode(postalCode ?: "")
    .setDistrict(district ?: "")
    .setSubDistrict(subDistrict ?: "")
    .setProvince(province ?: "")
    .clearTypes()
    .addAllTypes(types.mapNotNull { it.apiValue })
    .build()

/**
 * Reverses asCacheModel. Blank or whitespace-only strings become null, so a stored "" reads back
 * as null. Types dropped on write cannot come back.
 */
fun GeoAddress.asPointOfInterests() = PlaceWithAddress(
    id = id,
    address = address,
    coordinate = Coordinate(latitude, longitude),
    types = typesList.map { BasePlace.Type.apiValueOf(it) },
    country = country.takeIf { it.isNotBlank() },
    subDistrict = subDistrict.takeIf { it.isNotBlank() },
    district = district.takeIf { it.isNotBlank() },
    province = province.takeIf { it.isNotBlank() },
    postalCode = postalCode.takeIf { it.isNotBlank() }
)

/**
 * After the plus codes are removed, commas are trimmed only at the ends and whitespace after that.
 * For example, "Bangkok ," loses its final comma and then its space, giving "Bangkok".
 * Administrative levels 3, 2 and 1 map to sub-district, district and province.
 */
fun GeocodingResult.asPointOfInterests() = PlaceWithAddress(
    // The global plus code is the entire plus code and the local one is relative to a city or location.
    // Removing both here and then trimming commas and whitespace should leave us
    // with a normalized address.
    address = this.formattedAddress
        .replace(GOOGLE_MAPS_GLOBAL_PLUS_CODE_REGEX, "")
        .replace(GOOGLE_MAPS_LOCAL_PLUS_CODE_REGEX, "")
        .trim(',')
        .trim(),
    id = this.placeId,
    coordinate = this.geometry.location.let { Coordinate(it.lat, it.lng) },
    country = this.findAddressComponent(AddressComponentType.COUNTRY),
    subDistrict = this.findAddressComponent(AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_3),
    district = this.findAddressComponent(AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_2),
    province = this.findAddressComponent(AddressComponentType.ADMINISTRATIVE_AREA_LEVEL_1),
    postalCode = this.findAddressComponent(AddressComponentType.POSTAL_CODE)
)

/**
 * Returns the longName of the first component, in list order, whose types include the requested
 * type. It returns null if no component has that type or the list is empty.
 */
private fun GeocodingResult.findAddressComponent(type: AddressComponentType): String? {
    var result: AddressComponent? = null
    for (item in this.addressComponents) {
        // Once a match is found, this check stops the outer loop, so the earliest matching
        // component wins.
        if (result != null) break
        for (t in item.types) {
            if (t == type) {
                result = item
                break
            }
        }
    }
    return result?.longName
}

/**
 * Only the id, address, coordinates, country and types are set here. Postal code, district,
 * sub-district and province are not set.
 */
fun Place.asCacheModel(): GeoAddress = GeoAddress.newBuilder()
    .setId(id)
    .setAddress(address)
    .setLatitude(coordinate.lat)
    .setLongitude(coordinate.long)
    .setCountry(country ?: "")
    .clearTypes()
    .addAllTypes(types.mapNotNull { it.apiValue })
    .build()
