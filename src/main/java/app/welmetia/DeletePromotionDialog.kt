/*
 * Declares a single EditorRoute object whose route is the fixed string "welmetia/delete".
 */
package app.welmetia

internal data object DeletePromotionDialog : EditorRoute(route = "welmetia/delete")
