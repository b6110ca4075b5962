/*
 * Enumerates the line types, each with the string value it maps to.
 */
package app.flex

enum class LineType(val value: String) {
    NONE("none"),
    LINE("line"),
    LINE_CDN("linecdn")
}
