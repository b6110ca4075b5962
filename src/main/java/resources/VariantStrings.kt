package resources

/** The variant editor's string ids that its decompiled images section reads (values/strings_prodedit.xml). */
object VariantStrings {
    fun sectionTitle(): Int = R.string.variant_images_section_title
}
