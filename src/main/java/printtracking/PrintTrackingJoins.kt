package printtracking

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintJob

/** The print analytics event (app.ids.zw's), under the package the web page bridge names. */
fun createPrintRequest(context: Context, printJob: PrintJob, printAttributes: PrintAttributes) =
    app.ids.zw.createPrintRequest(context = context, printJob = printJob, printAttributes = printAttributes)
