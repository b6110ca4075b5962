/*
 * Enumerates the box layout modes, each paired with its lowercase string value.
 */
package app.flex

enum class BoxLayout(val value: String) {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical"),
    BASELINE("baseline")
}
