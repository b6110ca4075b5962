/*
 * Contract for network responses that expose their payload through a single data property.
 */
package com.linecorp.renvizo.core.network.model

interface BaseResponse<T> {
    val data: T
}
