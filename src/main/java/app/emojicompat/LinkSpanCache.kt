/*
 * Reuses span objects per annotation or range, so equal keys map to the same span instance.
 */
package app.emojicompat

import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap
import text.AnnotatedText
import text.ButtonStyle
import text.UrlAnnotation

internal class LinkSpanCache {
    /**
     * WeakHashMap compares keys by equals and holds them weakly, so an entry can vanish once its
     * key is no longer strongly referenced elsewhere, and a new span is then built.
     */
    private val urlSpans = WeakHashMap<UrlAnnotation, URLSpan>()
    private val urlRangeSpans =
        WeakHashMap<AnnotatedText.Range<ButtonStyle.Url>, URLSpan>()
    private val linkSpans =
        WeakHashMap<AnnotatedText.Range<ButtonStyle>, ShipmentSortOption>()

    fun getUrlSpan(urlAnnotation: UrlAnnotation): URLSpan =
        urlSpans.getOrPut(
            key = urlAnnotation,
            defaultValue = { URLSpan(urlAnnotation.url) }
        )

    fun getUrlRangeSpan(
        urlRange: AnnotatedText.Range<ButtonStyle.Url>
    ): URLSpan =
        urlRangeSpans.getOrPut(
            key = urlRange,
            defaultValue = { URLSpan(urlRange.item.url) }
        )

    /**
     * ShipmentSortOption is stored as the ClickableSpan for each link range.
     */
    fun getLinkSpan(
        linkRange: AnnotatedText.Range<ButtonStyle>
    ): ClickableSpan =
        linkSpans.getOrPut(
            key = linkRange,
            defaultValue = { ShipmentSortOption(linkRange.item) }
        )
}
