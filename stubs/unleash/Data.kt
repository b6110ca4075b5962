// Stand-in for unleash-android's data and polling types (see Unleash.kt): the members the app calls.
package io.getunleash.data

data class Payload(val type: String, val value: String)

data class Variant(val name: String, val enabled: Boolean = true, val payload: Payload? = null)
