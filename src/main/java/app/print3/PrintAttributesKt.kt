/*
 * Extensions on Android print objects that give paper size in millimetres, the media label and the
 * printer's local id, or null when the source field is unset.
 */
package app.print3

import android.content.pm.PackageManager
import android.print.PrintAttributes
import android.print.PrintJob
import kotlin.math.roundToInt

/**
 * A mil is a thousandth of an inch, so 8500 mils is 215.9 mm, which rounds to 216.
 */
fun Int.milsToMm(): Int = (this.toFloat() * 0.0254).roundToInt()

fun PrintAttributes.paperWidthMm(): Int? = mediaSize?.widthMils?.milsToMm()

fun PrintAttributes.paperHeightMm(): Int? = mediaSize?.heightMils?.milsToMm()

fun PrintAttributes.mediaSizeLabel(packageManager: PackageManager): String? = mediaSize?.getLabel(
    packageManager
)

fun PrintJob.printerLocalId(): String? = info.printerId?.localId
