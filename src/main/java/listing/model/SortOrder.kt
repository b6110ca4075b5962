/*
 * Defines the two sort directions, each pairing its JSON string with a drawable icon id, both read
 * through plain getters.
 */
package listing.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import res.DrawableResources

@JsonClass(generateAdapter = false)
enum class SortOrder(private val value: String, private val drawableResId: Int) {
    @Json(name = "ASC")
    Ascending("ASC", DrawableResources.sortAscending),
    @Json(name = "DESC")
    Descending("DESC", DrawableResources.sortDescending),
    ;

    fun getValue() = value
    fun getDrawableResId() = drawableResId
}
