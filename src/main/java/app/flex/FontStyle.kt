/*
 * Names the normal and italic font styles with their lowercase string values.
 */
package app.flex

enum class FontStyle(val value: String) {
    NORMAL("normal"),
    ITALIC("italic")
}
