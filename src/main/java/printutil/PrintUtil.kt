package printutil

import android.content.pm.PackageManager
import android.print.PrintAttributes
import android.print.PrintJob

/** The printer's id on its print service (e.g. "PDF printer" for saving as PDF). */
val PrintJob.printerLocalId: String? get() = info.printerId?.localId

private const val MILLIMETRES_PER_MIL = 0.0254

/** The paper's width and height in millimetres (the media size keeps thousandths of an inch). */
fun PrintAttributes.paperWidthMm(): Double? = mediaSize?.let { it.widthMils * MILLIMETRES_PER_MIL }
fun PrintAttributes.paperHeightMm(): Double? = mediaSize?.let { it.heightMils * MILLIMETRES_PER_MIL }

/** The paper's name as the print service shows it (e.g. "ISO A4"). */
fun PrintAttributes.mediaSizeLabel(packageManager: PackageManager): String? = mediaSize?.getLabel(packageManager)
