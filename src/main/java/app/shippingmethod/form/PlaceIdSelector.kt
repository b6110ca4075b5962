/*
 * Key function that ignores the index and returns the place id, so a list item's identity follows
 * the place, not its position.
 */
package app.shippingmethod.form

import com.linecorp.renvizo.core.model.PlaceWithAddress

private object PlaceIdSelector : Function2<Int, PlaceWithAddress, Any> {
    override fun invoke(index : Int, place: PlaceWithAddress): Any {
        return getPlaceId(index , place)
    }

    fun getPlaceId(index: Int, place: PlaceWithAddress): Any {
        return place.id
    }
}
