/*
 * Maps each button style to its lowercase API keyword in value.
 */
package app.flex

enum class ButtonStyle(val value: String) {

    LINK("link"),

    PRIMARY("primary"),

    SECONDARY("secondary")
}
