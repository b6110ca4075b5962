/*
 * Lists four main-axis justification choices, each paired with its text value.
 */
package app.flex

enum class FlexJustify(val value: String) {
    NONE("none"),
    CENTER("center"),
    FLEX_START("flex-start"),
    FLEX_END("flex-end")
}
