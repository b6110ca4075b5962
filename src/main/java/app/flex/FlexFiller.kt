package app.flex

/**
 * Filler element that takes up space in a Flex layout.
 *
 * @param flex Proportion of remaining space this filler takes.
 */
data class FlexFiller(val flex: Int?) : FlexElement() {

    /**
     * The empty companion lets extension functions be declared on FlexFiller.Companion.
     */
    companion object
}
