/*
 * Lists the two image scaling modes, cover and fit, with their text values.
 */
package app.flex

enum class ContentScale(val value: String) {
    COVER("cover"),
    FIT("fit")
}
