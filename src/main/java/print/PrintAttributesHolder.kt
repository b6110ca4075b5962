package print

import android.print.PrintAttributes

/**
 * Built once, on first access of the object, and shared by every caller.
 */
object PrintAttributesHolder {

    val attributes = PrintAttributes.Builder()
        .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
        .setMediaSize(PrintAttributes.MediaSize.PRC_8)
        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
        .build()

    /** The attributes of the thermal label printer (the shipments' print preview). */
    val thermalAttributes get() = attributes

    /** The shared attributes, in the getter form the web page bridge calls. */
    @JvmName("sharedAttributes")
    fun getAttributes(): PrintAttributes = attributes
}
