/*
 * Counts a Connected status, or a null status, as available.
 */
@file:JvmName("NetworkStatusKt")

package com.linecorp.renvizo.core.model

val NetworkStatus?.isAvailable: Boolean
    get() = this == null || this == NetworkStatus.Connected
