/*
 * Lists whether text is left as it is or shrunk to fit.
 */
package app.flex

enum class ShrinkMode(val value: String) {
    NONE("none"),
    SHRINK_TO_FIT("shrink-to-fit")
}
