/*
 * Prints a list of bitmaps as a PDF through the Android print framework, with each bitmap
 * stretched over one page. printBitmaps stores the attributes and hands an adapter to
 * PrintManager. The framework then calls onLayout, which rebuilds the document for the current
 * attributes, then onWrite, which copies it out, then onFinish, which closes it and reports the
 * job. The document and attributes fields are shared state that these callbacks replace.
 */
package print

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintJob
import android.print.PrintManager
import android.print.pdf.PrintedPdfDocument
import java.io.FileOutputStream
import java.io.IOException

class PdfPrinter(private val context: Context) {

    companion object

    private lateinit var document: PdfDocument
    private lateinit var printJob: PrintJob
    /**
     * Each onLayout overwrites this, so onFinish gives the caller the attributes of the last
     * layout rather than the ones passed in.
     */
    private lateinit var printAttributes: PrintAttributes

    fun printBitmaps(
        bitmaps: List<Bitmap>,
        documentName: String,
        printJobName: String,
        printAttributes: PrintAttributes,
        onFinish: (PrintJob, PrintAttributes) -> Unit
    ) {
        // An empty list returns at once, so no print job is started and onFinish is never called.
        if (bitmaps.isEmpty()) return
        this.printAttributes = printAttributes
        document = PrintedPdfDocument(context, printAttributes)

        if (this::printAttributes.isInitialized) {
            val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager

            val printAdapter = object : PrintDocumentAdapter() {
                override fun onWrite(
                    pages: Array<out PageRange>?,
                    destination: ParcelFileDescriptor,
                    cancellationSignal: CancellationSignal,
                    callback: WriteResultCallback
                ) {
                    try {
                        val stream = FileOutputStream(destination.fileDescriptor)
                        // The whole document is written whatever page ranges were requested, and
                        // those same ranges are reported back as written.
                        document.writeTo(stream)
                        callback.onWriteFinished(pages)
                    } catch (e: IOException) {
                        callback.onWriteFailed(e.toString())
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    document.close()
                    onFinish(printJob, this@PdfPrinter.printAttributes)
                }

                override fun onLayout(
                    oldAttributes: PrintAttributes,
                    newAttributes: PrintAttributes,
                    cancellationSignal: CancellationSignal,
                    callback: LayoutResultCallback,
                    extras: Bundle
                ) {
                    this@PdfPrinter.printAttributes = newAttributes
                    document.close()
                    document = PrintedPdfDocument(context, newAttributes)
                    val pageWidth = (document as PrintedPdfDocument).pageWidth
                    val pageHeight = (document as PrintedPdfDocument).pageHeight

                    // withIndex gives zero-based page numbers, so the first bitmap becomes page 0.
                    for ((pageNumber, bitmap) in bitmaps.withIndex()) {
                        val width = bitmap.width
                        val height = bitmap.height
                        val pageInfo = PdfDocument.PageInfo.Builder(
                            pageWidth,
                            pageHeight,
                            pageNumber
                        ).create()
                        val page = document.startPage(pageInfo)
                        val canvas = page.canvas
                        val paint = Paint()
                        paint.isAntiAlias = true
                        // Scales each axis separately so the bitmap fills the page, ignoring
                        // aspect ratio; for example, a 600x1000 bitmap on a 300x400 page is scaled
                        // by 0.5 and 0.4.
                        canvas.scale(pageWidth.toFloat() / width, pageHeight.toFloat() / height)
                        canvas.drawBitmap(bitmap, 0f, 0f, paint)
                        document.finishPage(page)
                    }

                    // Cancellation is checked only after every page has been drawn.
                    if (cancellationSignal.isCanceled) {
                        callback.onLayoutCancelled()
                    } else {
                        val info = PrintDocumentInfo.Builder(documentName)
                            .setContentType(
                                PrintDocumentInfo.CONTENT_TYPE_DOCUMENT
                            )
                            .build()
                        // Passing true marks the content as changed, so the framework requests a
                        // fresh write of the rebuilt document.
                        callback.onLayoutFinished(info, true)
                    }
                }
            }

            // The job is kept so that onFinish can pass it to the caller's callback.
            printJob = printManager.print(printJobName, printAdapter, printAttributes)
            document.close()
        }
    }
}
