package com.linecorp.renvizo.feature.settings.presentation.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * jwt payload for layout service
 */
@Serializable
internal data class LayoutServiceJwtPayload(

    /**
     * social commerce layout url
     */
    @SerialName("sc")
    val socialCommerceLayoutUrl: String,
)
