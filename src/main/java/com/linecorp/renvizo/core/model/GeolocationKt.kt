/*
 * Tells whether a coordinate equals, or differs from, the Coordinate.Unspecified value.
 */
@file:JvmName("GeolocationKt")

package com.linecorp.renvizo.core.model

val Coordinate.isSpecified: Boolean
    get() = this != Coordinate.Unspecified

val Coordinate.isUnspecified: Boolean
    get() = this == Coordinate.Unspecified
