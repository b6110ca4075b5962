/*
 * Moshi's @Json annotation, which sets a property's JSON name, under a shorter alias.
 */
package json

typealias JsonKey = com.squareup.moshi.Json
