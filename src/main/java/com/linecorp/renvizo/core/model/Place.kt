/*
 * Plain data implementation of BasePlace; its equality and copy cover all five fields.
 */
package com.linecorp.renvizo.core.model

data class Place(
    override val id: String,
    override val address: String,
    override val coordinate: Coordinate,
    override val types: List<BasePlace.Type>,
    override val country: String?
) : BasePlace
