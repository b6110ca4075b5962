/*
 * Thrown for an out-of-area coordinate; the message shows the coordinate as "lat,long".
 */
package com.linecorp.renvizo.core.model

class OutOfServiceAreaException(coordinate: Coordinate)
    : Exception("Selected coordinate ($coordinate) is out of the specified service area.")
