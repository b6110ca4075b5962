// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): what a page shows, its bitmap once drawn or its
// size in points while it is not.
package pages

sealed class PageContent {
    class Bitmap(val bitmap: android.graphics.Bitmap, val contentDescription: String?) : PageContent()
    class Vector(val width: Int, val height: Int) : PageContent()
}
