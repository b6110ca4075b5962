package app.melvania

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintJob
import analytics.AnalyticsEvent

/** The print_parcel event of a print job that the print service took: its printer, paper size and page count. */
fun createPrintTrackingEvent(context: Context, printJob: PrintJob, printAttributes: PrintAttributes): AnalyticsEvent =
    AnalyticsEvent.create(
        "print_parcel", "print_job",
        "printer" to (printJob.info.printerId?.localId ?: ""),
        "media_size" to (printAttributes.mediaSize?.getLabel(context.packageManager) ?: ""),
        "pages" to printJob.info.pages.orEmpty().sumOf { it.end.toLong() - it.start + 1 }.toString(),
    )
