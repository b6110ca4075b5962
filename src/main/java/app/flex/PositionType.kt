/*
 * Enumerates relative and absolute positioning, with their lowercase string values.
 */
package app.flex

enum class PositionType(val value: String) {
    RELATIVE("relative"),
    ABSOLUTE("absolute")
}
