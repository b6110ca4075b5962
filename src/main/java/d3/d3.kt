// The app locale's statics under the decompiled code's short names (app.locale names the class d_2).
package d3

/** AppLocale's statics: [b] is its companion, the receiver of the locale getters. */
object d_2 {
    @JvmField
    val b: app.locale.AppLocale.Companion = app.locale.AppLocale
}
