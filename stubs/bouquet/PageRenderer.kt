// Stand-in for the Bouquet PDF viewer library (see PdfConfig.kt): a page's content and the renderer that draws each
// page of an opened document into a bitmap of the viewport's width with Android's PdfRenderer.
package app.bouquet.render

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

typealias PageContent = pages.PageContent

/** One page of the document: its list key and its content, which [RenderPage] fills in. */
class PageEntry internal constructor(private val index: Int, initial: PageContent?) {
    internal val content = MutableStateFlow(initial)
    fun key(): Any = index
    fun contentFlow(): StateFlow<PageContent?> = content
}

/** Draws the pages of [document] [width] pixels wide; PdfRenderer opens one page at a time, hence the lock. */
class PageRenderer(private val document: PdfRenderer, private val width: Int) {
    private val lock = Mutex()
    private val entries = List(document.pageCount) { index ->
        val page = document.openPage(index)
        PageEntry(index, pages.PageContent.Vector(page.width, page.height)).also { page.close() }
    }

    fun pageCount(): Int = entries.size

    fun entries(): List<PageEntry> = entries

    internal suspend fun render(index: Int) = withContext(Dispatchers.IO) {
        lock.withLock {
            if (entries[index].content.value is pages.PageContent.Bitmap) return@withLock
            document.openPage(index).use { page ->
                val height = (width.toLong() * page.height / page.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                entries[index].content.value = pages.PageContent.Bitmap(bitmap, "Page ${index + 1}")
            }
        }
    }

    fun close() = document.close()
}

/** Draws page [index] of [renderer] once it is composed. */
@Composable
fun RenderPage(renderer: PageRenderer, index: Int) {
    LaunchedEffect(renderer, index) { renderer.render(index) }
}
