/*
 * Gives Moshi's Json annotation two aliases naming one annotation type.
 */
package serialization

typealias JsonFieldName = com.squareup.moshi.Json
typealias JsonKey = com.squareup.moshi.Json
