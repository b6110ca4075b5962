/*
 * Exposes a single font-scale value for the text and icon bindings.
 */
package app.flex2

interface FontScaleProvider {
    val fontScale: Float
}
