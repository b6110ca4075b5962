/*
 * Describes a located place: id, address, coordinate, optional country and place types. Type maps
 * each case to its API string and a map zoom level. locatedInThailand reads the free-text country
 * against Geolocation's substrings.
 */
package com.linecorp.renvizo.core.model

sealed interface BasePlace {

    val id: String
    val address: String
    val coordinate: Coordinate
    val types: List<Type>
    val country: String?

    enum class Type(val apiValue: String?) {
        Establishment("establishment"),
        Geocode("geocode"),
        Address("address"),
        Locality("locality"),
        AdministrativeAreaLevel1("administrative_area_level_1"),
        AdministrativeAreaLevel2("administrative_area_level_2"),
        AdministrativeAreaLevel3("administrative_area_level_3"),
        PostalCode("postal_code"),
        Country("country"),
        Route("route"),
        StreetNumber("street_number"),
        Neighborhood("neighborhood"),
        PointOfInterest("point_of_interest"),
        Airport("airport"),
        Park("park"),
        BusStation("bus_station"),
        TrainStation("train_station"),
        Sublocality("sublocality"),
        Unspecified(null)
        ;

        // Broader areas zoom out further: Country gives 5, administrative areas, localities,
        // postal codes and sublocalities 10, and routes, street numbers and neighborhoods 15;
        // every other type, Unspecified included, gets the picker default.
        val zoomLevel: Float get() = when (this) {
            Country -> 5f
            AdministrativeAreaLevel1,
            AdministrativeAreaLevel2,
            AdministrativeAreaLevel3,
            Locality,
            PostalCode,
            Sublocality -> 10f
            Route,
            StreetNumber,
            Neighborhood -> 15f
            else -> Geolocation.PICKER_DEFAULT_ZOOM_LEVEL
        }

        companion object {
            /**
             * Matching ignores case, so "LOCALITY" gives Locality; any unmatched string gives
             * Unspecified, whose null apiValue never matches.
             */
            fun apiValueOf(string: String): Type =
                Type.values().firstOrNull { it.apiValue?.lowercase() == string.lowercase() }
                ?: Unspecified
        }
    }

    /**
     * A null country gives false; otherwise true when the lowercased country contains a listed
     * substring, e.g. "Thailand" contains "thai".
     */
    val locatedInThailand: Boolean
        get() = country?.let { country ->
            Geolocation.COUNTRY_THAILAND_SUBSTRINGS.any {
                country.lowercase().contains(it.lowercase())
            }
        } ?: false
}
