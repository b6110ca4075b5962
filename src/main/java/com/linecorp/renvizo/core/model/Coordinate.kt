package com.linecorp.renvizo.core.model

import kotlin.math.roundToInt

data class Coordinate(
    val lat: Double,
    val long: Double
) {
    companion object {
        val Zero: Coordinate by lazy { Coordinate(0.0, 0.0) }
        /**
         * Both axes are NaN. A coordinate with only one NaN axis does not equal this value.
         */
        val Unspecified: Coordinate by lazy { Coordinate(Double.NaN, Double.NaN) }

        /** Unspecified, under the name that the places repository and the picker compare with. */
        @get:JvmName("unspecified") val unspecified: Coordinate get() = Unspecified
    }

    /**
     * Each axis is scaled to whole ten-thousandths, so 13.74607 becomes 137461.0.
     */
    private fun truncateForComparison() = Coordinate(
        (lat * 10000.0).roundToInt().toDouble(),
        ((long * 10000.0)).roundToInt().toDouble()
    )

    /**
     * @param [coordinate] - Compared [Coordinate]
     *
     * @return true if latitude and longitude are equal after rounding to four
     * decimal places, else false.
     */
    fun approximatelyEqualsTo(coordinate: Coordinate): Boolean =
        try {
            // roundToInt throws on NaN, so Unspecified is never approximately equal to anything,
            // not even itself.
            truncateForComparison() == coordinate.truncateForComparison()
        } catch (e: IllegalArgumentException) {
            false
        }

    /**
     * Renders as "lat,long", which is the form shown in OutOfServiceAreaException messages.
     */
    override fun toString(): String = "$lat,$long"
}
