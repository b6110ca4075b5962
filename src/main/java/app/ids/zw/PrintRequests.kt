/*
 * Builds an analytics event for a print job, recording paper width and height, media label and
 * printer id, with any caller-supplied pairs appended after them.
 */
package app.ids.zw

import analytics.AnalyticsEvent
import analytics.TrackingEvent
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintJob
import printutil.mediaSizeLabel
import printutil.paperHeightMm
import printutil.paperWidthMm
import printutil.printerLocalId

fun createPrintRequest(
    context: Context,
    screen: String = "print-parcel-print_preview",
    target: String? = null,
    printJob: PrintJob,
    printAttributes: PrintAttributes,
    vararg others: Pair<String, String>,
): AnalyticsEvent {
    // Without an explicit target, a job whose printer local id is "PDF printer" is tagged
    // save_as_pdf, and any other job is tagged print.
    val t = target ?: (if (printJob.printerLocalId == "PDF printer") "save_as_pdf" else "print")
    val width = printAttributes.paperWidthMm()
    val height = printAttributes.paperHeightMm()
    val p = context.packageManager
    return AnalyticsEvent.create(
        screen = screen,
        target = t,
        props = arrayOf(
            "paperWidth" to "$width",
            "paperHeight" to "$height",
            "paperFormat" to "${printAttributes.mediaSizeLabel(p)}",
            "printerName" to "${printJob.printerLocalId}",
            *others,
        ),
    )
}
