/*
 * Key selector that ignores the index and uses the place id.
 */
package app.shippingmethod.form

import com.linecorp.renvizo.core.model.Place

private val PlaceIdKeyProvider = { _: Int, place: Place -> place.id }
