/*
 * Holds fixed geolocation values: the Thai country-name substrings, the country names and code,
 * and the picker's default zoom and starting location.
 */
package com.linecorp.renvizo.core.model

object Geolocation {
    /**
     * These are matched as lowercase substrings of the country name.
     */
    val COUNTRY_THAILAND_SUBSTRINGS: Set<String> by lazy {
        setOf("thai", "ไทย")
    }
    /**
     * BasePlace.Type.zoomLevel falls back to this for types without a level of their own.
     */
    const val PICKER_DEFAULT_ZOOM_LEVEL: Float = 18f
    val PICKER_STARTING_LOCATION: Coordinate by lazy {
        Coordinate(13.746072083322659, 100.54085684183099)
    }

    const val COUNTRY_THAILAND_NAME_EN = "thailand"
    const val COUNTRY_THAILAND_NAME_TH = "ประเทศไทย"
    const val COUNTRY_THAILAND_ALPHA_2_CODE = "TH"
}
