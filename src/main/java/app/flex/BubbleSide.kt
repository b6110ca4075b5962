/*
 * Names the two bubble sides, each with its lowercase string value.
 */
package app.flex

enum class BubbleSide(val value: String) { RECEIVER("receiver"), SENDER("sender") }
