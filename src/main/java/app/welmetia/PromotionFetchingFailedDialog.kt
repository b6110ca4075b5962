/*
 * A singleton that holds one fixed navigation route for this dialog.
 */
package app.welmetia

data object PromotionFetchingFailedDialog {
    val route: String = "welmetia/fetchfailed"
}
