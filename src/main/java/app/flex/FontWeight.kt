/*
 * Names the regular and bold font weights with their lowercase string values.
 */
package app.flex

enum class FontWeight(val value: String) {
    REGULAR("regular"),
    BOLD("bold")
}
