/*
 * Lists the three alignment options, each paired with its lowercase text value.
 */
package app.flex

enum class Alignment(val value: String) {
    START("start"),
    END("end"),
    CENTER("center")
}
